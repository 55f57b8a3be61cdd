/*
 * Shows a two-sided toggle: a left and a right panel, each with an icon, where a boolean state
 * picks which side is highlighted. Each side's background is a two-layer TransitionDrawable,
 * disabled then enabled, that fades forward or backward when the state changes. The highlighted
 * side's icon is tinted white and the other gray. A false state highlights the left side and true
 * the right. A click anywhere on the view flips the state and notifies the listener; code can set
 * the state with or without that notification.
 */
package net.bradenor.iotutilities.views.compound;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import net.bradenor.iotutilities.R;

public class DrawableSwitch extends LinearLayout {

    /**
     * In milliseconds, the unit TransitionDrawable takes for its durations.
     */
    private static final int TRANSITION_DURATION = 100;

    private Drawable leftDrawable;
    private Drawable rightDrawable;

    /**
     * False highlights the left side, true the right.
     */
    private boolean switchEnabled = false;

    private RelativeLayout leftParent;
    private RelativeLayout rightParent;
    private ImageView leftIcon;
    private ImageView rightIcon;

    private Drawable leftEnabledBackground;
    private Drawable leftDisabledBackground;
    private Drawable rightEnabledBackground;
    private Drawable rightDisabledBackground;

    private TransitionDrawable leftParentDrawable;
    private TransitionDrawable rightParentDrawable;

    private SwitchChangedListener listener;


    public DrawableSwitch(Context context) {
        super(context);
        primaryConstructor(context, null);
    }

    public DrawableSwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        primaryConstructor(context, attrs);
    }

    public DrawableSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        primaryConstructor(context, attrs);
    }

    public DrawableSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        primaryConstructor(context, attrs);
    }

    /**
     * initializeView needs the child views found by createView and the drawables resolved in
     * obtainAttributes, so these three calls must keep this order.
     */
    protected void primaryConstructor(Context context, @Nullable AttributeSet attrs) {
        createView(context);
        obtainAttributes(context, attrs);
        initializeView(context);
    }

    /*
     * Lifecycle
     */

    protected void createView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.compound_drawable_switch, this, true);

        leftParent = findViewById(R.id.compound_drawable_switch_left);
        rightParent = findViewById(R.id.compound_drawable_switch_right);
        leftIcon = findViewById(R.id.compound_drawable_switch_left_icon);
        rightIcon = findViewById(R.id.compound_drawable_switch_right_icon);
    }

    protected void obtainAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableSwitch, 0, 0);
            leftDrawable = typedArray.getDrawable(0);
            rightDrawable = typedArray.getDrawable(1);
            switchEnabled = typedArray.getBoolean(2, false);
            typedArray.recycle();
        }

        // Reached both when no attributes are given and when the drawable attribute is absent, so
        // the icons are never set to null.
        if (leftDrawable == null) {
            leftDrawable = ResourcesCompat.getDrawable(
                    getResources(), R.drawable.ic_adb_black_24dp, context.getTheme());
        }

        if (rightDrawable == null) {
            rightDrawable = ResourcesCompat.getDrawable(
                    getResources(), R.drawable.ic_adb_black_24dp, context.getTheme());
        }
    }

    protected void initializeView(Context context) {
        {
            leftEnabledBackground = ResourcesCompat.getDrawable(
                    getResources(), R.drawable.compound_drawable_switch_background_left_enabled, context.getTheme());
            leftDisabledBackground = ResourcesCompat.getDrawable(
                    getResources(), R.drawable.compound_drawable_switch_background_left_disabled, context.getTheme());

            // Layer 0 is the disabled look and layer 1 the enabled one, so a forward transition
            // fades this side into its highlighted background.
            leftParentDrawable = new TransitionDrawable(new Drawable[]{leftDisabledBackground, leftEnabledBackground});
            leftParent.setBackground(leftParentDrawable);
            // These initial transitions start each side in a known direction before
            // updateAnimationState picks the final state.
            leftParentDrawable.startTransition(TRANSITION_DURATION);
        }

        {
            rightEnabledBackground = ResourcesCompat.getDrawable(
                    getResources(), R.drawable.compound_drawable_switch_background_right_enabled, context.getTheme());
            rightDisabledBackground = ResourcesCompat.getDrawable(
                    getResources(), R.drawable.compound_drawable_switch_background_right_disabled, context.getTheme());

            rightParentDrawable = new TransitionDrawable(new Drawable[]{rightDisabledBackground, rightEnabledBackground});
            rightParent.setBackground(rightParentDrawable);
            rightParentDrawable.reverseTransition(TRANSITION_DURATION);
        }

        leftIcon.setImageDrawable(leftDrawable);
        rightIcon.setImageDrawable(rightDrawable);

        // Moves both sides to the initial state; no listener is set yet at construction.
        updateAnimationState();

        // A click always passes false for animationOnly, so every toggle made by the user reaches
        // the listener.
        setOnClickListener(view -> {
            setSwitchEnabled(!switchEnabled, false);
        });
    }

    /*
     * Data
     */

    public void setSwitchEnabled(boolean enabled, boolean animationOnly) {
        // Notifies even when the value is unchanged, but animates only a change: a reverse
        // transition flips direction from its finished end, so repeating one would highlight the
        // wrong side.
        if (switchEnabled != enabled) {
            switchEnabled = enabled;
            updateAnimationState();
        }

        // With animationOnly true the state and visuals change without the listener being called,
        // so code can mirror an outside value without the listener firing back.
        if (listener != null && !animationOnly) {
            listener.onSwitchChanged(switchEnabled);
        }
    }

    /**
     * Differs from setSwitchEnabled only in order: on a change, the listener hears the new value
     * before the backgrounds start moving. An unchanged value still notifies unless animationOnly
     * is true, and it triggers no animation.
     */
    public void updateSwitchEnabled(boolean enabled, boolean animationOnly) {
        if (switchEnabled == enabled) {
            if (listener != null && !animationOnly) {
                listener.onSwitchChanged(switchEnabled);
            }
            return;
        }

        switchEnabled = enabled;

        if (listener != null && !animationOnly) {
            listener.onSwitchChanged(switchEnabled);
        }

        updateAnimationState();
    }

    private void updateAnimationState() {
        // Each branch moves one side forward to its enabled layer and the other backward. For
        // example, going from true to false fades the left panel in and the right one out, and
        // swaps the white and gray icon tints.
        if (!switchEnabled) {
            leftParentDrawable.startTransition(TRANSITION_DURATION);
            rightParentDrawable.reverseTransition(TRANSITION_DURATION);

            leftIcon.setColorFilter(Color.WHITE);
            rightIcon.setColorFilter(Color.GRAY);
        }
        else {
            leftParentDrawable.reverseTransition(TRANSITION_DURATION);
            rightParentDrawable.startTransition(TRANSITION_DURATION);

            leftIcon.setColorFilter(Color.GRAY);
            rightIcon.setColorFilter(Color.WHITE);
        }
    }

    public boolean isSwitchEnabled() {
        return switchEnabled;
    }


    /*
     * Listener
     */

    public void setSwitchChangedListener(SwitchChangedListener listener) {
        // Only one listener is held: a new call replaces the previous one, and null stops
        // notifications.
        this.listener = listener;
    }

    /**
     * Receives the state after the change, or the unchanged state when a setter is called with the
     * current value.
     */
    public interface SwitchChangedListener {

        void onSwitchChanged(boolean switchEnabled);

    }

}
