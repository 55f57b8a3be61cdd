/*
 * Chip that toggles a selected state on each click, switching to primary colors while selected and
 * going back to the colors it had at construction otherwise. The state lives in a private flag
 * that overrides View's own selection. Every setSelected call notifies the optional callback,
 * while setSelectedSilent changes state and colors without any notice.
 */
package net.bradenor.iotutilities.views.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;

import net.bradenor.iotutilities.R;

public class SelectableChip extends Chip {

    public interface SelectableChipCallback {
        void onChipSelected(SelectableChip chip);
        void onChipUnselected(SelectableChip chip);
    }

    private SelectableChipCallback callback;
    private boolean isSelected = false;

    private ColorStateList originalBackgroundColor;
    private int originalTextColor;

    public SelectableChip(Context context) {
        super(context);
        initializeView();
    }

    public SelectableChip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    public SelectableChip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView();
    }

    public void initializeView() {
        // Captured at construction so that unselecting can restore these colors. Color changes
        // made later from outside are not picked up here.
        originalTextColor = getCurrentTextColor();
        originalBackgroundColor = getChipBackgroundColor();

        // A later setOnClickListener call on this chip replaces this listener and its toggling.
        setOnClickListener(view -> {
                setSelected(!isSelected);
        });
    }

    public void setChipCallback(SelectableChipCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setSelected(boolean newValue)
    {
        setSelectedSilent(newValue);

        // The callback fires on every call, even when the value did not change.
        if(callback != null) {
            if(isSelected)
                callback.onChipSelected(this);
            else
                callback.onChipUnselected(this);
        }
    }

    // Updates the selection state and colors without notifying the callback
    public void setSelectedSilent(boolean newValue)
    {
        isSelected = newValue;
        setTextColor(isSelected ? ContextCompat.getColor(getContext(), R.color.colorPrimaryContrast) : originalTextColor);

        if(isSelected) {
            setChipBackgroundColorResource(R.color.colorPrimary);
        }
        else {
            setChipBackgroundColor(originalBackgroundColor);
        }
    }

    @Override
    public boolean isSelected()
    {
        return isSelected;
    }
}
