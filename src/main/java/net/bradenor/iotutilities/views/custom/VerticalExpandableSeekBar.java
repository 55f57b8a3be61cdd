/*
 * Vertical seek bar that starts expanded, can shrink to a short height, and must be touched once
 * before it lets the value change. onTouchEvent counts finished touches in upEvent. A touch that
 * leaves the count at 0 is not passed to the seek bar and expands the bar if it is collapsed. The
 * next touch changes the value and, on release, collapses the bar. expand and collapse animate the
 * height through LayoutUtils and report to an optional StateListener. applyCurrentHeight stores
 * the laid-out height as the expanded height and collapses at once.
 */
package net.bradenor.iotutilities.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import net.bradenor.iotutilities.utils.LayoutUtils;

public class VerticalExpandableSeekBar extends VerticalSeekBar {

    public interface StateListener {
        default void onExpanding() {};
        void onExpanded();
        default void onCollapsing() {};
        void onCollapsed();
    }

    private static final int ANIMATION_DURATION_STATE = 250;

    private StateListener stateListener;

    /**
     * Heights are in dp and are turned into pixels by LayoutUtils.convertToPixels when applied.
     */
    private int collapsedHeight = 130;
    private int expandedHeight = 350;

    /**
     * Counts up events since the last animated collapse. Only collapse resets it to 0.
     */
    private int upEvent = 0;
    private boolean expanded = true;
    private boolean pressed = false;

    public VerticalExpandableSeekBar(Context context) {
        super(context);
    }

    public VerticalExpandableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalExpandableSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VerticalExpandableSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpandedHeight(int height) {
        expandedHeight = height;
    }

    public int getExpandedHeight() {
        return expandedHeight;
    }

    public void setCollapsedHeight(int height) {
        collapsedHeight = height;
    }

    public void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!isEnabled()) return false;

        // The first touch only expands the bar; the value is changed from the following touch on
        if(upEvent >= 1) {
            super.onTouchEvent(event);
        }

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressed = true;

            if (!expanded) {
                expand();
            }
        }
        else if (action == MotionEvent.ACTION_UP) {
            pressed = false;
            upEvent++;
        }

        // Traced from the expanded start: the first release makes the count 1 with no value
        // change. The second touch is forwarded, and its release makes 2, which collapses the bar
        // and resets the count, so the next touch expands it again.
        if(upEvent == 2) {
            collapse();
        }

        return true;
    }

    public void expand() {
        if (!expanded) {
            if(stateListener != null)
                stateListener.onExpanding();

            LayoutUtils.animateViewHeight(VerticalExpandableSeekBar.this, ANIMATION_DURATION_STATE,
                    LayoutUtils.convertToPixels(getContext(), expandedHeight),
                    () -> {if(stateListener != null) stateListener.onExpanded();});

            // The flag changes when the animation starts, not when onExpanded runs, so another
            // call during the animation does nothing.
            expanded = true;
        }
    }

    public void collapse() {
        if (expanded) {
            if(stateListener != null)
                stateListener.onCollapsing();

            LayoutUtils.animateViewHeight(VerticalExpandableSeekBar.this, ANIMATION_DURATION_STATE,
                    LayoutUtils.convertToPixels(getContext(), collapsedHeight),
                    () -> {if(stateListener != null) stateListener.onCollapsed();});

            upEvent = 0;
            expanded = false;
        }
    }

    public void collapseImmediate() {
        if (expanded) {
            // The height is set and laid out directly, so both listener methods fire back to back
            // with no animation. upEvent is left as it was.
            getLayoutParams().height = LayoutUtils.convertToPixels(getContext(), collapsedHeight);
            requestLayout();

            if(stateListener != null)
                stateListener.onCollapsing();

            if(stateListener != null)
                stateListener.onCollapsed();

            expanded = false;
        }
    }

    public void applyCurrentHeight() {
        // Posted so getHeight() returns the laid-out height, which becomes the expanded height.
        post(() -> {
            // The pixel height is turned into dp, since expandedHeight holds dp.
            setExpandedHeight(Math.round(getHeight() / getResources().getDisplayMetrics().density));
            collapseImmediate();
        });
    }

    @Override
    public boolean isPressed() {
        // Reports the flag that onTouchEvent sets on down and clears on up, instead of View's own
        // pressed state.
        return pressed;
    }
}
