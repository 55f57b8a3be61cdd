/*
 * Describes one card row that shows a hint text beside a check box holding a boolean value. The
 * row is configured through the nested Builder and turned into fresh views by render each time the
 * adapter needs a new child.
 */
package net.bradenor.iotutilities.views.cardviewadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Objects;

public class CheckBoxCardViewAdapterView extends CardViewAdapterDataView {

    /**
     * Null when the builder never set a hint.
     */
    private String hintText;
    /**
     * False unless the builder set it.
     */
    private boolean dataValue;

    private CheckBoxCardViewAdapterView(String viewId, String hintText, boolean dataValue){
        super(viewId);
        this.hintText = hintText;
        this.dataValue = dataValue;
    }

    /**
     * Builds a new horizontal row on every call; nothing is cached. The check box is made
     * non-clickable, so it only displays the value and the user cannot toggle it. The margins are
     * in pixels.
     */
    @Override
    public View render(Context buildContext) {
        LinearLayout checkBoxLayout = new LinearLayout(buildContext);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(5,3,5,3);

        checkBoxLayout.setOrientation(LinearLayout.HORIZONTAL);
        checkBoxLayout.setLayoutParams(layoutParams);

        TextView childHintText = new TextView(buildContext);
        childHintText.setText(hintText);
        CheckBox childDataValue = new CheckBox(buildContext);
        childDataValue.setChecked(dataValue);
        childDataValue.setClickable(false);

        checkBoxLayout.addView(childHintText);
        checkBoxLayout.addView(childDataValue);
        return checkBoxLayout;
    }

    /**
     * Changes the value that later render and equals calls use. Views that were already rendered
     * keep their old checked state until they are rendered again.
     */
    public void updateData(boolean data){
        this.dataValue = data;
    }

    /**
     * Equal only for the same class with matching viewId, hint and value. Objects.equals on the
     * booleans boxes them, which gives the same result as ==.
     */
    @Override
    public boolean equals(Object compare) {
        if(compare == null)
            return false;
        if(this.getClass() != compare.getClass())
            return false;

        if(this == compare)
            return true;

        CheckBoxCardViewAdapterView compareCasted = (CheckBoxCardViewAdapterView) compare;

        return Objects.equals(viewId, compareCasted.viewId) &&
                Objects.equals(hintText, compareCasted.hintText) &&
                Objects.equals(dataValue, compareCasted.dataValue);
    }

    /**
     * Any value left unset keeps its default: a null hint and an unchecked box.
     */
    public static class Builder {

        private String builderHintText;
        private boolean builderDataValue;

        public CheckBoxCardViewAdapterView build(String viewId) {
            return new CheckBoxCardViewAdapterView(viewId, builderHintText, builderDataValue);
        }

        public Builder withHint(String hintText) {
            this.builderHintText = hintText;
            return this;
        }

        public Builder withData(boolean value) {
            this.builderDataValue = value;
            return this;
        }
     }

}
