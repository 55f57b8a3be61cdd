/*
 * Describes a card row that shows a single line of text made from a hint followed by a data value.
 * The row is built through the nested Builder, rendered into a TextView, and can be checked
 * against an existing child view by its text.
 */
package net.bradenor.iotutilities.views.cardviewadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

public class SimpleCardViewAdapterView extends CardViewAdapterDataView {

    private String hintText;
    private String dataText;

    private SimpleCardViewAdapterView(String viewId, String hintText, String dataText){
        super(viewId);
        this.hintText = hintText;
        this.dataText = dataText;

    }

    /**
     * Joins hint and data into one text. For example, hint "Temp: " and data "21" give "Temp: 21".
     * String concatenation writes a null part as "null".
     */
    @Override
    public View render(Context buildContext) {
        TextView textView = new TextView(buildContext);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5,3,5,3);
        textView.setLayoutParams(layoutParams);
        textView.setText(hintText + dataText);
        return textView;
    }

    /**
     * Changes the data used by later render and equals calls; text already rendered stays as it
     * was until rendered again.
     */
    public void updateData(String data){
        this.dataText = data;
    }

    /**
     * Equal only for the same class with matching viewId, hint and data text.
     */
    @Override
    public boolean equals(Object compare) {
        if(compare == null)
            return false;
        if(this.getClass() != compare.getClass())
            return false;

        if(this == compare)
            return true;

        SimpleCardViewAdapterView compareCasted = (SimpleCardViewAdapterView) compare;

        return Objects.equals(viewId, compareCasted.viewId) &&
                Objects.equals(hintText, compareCasted.hintText) &&
                Objects.equals(dataText, compareCasted.dataText);
    }

    /**
     * Matches a TextView when both hint and data appear anywhere in its text. "Temp: 21" matches
     * hint "Temp: " with data "21", and also with data "2".
     */
    public boolean equals(View subView){
        if(subView instanceof TextView){
            TextView subViewCasted = (TextView) subView;
            return subViewCasted.getText().toString().contains(hintText) &&
                    subViewCasted.getText().toString().contains(dataText);
        }else{
            return false;
        }
    }

    /**
     * Any value left unset stays null.
     */
    public static class Builder {

        private String builderHintText;
        private String builderDataText;

        public SimpleCardViewAdapterView build(String viewId) {
            return new SimpleCardViewAdapterView(viewId, builderHintText, builderDataText);
        }

        public Builder withHint(String hintText) {
            this.builderHintText = hintText;
            return this;
        }

        public Builder withData(String dataText) {
            this.builderDataText = dataText;
            return this;
        }
     }

}
