/*
 * Compound view for a one-button rocker switch wrapping a single TouchEmphasisView overlay taken
 * from its inflated layout. startAnimation runs the overlay and makes it visible, and
 * cancelAnimation stops it and hides it with GONE. Both methods need createView to have filled
 * EmphasisView first.
 */
package net.bradenor.iotutilities.views.compound;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import net.bradenor.iotutilities.R;

public class InteractiveSingleRockerSwitchView extends RelativeLayout {
    TouchEmphasisView EmphasisView;

    public InteractiveSingleRockerSwitchView(Context context) {
        super(context);
        primaryConstructor(context, null);
    }

    public InteractiveSingleRockerSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        primaryConstructor(context, attrs);
    }

    public InteractiveSingleRockerSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        primaryConstructor(context, attrs);
    }

    public InteractiveSingleRockerSwitchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        primaryConstructor(context, attrs);
    }

    /**
     * attrs is accepted from every constructor but never read; only inflation happens.
     */
    protected void primaryConstructor(Context context, AttributeSet attrs) {
        createView(context);
    }

    protected void createView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.compound_interactive_single_rocker_switch, this, true);

        EmphasisView = findViewById(R.id.compound_interactive_single_rocker_switch_emphasisview);
    }

    /**
     * Pairs with cancelAnimation; visibility is tied to the animation state so the overlay only
     * shows while it has been started.
     */
    public void startAnimation() {
        EmphasisView.startAnimation();
        EmphasisView.setVisibility(VISIBLE);
    }

    public void cancelAnimation() {
        EmphasisView.stopAnimation();
        EmphasisView.setVisibility(GONE);
    }
}
