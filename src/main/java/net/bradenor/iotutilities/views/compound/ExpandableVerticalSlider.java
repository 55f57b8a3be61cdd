/*
 * Combines a vertical slider bar with an icon and a value label, and switches between a collapsed
 * and an expanded state. XML attributes give the icon, label suffix, bounds and starting progress,
 * and these are pushed into the bar at the end of create. Progress events from the bar rewrite the
 * label, through an optional LabelFormatter, and are forwarded to an optional SliderCallback.
 * Expand and collapse events resize the icon, show or hide the label and, once a HighlighterView
 * has been supplied, start or stop highlighting the bar on it. The tint colors the bar's fill
 * gradient and picks a contrasting color for the label and icon.
 */
package net.bradenor.iotutilities.views.compound;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.views.custom.HighlighterView;
import net.bradenor.iotutilities.views.custom.VerticalExpandableSeekBar;
import net.bradenor.iotutilities.views.custom.VerticalSeekBar;

public class ExpandableVerticalSlider extends RelativeLayout {

    private final static int ANIMATION_DURATION_ICON = 250;
    /**
     * Sizes are in dp and are converted to pixels before each animation; onExpanding shrinks the
     * icon to the 30 dp value, and onCollapsing grows it back to 50 dp.
     */
    private final static int ANIMATION_EXPANDED_ICON = 50; //in dp
    private final static int ANIMATION_COLLAPSED_ICON = 30; //in dp

    private Drawable icon;
    private String labelSuffix = "%";
    private int sliderMin = 0;
    private int sliderMax = 100;
    /**
     * Without attributes the slider starts at 100 within 0 to 100; with attributes the starting
     * progress defaults to the max attribute instead.
     */
    private int sliderProgress = 100;

    private HighlighterView foregroundPanel;
    private VerticalExpandableSeekBar sliderView;
    private ImageView iconView;
    private TextView labelView;
    private SliderCallback sliderCallback;
    private LabelFormatter sliderFormatter;

    /**
     * Builds the label text from the bar's progress, its bounds and the current suffix; once one
     * is set, it replaces the plain progress-plus-suffix text.
     */
    public interface LabelFormatter {
        String formatLabel(int progress, int min, int max, String suffix);
    }

    public interface SliderCallback {
        void onProgressChanged(int slidePercent);
        void onProgressConfirmed(int slidePercent);
        void onSliderExpanded();
        void onSliderCollapsed();
    }


    public ExpandableVerticalSlider(Context context) {
        super(context);
        create(context, null);
    }

    public ExpandableVerticalSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        create(context, attrs);
    }

    public ExpandableVerticalSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        create(context, attrs);
    }

    public ExpandableVerticalSlider(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        create(context, attrs);
    }


    private void create(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.compound_expandableverticalslider, this, true);

        sliderView = findViewById(R.id.compound_expandableverticalslider_slider);

        iconView = findViewById(R.id.compound_expandableverticalslider_icon);
        labelView = findViewById(R.id.compound_expandableverticalslider_output);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableVerticalSlider);
            icon = a.getDrawable(0);
            String suffix = a.getString(1);
            if (suffix != null) {
                labelSuffix = suffix;
            }
            sliderMax = a.getInteger(2, 100);
            sliderMin = a.getInteger(3, 0);
            // The default follows the max that was just read, so a max of 255 with no progress
            // attribute starts the bar full at 255.
            sliderProgress = a.getInteger(4, sliderMax);
            a.recycle();
        }

        // The fallback drawable is shown but not stored in icon, so setSliderTint only tints an
        // icon given in XML.
        iconView.setImageDrawable(icon != null ? icon : ResourcesCompat.getDrawable(getResources(), R.drawable.ic_adb_black_24dp, context.getTheme()));
        labelView.setText(sliderView.getProgress() + labelSuffix);

        sliderView.setSeekBarCallback(new VerticalSeekBar.SeekBarCallback() {
            @Override
            public void onProgressChanged(int percent) {
                if (sliderFormatter == null)
                    labelView.setText(percent + labelSuffix);
                else
                    labelView.setText(sliderFormatter.formatLabel(percent,
                                    getSliderView().getMin(),
                                    getSliderView().getMax(),
                                    labelSuffix)
                    );

                if (sliderCallback != null)
                    sliderCallback.onProgressChanged(percent);
            }

            @Override
            public void onProgressConfirmed(int percent) {
                if (sliderCallback != null)
                    sliderCallback.onProgressConfirmed(percent);
            }
        });

        sliderView.setStateListener(new VerticalExpandableSeekBar.StateListener() {
            @Override
            public void onExpanding() {
                labelView.setVisibility(VISIBLE);
                LayoutUtils.animateViewWidth(iconView, ANIMATION_DURATION_ICON, LayoutUtils.convertToPixels(getContext(), ANIMATION_COLLAPSED_ICON));
                LayoutUtils.animateViewHeight(iconView, ANIMATION_DURATION_ICON, LayoutUtils.convertToPixels(getContext(), ANIMATION_COLLAPSED_ICON));
            }

            @Override
            public void onExpanded() {
                if (sliderCallback != null) {
                    sliderCallback.onSliderExpanded();
                }

                // Posting queues the highlight on this view's message queue, so it starts only
                // after the current state callback has returned. Dismissing the panel collapses
                // the slider, which in turn stops the highlight in onCollapsing.
                ExpandableVerticalSlider.this.post(() -> {
	                if (foregroundPanel != null) {
	                    foregroundPanel.setHighlightView(sliderView);
	                    foregroundPanel.setDismissListener(() -> sliderView.collapse());
	                    foregroundPanel.startHighlighting();
	                }
                });
            }

            @Override
            public void onCollapsing() {
                labelView.setVisibility(GONE);
                LayoutUtils.animateViewWidth(iconView, ANIMATION_DURATION_ICON, LayoutUtils.convertToPixels(getContext(), ANIMATION_EXPANDED_ICON));
                LayoutUtils.animateViewHeight(iconView, ANIMATION_DURATION_ICON, LayoutUtils.convertToPixels(getContext(), ANIMATION_EXPANDED_ICON));

                // Also posted, so the stop runs after the collapse callback returns; clearing the
                // dismiss listener drops the panel's link to this slider's collapse.
                ExpandableVerticalSlider.this.post(() -> {
	                if (foregroundPanel != null) {
	                    foregroundPanel.stopHighlighting();
	                    foregroundPanel.setDismissListener(null);
	                }
                });
            }

            @Override
            public void onCollapsed() {
                if (sliderCallback != null) {
                    sliderCallback.onSliderCollapsed();
                }
            }
        });

        // The values read from attributes reach the bar only here, after both listeners are
        // attached, and the default tint is applied last.
        sliderView.setMin(sliderMin);
        sliderView.setMax(sliderMax);

        sliderView.setProgress(sliderProgress);
        sliderView.applyCurrentHeight();
        setSliderTint(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    public VerticalExpandableSeekBar getSliderView() {
        return this.sliderView;
    }

    public void setSliderCallback(SliderCallback sliderCallback) {
        this.sliderCallback = sliderCallback;
    }

    public void setSliderLabelFormatter(LabelFormatter labelFormatter) {
        this.sliderFormatter = labelFormatter;
        // labelFormatter must not be null, since it is called at once to refresh the label; this
        // refresh uses the min and max fields rather than the bar's current bounds.
        labelView.setText(labelFormatter.formatLabel(getSliderView().getProgress(), sliderMin, sliderMax, labelSuffix));;
    }

    public void setSliderTint(int intColor) {
        // accentColor is intColor lightened by 0.15 and forms the second gradient stop; the label
        // and the XML icon get the contrast color matchColorToBackground returns for that accent.
        int accentColor = ResourceUtils.lightenColor(intColor, 0.15F);
        int contrastColor = ResourceUtils.matchColorToBackground(getContext(), accentColor);
        int contrastStroke = ResourceUtils.matchColorToBackground(getContext(), intColor, 0.85f);

        // The casts require the bar's progress drawable to be a LayerDrawable whose progress layer
        // is a ClipDrawable wrapping a GradientDrawable; any other drawable throws
        // ClassCastException.
        ClipDrawable clipLayer = (ClipDrawable) ((LayerDrawable) getSliderView().getProgressDrawable()).findDrawableByLayerId(android.R.id.progress);
        GradientDrawable layerGradient = (GradientDrawable) clipLayer.getDrawable();
        layerGradient.setColors(new int[]{intColor, accentColor});
        // A 5 pixel outline is drawn only when the stroke contrast comes back black; any other
        // result gives width 0, so no outline.
        layerGradient.setStroke((contrastStroke == Color.BLACK) ? 5 : 0, contrastStroke);

        if (icon != null) {
            icon.setColorFilter(contrastColor, PorterDuff.Mode.SRC_IN);
        }
        labelView.setTextColor(contrastColor);

        invalidate();
        requestLayout();
    }

    public void setSliderProgress(int progress) {
        getSliderView().setProgress(progress, true);
    }

    public void setForegroundPanel(HighlighterView foregroundPanel) {
        this.foregroundPanel = foregroundPanel;
    }

    public void setIconDrawable(Drawable drawable) {
    	iconView.setImageDrawable(drawable);

	    invalidate();
	    requestLayout();
    }

    public void setLabelSuffix(String suffix) {
	    // Only later label updates use the new suffix; the text already shown keeps the old suffix
	    // until the progress changes.
	    labelSuffix = suffix;

	    invalidate();
	    requestLayout();
    }

    /**
     * Maps the bar's range linearly onto lowerBounds to upperBounds and clamps at both ends.
     */
    public static class DefaultLabelFormatter implements LabelFormatter {

        int lowerBounds;
        int upperBounds;

        public DefaultLabelFormatter(int lowerBounds, int upperBounds) {
            this.lowerBounds = lowerBounds;
            this.upperBounds = upperBounds;
        }

        @Override
        public String formatLabel(int progress, int min, int max, String suffix) {
            // When max equals min, every progress value hits one of these two returns, so the
            // division below never divides by zero.
            if (progress <= min)
                return lowerBounds + suffix;

            if (progress >= max)
                return upperBounds + suffix;

            // Example: bounds 2700 to 6500, min 0, max 100 and progress 25 give 2700 + 25 *
            // (1/100) * 3800 = 3650. The int cast truncates any fraction before the suffix is
            // appended.
            return (int) (((float) lowerBounds) + ((float) (progress - min)) * ((1f / (float) (max - min))) * ((float) (upperBounds - lowerBounds))) + suffix;
        };
    }

}
