/*
 * Describes a full-width button inside a card, with text, a click listener and an optional icon,
 * built through the nested Builder. Each render call creates a new MaterialButton in code, colors
 * it with the primary colors and, when an icon is set, tints the icon with the contrast color.
 */
package net.bradenor.iotutilities.views.cardviewadapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import net.bradenor.iotutilities.R;

public class ButtonCardViewAdapterView extends CardViewAdapterDataView {
    private final String buttonText;
    private final View.OnClickListener clickListener;
    private final int iconResource;

    private ButtonCardViewAdapterView(@NonNull String viewId, String buttonText, View.OnClickListener clickListener, int iconResource) {
        super(viewId);
        this.buttonText = buttonText;
        this.clickListener = clickListener;
        this.iconResource = iconResource;
    }

    @Override
    public View render(Context buildContext) {
        // Passing the materialButtonStyle theme attribute as the default style gives this
        // code-created button the theme's button styling.
        MaterialButton materialButton = new MaterialButton(buildContext, null, R.attr.materialButtonStyle);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels and apply only to the sides.
        params.setMargins(3, 0, 3, 0);
        materialButton.setLayoutParams(params);
        materialButton.setText(buttonText);
        materialButton.setBackgroundColor(ContextCompat.getColor(buildContext, R.color.colorPrimary));
        materialButton.setTextColor(ContextCompat.getColor(buildContext, R.color.colorPrimaryContrast));
        if (iconResource != -1) {
            materialButton.setIconResource(iconResource);
        }
        // Guarded by the same -1 check, so getIcon is only dereferenced after an icon was set
        // above; SRC_IN replaces the icon's colors with the contrast color and keeps its shape.
        if (iconResource != -1) {
            materialButton.getIcon().setColorFilter(ContextCompat.getColor(buildContext, R.color.colorPrimaryContrast), PorterDuff.Mode.SRC_IN);
        }
        materialButton.setOnClickListener(clickListener);
        return materialButton;
    }

    @Override
    public boolean equals(Object compare) {
        // Classes equal?
        if (compare == null || getClass() != compare.getClass())
            return false;

        // References equal?
        if (this == compare)
            return true;

        // Attributes equal?
        ButtonCardViewAdapterView compareView = (ButtonCardViewAdapterView) compare;
        // iconResource is not compared, so two buttons that differ only in their icon are equal;
        // the listener is compared with its own equals.
        return Objects.equals(this.viewId, compareView.viewId) &&
                Objects.equals(this.buttonText, compareView.buttonText) &&
                Objects.equals(this.clickListener, compareView.clickListener);
    }

    public static class Builder {
        private String builderButtonText;
        private View.OnClickListener builderClickListener;
        /**
         * -1 is the no-icon marker that render checks; the text and the listener default to null.
         */
        private int builderIconResource = -1;

        public ButtonCardViewAdapterView build(String buildID) {
            return new ButtonCardViewAdapterView(buildID, builderButtonText, builderClickListener, builderIconResource);
        }

        public Builder withTitle(String title) {
            builderButtonText = title;
            return this;
        }

        public Builder withClickListener(View.OnClickListener clickListener) {
            builderClickListener = clickListener;
            return this;
        }

        public Builder withSmallIcon(int icons) {
            builderIconResource = icons;
            return this;
        }
    }
}
