package net.bradenor.iotutilities.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar turned on its side: the minimum is at the bottom, the maximum at the top. Touches set
 * the progress from their height on the bar and are reported through the {@link SeekBarCallback}:
 * every change while the finger moves, and the final value when it is lifted.
 */
public class VerticalSeekBar extends SeekBar {

    public interface SeekBarCallback {
        void onProgressChanged(int percent);
        void onProgressConfirmed(int percent);
    }

    private SeekBarCallback seekBarCallback;
    private boolean smoothProgress = false;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setSeekBarCallback(SeekBarCallback seekBarCallback) {
        this.seekBarCallback = seekBarCallback;
    }

    /**
     * With smooth progress, values set by touch are animated instead of jumping.
     */
    public void setSmoothProgress(boolean smoothProgress) {
        this.smoothProgress = smoothProgress;
    }

    public boolean isSmoothProgress() {
        return smoothProgress;
    }

    //-------------------------------------------------------------------------------------------//
    //      Rotated measuring and drawing
    //-------------------------------------------------------------------------------------------//
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The horizontal bar is measured with the sides swapped.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Turned a quarter to the left, so the bar's start lies at the bottom.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-places the thumb for the rotated sides; skipped before the first layout.
        if (getWidth() > 0 && getHeight() > 0) onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    //-------------------------------------------------------------------------------------------//
    //      Touch
    //-------------------------------------------------------------------------------------------//
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (updateProgressFromTouch(event.getY()) && seekBarCallback != null)
                    seekBarCallback.onProgressChanged(getProgress());
                break;
            case MotionEvent.ACTION_UP:
                if (updateProgressFromTouch(event.getY()) && seekBarCallback != null)
                    seekBarCallback.onProgressChanged(getProgress());
                if (seekBarCallback != null)
                    seekBarCallback.onProgressConfirmed(getProgress());
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    /**
     * Sets the progress that belongs to the touched height; the top end gives the maximum, the
     * bottom end the minimum. Returns whether the progress changed.
     */
    private boolean updateProgressFromTouch(float y) {
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        if (available <= 0) return false;

        float fraction = 1f - (y - getPaddingTop()) / available;
        fraction = Math.max(0f, Math.min(1f, fraction));
        int progress = getMin() + Math.round(fraction * (getMax() - getMin()));
        if (progress == getProgress()) return false;

        setProgress(progress, smoothProgress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        return true;
    }
}
