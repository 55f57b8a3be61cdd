/*
 * Compound view for a two-button rocker switch that inflates a layout holding four
 * TouchEmphasisView overlays, one per corner, and keeps a reference to each. setAnimationState
 * maps a button index and a position to one corner, then starts or stops that overlay and shows or
 * hides it to match. cancelAllAnimations stops and hides all four at once. Both methods
 * dereference the fields that createView fills, so inflation in the constructor must finish before
 * either is called.
 */
package net.bradenor.iotutilities.views.compound;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import net.bradenor.iotutilities.R;

public class InteractiveDualRockerSwitchView extends RelativeLayout {
    /**
     * Corner overlays filled by createView; setAnimationState uses the top pair for position 1 and
     * the bottom pair for position 0.
     */
    TouchEmphasisView TopLeftEmphasisView;
    TouchEmphasisView TopRightEmphasisView;
    TouchEmphasisView BottomLeftEmphasisView;
    TouchEmphasisView BottomRightEmphasisView;

    public InteractiveDualRockerSwitchView(Context context) {
        super(context);
        primaryConstructor(context, null);
    }

    public InteractiveDualRockerSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        primaryConstructor(context, attrs);
    }

    public InteractiveDualRockerSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        primaryConstructor(context, attrs);
    }

    public InteractiveDualRockerSwitchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        primaryConstructor(context, attrs);
    }

    /**
     * Every constructor funnels here; attrs is passed along but not read, so only layout inflation
     * happens.
     */
    protected void primaryConstructor(Context context, AttributeSet attrs) {
        createView(context);
    }

    protected void createView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.compound_interactive_dual_rocker_switch, this, true);

        TopLeftEmphasisView = findViewById(R.id.compound_interactive_dual_rocker_switch_emphasisview_topleft);
        TopRightEmphasisView = findViewById(R.id.compound_interactive_dual_rocker_switch_emphasisview_topright);
        BottomLeftEmphasisView = findViewById(R.id.compound_interactive_dual_rocker_switch_emphasisview_bottomleft);
        BottomRightEmphasisView = findViewById(R.id.compound_interactive_dual_rocker_switch_emphasisview_bottomright);
    }

    /**
     * switchButton 0 is the left column and 1 the right; position 1 is the top row. Example: (1,
     * 0) selects BottomRightEmphasisView. The choice starts at bottom-left and only three pairs
     * override it, so (0, 0) and every other value pair, including out-of-range ones, act on the
     * bottom-left overlay.
     */
    public void setAnimationState(int switchButton, int position, boolean state) {
        TouchEmphasisView touchEmphasisView = BottomLeftEmphasisView;

        if(switchButton == 0) {
            if(position == 1) {
                touchEmphasisView = TopLeftEmphasisView;
            }
        }
        else if (switchButton == 1) {
            if(position == 1) {
                touchEmphasisView = TopRightEmphasisView;
            } else if (position == 0) {
                touchEmphasisView = BottomRightEmphasisView;
            }
        }

        if(state) {
            touchEmphasisView.startAnimation();
        } else {
            touchEmphasisView.stopAnimation();
        }
        // Visibility follows state, so a stopped overlay becomes GONE and takes no layout space.
        touchEmphasisView.setVisibility(state ? VISIBLE : GONE);
    }

    /**
     * Resets every corner regardless of which ones were active, so it is harmless to call when
     * nothing is animating.
     */
    public void cancelAllAnimations() {
        TopLeftEmphasisView.stopAnimation();
        TopLeftEmphasisView.setVisibility(GONE);
        TopRightEmphasisView.stopAnimation();
        TopRightEmphasisView.setVisibility(GONE);
        BottomLeftEmphasisView.stopAnimation();
        BottomLeftEmphasisView.setVisibility(GONE);
        BottomRightEmphasisView.stopAnimation();
        BottomRightEmphasisView.setVisibility(GONE);
    }
}
