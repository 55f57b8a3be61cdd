/*
 * Shows two stacked images pulsing with the same animator resource, the outer one started 100 ms
 * after the inner so the pulses are offset. Each AnimatorSet restarts itself from its end listener
 * for as long as the pulsing flag stays true, giving an endless loop without a repeat count.
 * startAnimation sets the flag and starts both sets; stopAnimation clears it and cancels them.
 * Both images begin fully transparent, so the view shows nothing until animated.
 */
package net.bradenor.iotutilities.views.compound;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.AndroidUtils;

public class TouchEmphasisView extends RelativeLayout {
    //region Constants
    private static final int ANIMATOR_START_OFFSET = 100;
    //endregion

    //region Views
    ImageView InnerPulseView;
    ImageView OuterPulseView;
    //endregion

    //region Properties
    private AnimatorSet innerPulseAnimator;
    private AnimatorSet outerPulseAnimator;
    // Set by startAnimation, cleared by stopAnimation; the end listeners restart a set only while it is set.
    private boolean pulsing;
    //endregion

    //region Instantiation
    public TouchEmphasisView(Context context) {
        super(context);
        primaryConstructor(context, null);
    }

    public TouchEmphasisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        primaryConstructor(context, attrs);
    }

    public TouchEmphasisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        primaryConstructor(context, attrs);
    }

    public TouchEmphasisView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        primaryConstructor(context, attrs);
    }
    //endregion

    //region Initialization
    protected void primaryConstructor(Context context, AttributeSet attrs){
        createView(context);
        initializeView(context);
    }

    protected void createView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.compound_touch_emphasis_view, this, true);

        this.InnerPulseView = findViewById(R.id.compound_touch_emphasis_view_animator_inner);
        this.OuterPulseView = findViewById(R.id.compound_touch_emphasis_view_animator_outer);
    }

    protected void initializeView(Context context) {
        // Hidden until the animator sets alpha; after a cancel each image keeps whatever alpha it
        // had reached.
        this.InnerPulseView.setAlpha(0f);
        this.OuterPulseView.setAlpha(0f);

        // Each view gets its own set loaded from the same resource, so the two can be started and
        // cancelled independently.
        this.innerPulseAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.pulse_animator);
        // setTarget on the set applies the target to all of its child animators.
        this.innerPulseAnimator.setTarget(InnerPulseView);
        this.innerPulseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation){
                // Restarting from the end callback loops the pulse; without the pulsing check a
                // cancel, which also ends the set, would start it again.
                if(TouchEmphasisView.this.innerPulseAnimator != null && TouchEmphasisView.this.pulsing) {
                    TouchEmphasisView.this.innerPulseAnimator.start();
                }
            }
        });

        this.outerPulseAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.pulse_animator);
        this.outerPulseAnimator.setTarget(OuterPulseView);
        this.outerPulseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation){
                if(TouchEmphasisView.this.outerPulseAnimator != null && TouchEmphasisView.this.pulsing) {
                    TouchEmphasisView.this.outerPulseAnimator.start();
                }
            }
        });
    }
    //endregion

    //region Methods
    public void startAnimation() {
        this.pulsing = true;
        // Calling this while already pulsing restarts the inner set and schedules another outer
        // start.
        this.innerPulseAnimator.start();
        // The delay makes the two pulses alternate rather than overlap exactly. A stop within
        // 100 ms leaves the outer pulse unstarted.
        AndroidUtils.postDelayedOnNullableUIThread(this, () -> {
            // Checked again after the delay because stopAnimation may have run in the meantime.
            if (this.pulsing) this.outerPulseAnimator.start();
        }, ANIMATOR_START_OFFSET);
    }

    public void stopAnimation() {
        // Cleared before the cancel, which also fires onAnimationEnd: the end listeners then
        // leave the sets stopped.
        this.pulsing = false;
        this.innerPulseAnimator.cancel();
        // Both sets are cancelled even if the outer one never started; cancelling an idle set
        // leaves it as it is.
        this.outerPulseAnimator.cancel();
    }
    //endregion
}
