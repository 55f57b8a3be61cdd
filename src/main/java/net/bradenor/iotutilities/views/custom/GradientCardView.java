/*
 * Material card that shows a gradient through an ImageView placed inside the card. postInitialize
 * adds an inner RelativeLayout at index 0 and a full-size ImageView after it, and later
 * one-argument addView calls are routed into the inner layout. A gradient can be set directly,
 * crossfaded from the current background with a TransitionDrawable, or removed. A gradient
 * declared in XML is applied during inflation.
 */
package net.bradenor.iotutilities.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;

import net.bradenor.iotutilities.R;

public class GradientCardView extends MaterialCardView {

    public static final Orientation GRADIENT_ORIENTATION_DEFAULT = Orientation.TL_BR;
    public static final int GRADIENT_ANIMATION_DURATION = 250;

    ImageView backgroundView;
    RelativeLayout innerLayout;

    public GradientCardView(Context context) {
        super(context);
        postInitialize();
    }

    public GradientCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInitialize();
        initializeGradient(context, attrs);
    }

    public GradientCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        postInitialize();
        initializeGradient(context, attrs);
    }

    protected void postInitialize() {
        innerLayout = new RelativeLayout(getContext());
        // This is the two-argument addView, which is not overridden, so the layout goes straight
        // into the card rather than into itself.
        addView(innerLayout, 0);
        backgroundView = new ImageView(getContext());
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Match-parent params together with FIT_XY stretch the gradient drawable over the card's
        // whole area.
        addView(backgroundView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void initializeGradient(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.GradientCardView, 0, 0);

        try {
            int startColor = typedArray.getColor(2, Color.WHITE);
            int endColor = typedArray.getColor(0, Color.WHITE);
            int orientationInt = typedArray.getInt(1, -1);
            // White doubles as the value for an unset color. A gradient is applied only when both
            // colors differ from white and an orientation was given, so an XML gradient with a
            // white end leaves the card without one.
            if(startColor != Color.WHITE && endColor != Color.WHITE && orientationInt != -1) {
                // orientationInt is an ordinal into GradientDrawable.Orientation, so 0 is
                // TOP_BOTTOM and 7 is TL_BR.
                Orientation orientation = Orientation.values()[orientationInt];
                setGradientBackground(orientation, startColor, endColor);
            }
        }
        finally {
            typedArray.recycle();
        }
    }

    public void setGradientBackground(GradientDrawable gradientDrawable) {
        backgroundView.setBackground(gradientDrawable);
    }

    public void setGradientBackground(Orientation orientation, int... colors) {
        backgroundView.setBackground(new GradientDrawable(orientation, colors));
    }

    public void animateGradientBackground(GradientDrawable gradientDrawable) {
        if(backgroundView.getBackground() == null) {
            setGradientBackground(gradientDrawable);
        }
        else {
            // The current background becomes the first layer and the new gradient the second. It
            // may itself be an earlier TransitionDrawable. startTransition fades between the
            // layers over GRADIENT_ANIMATION_DURATION.
            TransitionDrawable transition = new TransitionDrawable(new Drawable[] { backgroundView.getBackground(), gradientDrawable });
            backgroundView.setBackground(transition);
            transition.startTransition(GRADIENT_ANIMATION_DURATION);
        }
    }

    public void animateGradientBackground(Orientation orientation, int... colors) {
        animateGradientBackground(new GradientDrawable(orientation, colors));
    }

    /**
     * With no background yet, a transparent color drawable is set, so getBackground is no longer
     * null and a later animate call fades in from transparent. Otherwise the drawable is dropped.
     */
    public void removeGradientBackground() {
        if(backgroundView.getBackground() == null) {
            backgroundView.setBackgroundColor(Color.argb(0,0,0,0));
        }
        else {
            backgroundView.setBackground(null);
        }
    }

    @Override
    public void addView(View child) {
        // innerLayout is null until postInitialize runs, so children added while the superclass
        // constructor runs go to the card itself. Once it exists, children added through this
        // one-argument form land inside innerLayout.
        if(innerLayout != null)
            innerLayout.addView(child);
        else
            super.addView(child);
    }
}
