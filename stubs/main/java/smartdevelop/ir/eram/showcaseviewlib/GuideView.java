// Plain stand-in for the showcase library (GuideView), which no package registry serves;
// written from this app's calls only: it shows a title and text over a view and reports dismiss.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * A screen overlay that dims everything but the target view and shows a box with a title and a
 * description next to it (below when there is room, otherwise above). A tap closes it; closing
 * tells the listener.
 */
public class GuideView extends FrameLayout {

    private final View targetView;
    private final DismissType dismissType;
    private final Gravity gravity;
    private final GuideListener guideListener;
    private final LinearLayout messageBox;

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF targetRect = new RectF();
    private final int[] location = new int[2];
    private boolean shown = false;

    private GuideView(Context context, Builder builder) {
        super(context);
        this.targetView = builder.targetView;
        this.dismissType = builder.dismissType;
        this.gravity = builder.gravity;
        this.guideListener = builder.guideListener;
        setWillNotDraw(false);
        setClickable(true);

        dimPaint.setColor(Color.argb(0xB0, 0, 0, 0));
        dimPaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(dp(2));

        messageBox = new LinearLayout(context);
        messageBox.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) dp(12);
        messageBox.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        messageBox.setBackground(background);

        TextView titleView = new TextView(context);
        titleView.setText(builder.title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleTextSize);
        if (builder.titleTypeface != null) titleView.setTypeface(builder.titleTypeface);
        titleView.setVisibility(builder.title == null || builder.title.isEmpty() ? GONE : VISIBLE);
        messageBox.addView(titleView);

        TextView contentView = new TextView(context);
        contentView.setText(builder.contentText);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
        contentView.setVisibility(builder.contentText == null || builder.contentText.isEmpty() ? GONE : VISIBLE);
        messageBox.addView(contentView);

        int margin = (int) dp(16);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, 0, margin, 0);
        addView(messageBox, params);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Adds the overlay on top of the activity window (or the target's root view).
     */
    public void show() {
        ViewGroup root = findRoot();
        if (root == null || shown) return;
        shown = true;
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the overlay and tells the listener; a second call does nothing.
     */
    public void dismiss() {
        if (!shown) return;
        shown = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (guideListener != null) guideListener.onDismiss(targetView);
    }

    public boolean isShowing() {
        return shown;
    }

    private ViewGroup findRoot() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (ViewGroup) ((Activity) context).getWindow().getDecorView();
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (targetView != null && targetView.getRootView() instanceof ViewGroup) return (ViewGroup) targetView.getRootView();
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateTargetRect();

        // Centred on the target horizontally, kept inside the overlay.
        float margin = dp(16);
        float boxWidth = messageBox.getWidth();
        float boxHeight = messageBox.getHeight();
        float x = gravity == Gravity.center ? targetRect.centerX() - boxWidth / 2f : margin;
        x = Math.max(margin, Math.min(x, getWidth() - boxWidth - margin));
        float y = targetRect.bottom + margin;
        if (y + boxHeight > getHeight() - margin) y = Math.max(margin, targetRect.top - margin - boxHeight);
        messageBox.setX(x);
        messageBox.setY(y);
    }

    private void updateTargetRect() {
        if (targetView == null) {
            targetRect.set(0, 0, 0, 0);
            return;
        }
        int[] own = new int[2];
        getLocationInWindow(own);
        targetView.getLocationInWindow(location);
        float l = location[0] - own[0];
        float t = location[1] - own[1];
        targetRect.set(l, t, l + targetView.getWidth(), t + targetView.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dim everything but the target.
        Path dim = new Path();
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dim.addRect(targetRect, Path.Direction.CW);
        canvas.drawPath(dim, dimPaint);
        canvas.drawRect(targetRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissType == DismissType.anywhere) {
            performClick();
            dismiss();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Collects the settings of a guide; it may be used again after build() with other texts or
     * another target.
     */
    public static class Builder {

        private final Context context;
        private String title;
        private String contentText;
        private View targetView;
        private int titleTextSize = 17;
        private Typeface titleTypeface;
        private int contentTextSize = 14;
        private DismissType dismissType = DismissType.anywhere;
        private Gravity gravity = Gravity.center;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setTitleTextSize(int size) {
            this.titleTextSize = size;
            return this;
        }

        public Builder setTitleTypeFace(Typeface typeface) {
            this.titleTypeface = typeface;
            return this;
        }

        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public GuideView build() {
            return new GuideView(context, this);
        }
    }
}
