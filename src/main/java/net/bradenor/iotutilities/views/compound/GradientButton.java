/*
 * Draws a clickable tile whose background is a two-color gradient built from one tint, with an
 * icon tinted to contrast with it. create inflates the layout, reads the tint and icon from XML
 * and applies the tint. It also routes clicks on the inner container to the listener stored by the
 * overridden setOnClickListener. Disabling repaints the tile in the disabled color but remembers
 * the normal tint, which enabling restores. highlightIcon pulses the icon larger and back.
 */
package net.bradenor.iotutilities.views.compound;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

public class GradientButton extends RelativeLayout {

	private final static int ICON_SIZE_DEFAULT = 60;            // in dp
	private final static int ICON_SIZE_HIGHLIGHTED = 80;        // in dp

	private Drawable buttonIcon;
	/**
	 * The normal tint, restored by setEnabled(true); without XML attributes it is still 0 when
	 * create applies it.
	 */
	@ColorInt private int buttonTint;
	@ColorInt private int currentColor;

	private OnClickListener clickListener;

	private RelativeLayout containerView;
	private ImageView iconView;


	public GradientButton(Context context) {
		super(context);
		create(context, null);
	}

	public GradientButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		create(context, attrs);
	}

	public GradientButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		create(context, attrs);
	}

	public GradientButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		create(context, attrs);
	}


	public void create(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(R.layout.compound_gradient_button, this, true);
		containerView = findViewById(R.id.compound_gradient_button_container);
		iconView = findViewById(R.id.compound_gradient_button_icon);

		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientButton, 0, 0);
			buttonIcon = a.getDrawable(1);
			buttonTint = a.getColor(0,
					ContextCompat.getColor(getContext(), R.color.colorPrimary));
			a.recycle();
		}

		iconView.setImageDrawable(
				buttonIcon != null ? buttonIcon : ResourcesCompat.getDrawable(getResources(),
						R.drawable.ic_adb_black_24dp, context.getTheme()));

		setButtonTint(buttonTint, true);

		containerView.setOnClickListener(view -> {
			// Clicks are dropped while the button is disabled, and the listener receives this
			// button, not the inner container, as the clicked view.
			if (clickListener != null && isEnabled())
				clickListener.onClick(GradientButton.this);
		});
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		// The listener is stored here rather than passed to super, so it is called only for taps
		// on containerView.
		this.clickListener = l;
	}

	/**
	 * With def true, intColor becomes the normal tint; with false it is only painted, as
	 * setEnabled(false) does with the disabled color.
	 */
	public void setButtonTint(int intColor, boolean def) {
		currentColor = intColor;

		if (def) {
			buttonTint = intColor;
		}

		int accentColor = ResourceUtils.lightenColor(intColor, 0.15F);
		int contrastColor = ResourceUtils.matchColorToBackground(getContext(), accentColor);
		int contrastStroke = ResourceUtils.matchColorToBackground(getContext(), intColor, 0.85f);

		// mutate gives this view its own copy of the background's state, so recoloring it does not
		// change other views that load the same drawable.
		GradientDrawable layerGradient = (GradientDrawable) containerView.getBackground().mutate();
		layerGradient.setColors(new int[]{intColor, accentColor});
		layerGradient.setStroke((contrastStroke == Color.BLACK) ? 5 : 0, contrastStroke);

		iconView.setColorFilter(contrastColor, PorterDuff.Mode.SRC_ATOP);

		invalidate();
		requestLayout();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		if (enabled) {
			setButtonTint(buttonTint, true);
		} else {
			setButtonTint(ContextCompat.getColor(getContext(), R.color.colorDisabled), false);
		}
	}

	public void setIconResource(@DrawableRes int resourceId) {
		iconView.setImageResource(resourceId);
	}

	public void highlightIcon(int anim_duration) {
		// Each half gets anim_duration / 2 by integer division, so 400 gives 200 ms up and 200 ms
		// down, and 301 gives 150 for each half.
		int halfDuration = anim_duration / 2;
		int enlarged = LayoutUtils.convertToPixels(getContext(), ICON_SIZE_HIGHLIGHTED);
		int zoomOut = LayoutUtils.convertToPixels(getContext(), ICON_SIZE_DEFAULT);

		// Height and width grow to 80 dp together; the callback passed with the height animation
		// then starts shrinking both back to 60 dp.
		LayoutUtils.animateViewHeight(iconView, halfDuration, enlarged, () -> {
			LayoutUtils.animateViewHeight(iconView, halfDuration, zoomOut);
			LayoutUtils.animateViewWidth(iconView, halfDuration, zoomOut);
		});
		LayoutUtils.animateViewWidth(iconView, halfDuration, enlarged);
	}

}
