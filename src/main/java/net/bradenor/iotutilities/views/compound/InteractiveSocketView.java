/*
 * Compound socket view: an outer image plus an inner image whose drawable cross-fades between a
 * disabled and an enabled picture. A touch press grows the inner image slightly and the release
 * shrinks it back and notifies a StateListener. The listener is only told that a tap happened; the
 * visual on/off state changes only when the owner calls setSocketEnabled. Inflation, then drawable
 * setup, must run in that order, since initializeView writes into the image views that createView
 * looks up.
 */
package net.bradenor.iotutilities.views.compound;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import net.bradenor.iotutilities.R;

public class InteractiveSocketView extends RelativeLayout {
    ImageView OuterSocketView;
    ImageView InnerSocketView;

    private StateListener listener;
    /**
     * Holds the single scale animation in flight; a new press or release cancels it before
     * starting its own, so two animators never drive the scale at once.
     */
    private ValueAnimator SizeAnimator;

    /**
     * When false, presses and releases are passed straight to the superclass with no scaling and
     * no listener call.
     */
    private boolean toggleable = true;
    /**
     * Starts false to match the TransitionDrawable, which first shows layer 0, the disabled
     * picture.
     */
    private boolean socketEnabled = false;
    /**
     * Layer 0 is the disabled image and layer 1 the enabled one; setSocketEnabled moves between
     * them.
     */
    TransitionDrawable innerDrawable;

    public InteractiveSocketView(Context context) {
        super(context);
        primaryConstructor(context, null);
    }

    public InteractiveSocketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        primaryConstructor(context, attrs);
    }

    public InteractiveSocketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        primaryConstructor(context, attrs);
    }

    public InteractiveSocketView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        primaryConstructor(context, attrs);
    }

    /**
     * createView must come first because initializeView sets images on the views it finds.
     */
    protected void primaryConstructor(Context context, AttributeSet attrs) {
        createView(context);
        initializeView(context);
    }

    protected void createView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.compound_interactive_socket_view, this, true);

        OuterSocketView = findViewById(R.id.compound_interactive_socket_view_outerimage);
        InnerSocketView = findViewById(R.id.compound_interactive_socket_view_innerimage);
    }

    protected void initializeView(Context context) {
        OuterSocketView.setImageResource(R.drawable.enocean_socket_orthographic_outer);

        innerDrawable = new TransitionDrawable(new Drawable[] {
               ResourcesCompat.getDrawable(getResources(), R.drawable.enocean_socket_orthographic_inner_disabled, getContext().getTheme()),
               ResourcesCompat.getDrawable(getResources(), R.drawable.enocean_socket_orthographic_inner_enabled, getContext().getTheme())
        });
        InnerSocketView.setImageDrawable(innerDrawable);
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public void setToggleable(boolean toggleable) {
        this.toggleable = toggleable;
    }

    private static final float SCALE_DEFAULT = 1f;
    private static final float SCALE_EXPANDED = 1.1f;

    private static final int SCALE_TRANSITION_DURATION = 100;
    private static final int ENABLE_TRANSITION_DURATION = 100;

    /**
     * The early return keeps startTransition and reverseTransition strictly alternating, so the
     * drawable's direction stays in step with socketEnabled. Without it, a repeated
     * setSocketEnabled(false) would call reverseTransition again and fade the picture away from
     * the state the flag reports.
     */
    public void setSocketEnabled(boolean enabled) {
        if(enabled == socketEnabled) {
            return;
        }
        socketEnabled = enabled;
        if(enabled) {
            innerDrawable.startTransition(ENABLE_TRANSITION_DURATION);
        } else {
            innerDrawable.reverseTransition(ENABLE_TRANSITION_DURATION);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming ACTION_DOWN by returning true is what makes Android deliver the later
        // ACTION_UP of the same gesture to this view.
        if(event.getAction() == MotionEvent.ACTION_DOWN && toggleable) {
            if(SizeAnimator != null && SizeAnimator.isRunning()) {
                SizeAnimator.cancel();
                SizeAnimator = null;
            }

            SizeAnimator = ValueAnimator.ofFloat(SCALE_DEFAULT, SCALE_EXPANDED);
            SizeAnimator.setDuration(SCALE_TRANSITION_DURATION);
            SizeAnimator.addUpdateListener((ValueAnimator valueAnimator) -> {
                InnerSocketView.setScaleX((float) valueAnimator.getAnimatedValue());
                InnerSocketView.setScaleY((float) valueAnimator.getAnimatedValue());
            });
            SizeAnimator.start();

            return true;
        }

        // The listener fires before the shrink animation starts, so the owner can update the state
        // in the same frame as the release.
        if(event.getAction() == MotionEvent.ACTION_UP && toggleable) {
            if(listener != null) {
                listener.onStateChanged();
            }

            if(SizeAnimator != null && SizeAnimator.isRunning()) {
                SizeAnimator.cancel();
                SizeAnimator = null;
            }

            // The shrink always starts from 1.1, even if the grow was cancelled early.
            SizeAnimator = ValueAnimator.ofFloat(SCALE_EXPANDED, SCALE_DEFAULT);
            SizeAnimator.setDuration(SCALE_TRANSITION_DURATION);
            SizeAnimator.addUpdateListener((ValueAnimator valueAnimator) -> {
                InnerSocketView.setScaleX((float) valueAnimator.getAnimatedValue());
                InnerSocketView.setScaleY((float) valueAnimator.getAnimatedValue());
            });
            SizeAnimator.start();

        }

        // Non-toggleable views and all other actions, such as ACTION_MOVE or ACTION_UP after a
        // consumed DOWN, also reach the superclass here.
        return super.onTouchEvent(event);
    }

    public interface StateListener {
        void onStateChanged();
    }
}
