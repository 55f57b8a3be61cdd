/*
 * Progress indicator drawn from two stacked images: the foreground shows the chosen drawable, and
 * the background shows a colored band that has been cut into the shape of a mask bitmap. The
 * band's position comes from an offset and a fill percentage, and each change to either one
 * rebuilds the background bitmap. animateFillPercentage drives setFillPercentage frame by frame
 * through a ValueAnimator. The rebuild reads maskBitmap, so a mask must be set through attributes
 * or setMaskDrawable before it runs.
 */
package net.bradenor.iotutilities.views.compound;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.AndroidUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

/**
 * View to show a drawable as a progress indicator.
 */
public class ProgressBarDrawableView extends RelativeLayout {
    ImageView BackgroundView;
    ImageView ForegroundView;

    /**
     * Percentage of the area above the offset that is colored; 100 colors all of it and 0 colors
     * none of it.
     */
    private float fillPercentage = 100;
    /**
     * Percentage of the mask height, counted from the bottom, that stays uncolored below the band.
     */
    private float offsetPercentage = 0;

    private Paint maskPaint;
    private Paint backgroundPaint;

    /**
     * Its size fixes the size of every background bitmap built in setFillPercentage.
     */
    private Bitmap maskBitmap;
    private Drawable originalDrawable;

    private ValueAnimator currentAnimator;
    private boolean animating = false;

    public ProgressBarDrawableView(Context context) {
        super(context);
        primaryConstructor(context, null);
    }

    public ProgressBarDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        primaryConstructor(context, attrs);
    }

    public ProgressBarDrawableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        primaryConstructor(context, attrs);
    }

    public ProgressBarDrawableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        primaryConstructor(context, attrs);
    }

    /**
     * Attributes must be read before initializeView, which applies originalDrawable and the fill.
     */
    protected void primaryConstructor(Context context, AttributeSet attrs) {
        createView(context);
        obtainAttributes(context, attrs);
        initializeView(context);
    }

    protected void createView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.compound_progress_bar_drawable, this, true);

        ForegroundView = findViewById(R.id.compound_interactive_thermostat_foreground);
        BackgroundView = findViewById(R.id.compound_interactive_thermostat_background);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT removes destination pixels wherever the mask is opaque, so the colored band
        // survives only where the mask is transparent.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    protected void obtainAttributes(Context context, AttributeSet attrs) {
        if(attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.ProgressBarDrawableView, 0, 0);
            // Styleable indices as used here: 0 fill, 1 mask, 2 offset, 3 foreground drawable.
            fillPercentage = typedArray.getFloat(0, 100);
            offsetPercentage = typedArray.getFloat(2, 0);
            maskBitmap = ResourceUtils.getDrawableBitmap(typedArray.getDrawable(1));
            originalDrawable = typedArray.getDrawable(3);
            typedArray.recycle();
        }
    }

    protected void initializeView(Context context) {
        ForegroundView.setImageDrawable(originalDrawable);
        setFillPercentage(fillPercentage);
    }

    public void setForegroundDrawable(Drawable drawable) {
        originalDrawable = drawable;
        ForegroundView.setImageDrawable(drawable);
    }

    public void setMaskDrawable(Drawable drawable) {
        maskBitmap = ResourceUtils.getDrawableBitmap(drawable);
    }

    /**
     * Re-applies the current fill so the band moves to the new offset at once.
     */
    public void setOffsetPercentage(float offsetPercentage) {
        this.offsetPercentage = offsetPercentage;
        setFillPercentage(fillPercentage);
    }

    public void setFillPercentage(float percentage) {
        this.fillPercentage = percentage;
        // The block reads the fields at the time it runs rather than the argument, so back-to-back
        // calls redraw with the latest values.
        AndroidUtils.postOnNullableUIThread(this, () -> {
            // Example with a mask 200 high, offset 20 and fill 50: offsetHeight = 200 * 0.8 = 160
            // and the surface height is 160 * 0.5 = 80, so the band covers rows 80 to 160 and the
            // bottom 40 rows stay empty.
            float offsetHeight = calculatePartialHeight(maskBitmap.getHeight(), offsetPercentage);
            float calculatedSurfaceHeight = calculatePartialHeight(offsetHeight, fillPercentage);
            // A fresh ARGB_8888 bitmap is allocated for every update, including every animation
            // frame.
            Bitmap bitmap = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawRect(0, offsetHeight, maskBitmap.getWidth(), calculatedSurfaceHeight, backgroundPaint);
            canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
            BackgroundView.setImageBitmap(bitmap);
        });
    }

    /**
     * A running animation is cancelled first; since each frame has already stored its value in
     * fillPercentage, the new animation starts from where the old one stopped.
     */
    public void animateFillPercentage(float newPercentage) {
        if(animating) {
            animating = false;
            currentAnimator.cancel();
            currentAnimator = null;
        }

        AndroidUtils.postOnNullableUIThread(this, () -> {
            animating = true;
            // 500 ms from the current fill to the target, with each frame rebuilding the
            // background through setFillPercentage.
            currentAnimator = ValueAnimator.ofFloat(this.fillPercentage, newPercentage);
            currentAnimator.setDuration(500);
            currentAnimator.addUpdateListener((ValueAnimator valueAnimator) -> {
                setFillPercentage((float) valueAnimator.getAnimatedValue());
            });
            currentAnimator.start();
            // The flag is cleared by a separate delayed block matching the duration, not by an
            // animator end callback.
            AndroidUtils.postDelayedOnNullableUIThread(this, () -> {
                animating = false;
            }, 500);
        });
    }

    /**
     * Returns the part of fullHeight left above the percentage, counted from the bottom: 200 at 25
     * percent gives 150.
     */
    private static float calculatePartialHeight(float fullHeight, float percentage) {
        return fullHeight * ((100.0f - percentage) / 100.0f);
    }
}
