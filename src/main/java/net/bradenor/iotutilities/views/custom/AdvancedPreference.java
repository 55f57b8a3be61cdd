/*
 * Preference whose title text can take a color from XML. The constructor that receives attributes
 * reads index 0 of the AdvancedPreferences styleable into customTitleColor. onBindViewHolder then
 * applies that color to the row's title TextView each time the row is bound.
 */
package net.bradenor.iotutilities.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import net.bradenor.iotutilities.R;

public class AdvancedPreference extends Preference {

    /**
     * -1 means no custom color. The context-only constructor never changes it, so its title keeps
     * the theme's color.
     */
    int customTitleColor = -1;

    public AdvancedPreference(Context context) {
        super(context);
    }

    public AdvancedPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AdvancedPreferences, 0, 0);

        try {
           // When the attribute is absent, the disabled color resource is used. A preference built
           // from XML therefore gets a color unless this lookup throws.
           customTitleColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.colorDisabled));
        } catch (Exception e) {
            customTitleColor = -1;
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        if(customTitleColor != -1)
            ((TextView) holder.findViewById(android.R.id.title)).setTextColor(customTitleColor);
    }
}
