/*
 * Overlay that dims everything except one target view, cuts a rounded hole over it, and dismisses
 * on a tap outside it. The caller picks the target with setHighlightView, then toggles the effect
 * with startHighlighting and stopHighlighting, which flip the highlight flag, set clickability and
 * request a redraw. onDraw paints into an offscreen bitmap created lazily by init and copies it
 * onto the view's canvas. Touches on the target are not consumed. Touches elsewhere report the
 * stop to the optional callback and then call the dismiss listener.
 */
package net.bradenor.iotutilities.views.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.bradenor.iotutilities.utils.LayoutUtils;

public class HighlighterView extends View {

    public interface DismissListener { void onDismiss(); }
    public interface HighlighterCallback {
        void onViewHighlightingStarted(View highlighted);
        void onViewHighlightingStopped(View highlighted);
    }

    /**
     * Default trim for the top and bottom of the hole when the target is a
     * VerticalExpandableSeekBar, turned into pixels by LayoutUtils.convertToPixels.
     */
    public static final int OFFSET_CORRECTION_VALUE = 16;

    private int customOffsetTop = OFFSET_CORRECTION_VALUE;
    private int customOffsetBottom = OFFSET_CORRECTION_VALUE;

    private View highlightView;
    private final int[] viewPosition = new int[2];

    private boolean highlight = false;
    private DismissListener currentDismissListener;
    private HighlighterCallback optionalCallback;

    private Canvas drawingCanvas;
    private Paint backgroundPaint;
    private final Rect tempEraserRect = new Rect();
    private final RectF eraserRect = new RectF();
    private Bitmap drawingBitmap;

    private final PorterDuffXfermode eraserXferMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    public HighlighterView(Context context) {
        super(context);
    }

    public HighlighterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighlighterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HighlighterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The bitmap is sized from getWidth and getHeight, so init must run after layout, which is why
     * onDraw calls it on the first draw. Nothing here resizes the bitmap later.
     */
    public void init() {
        setClickable(highlightView != null);
        setFocusable(highlightView != null);

        drawingCanvas = new Canvas();
        drawingBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawingCanvas.setBitmap(drawingBitmap);

        backgroundPaint = new Paint();
        backgroundPaint.setStrokeWidth(1f);
        backgroundPaint.setColor(Color.argb(100, 0,0,0));
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    public void setHighlightView(View view) {
        highlightView = view;

        int[] position = new int[2];
        view.getLocationOnScreen(position);
    }

    public void startHighlighting() {
        highlight = true;
        changeHighlighting();
        if(optionalCallback != null)
            optionalCallback.onViewHighlightingStarted(highlightView);
    }

    public void stopHighlighting() {
        highlight = false;
        changeHighlighting();
        if(optionalCallback != null)
            optionalCallback.onViewHighlightingStopped(highlightView);
    }

    private void changeHighlighting() {
        setClickable(highlight);
        setFocusable(highlight);
        invalidate();
        requestLayout();
    }

    public void setCustomOffsetTop(int offset) {
        customOffsetTop = offset;
    }

    public void setCustomOffsetBottom(int offset) {
        customOffsetBottom = offset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(drawingCanvas == null) {
            init();
        }

        // With no highlight or no target, the bitmap is cleared to fully transparent, so the
        // overlay draws nothing visible.
        if(!highlight || highlightView == null) {
            drawingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        else {
            highlightView.getLocationOnScreen(viewPosition);
            highlightView.getGlobalVisibleRect(tempEraserRect);
            // The left and top system window insets are subtracted from both edges. This shifts
            // the rectangle without resizing it, so with a 24 px top inset, a rectangle whose top
            // is 300 moves to 276.
            tempEraserRect.left -= getRootWindowInsets().getSystemWindowInsetLeft();
            tempEraserRect.right -= getRootWindowInsets().getSystemWindowInsetLeft();
            tempEraserRect.top -= getRootWindowInsets().getSystemWindowInsetTop();
            tempEraserRect.bottom -= getRootWindowInsets().getSystemWindowInsetTop();

            if(highlightView instanceof VerticalExpandableSeekBar) {
                // For the expandable seek bar, the hole shrinks by the two custom offsets, 16 each
                // unless changed.
                tempEraserRect.top += LayoutUtils.convertToPixels(getContext(), customOffsetTop);
                tempEraserRect.bottom -= LayoutUtils.convertToPixels(getContext(), customOffsetBottom);
            }

            // Darken everything, then cut a rounded hole over the highlighted view
            eraserRect.set(tempEraserRect);
            // drawPaint fills the whole bitmap with black at alpha 200. The same paint, switched
            // to CLEAR mode, then erases a rounded rectangle of radius 70 px, leaving the target
            // fully visible.
            backgroundPaint.setColor(Color.argb(200, 0,0,0));
            backgroundPaint.setXfermode(null);
            drawingCanvas.drawPaint(backgroundPaint);
            backgroundPaint.setXfermode(eraserXferMode);
            drawingCanvas.drawRoundRect(eraserRect, 70, 70, backgroundPaint);
        }

        canvas.drawBitmap(drawingBitmap, 0, 0, null);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If any of these is missing, the event is not consumed and can go to views beneath the
        // overlay.
        if(!highlight || highlightView == null || currentDismissListener == null)
            return false;

        if(tappedOnView(highlightView, event)) {
            return false;
        }
        else {
            // Only the stopped callback fires here. The highlight flag stays set until
            // stopHighlighting is called.
            if(optionalCallback != null)
                optionalCallback.onViewHighlightingStopped(highlightView);

            currentDismissListener.onDismiss();
            return true;
        }
    }

    /**
     * Offsets the view's drawing rect by its screen location and tests the raw screen coordinates
     * of the touch. For example, a 100x50 view at screen (200, 400) accepts points from (200, 400)
     * up to but not including (300, 450).
     */
    private static boolean tappedOnView(View v, MotionEvent e) {
        Rect r = new Rect();
        v.getDrawingRect(r);
        int[] locationOnScreen = new int[2];
        v.getLocationOnScreen(locationOnScreen);
        r.offset(locationOnScreen[0], locationOnScreen[1]);
        return r.contains((int) e.getRawX(), (int) e.getRawY());
    }

    public void setDismissListener(DismissListener newListener) {
        currentDismissListener = newListener;
    }

    public void setHighlighterCallback(HighlighterCallback newCallback) {
        optionalCallback = newCallback;
    }
}
