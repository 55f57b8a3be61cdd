/*
 * Describes a bold heading row for a card, rendered as a larger TextView. The row can be compared
 * with another title row, or with an existing child view by its exact text.
 */
package net.bradenor.iotutilities.views.cardviewadapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

public class TitleCardViewAdapterView extends CardViewAdapterDataView {

    private final String title;

    public TitleCardViewAdapterView(@NonNull String viewId, String title) {
        super(viewId);
        this.title = title;
    }

    @Override
    public View render(Context buildContext) {
        TextView titleTextView = new TextView(buildContext);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5,3,5,3);
        titleTextView.setLayoutParams(layoutParams);
        titleTextView.setText(title);
        // The single-argument setTextSize works in scaled pixels, so the size 18 follows the
        // user's font scale.
        titleTextView.setTextSize(18);
        // Keeps the TextView's current font family and only adds bold.
        titleTextView.setTypeface(titleTextView.getTypeface(), Typeface.BOLD);
        return titleTextView;
    }

    /**
     * Equal only for the same class with matching viewId and title.
     */
    @Override
    public boolean equals(Object compare) {
        if(compare == null)
            return false;
        if(this.getClass() != compare.getClass())
            return false;

        if(this == compare)
            return true;

        TitleCardViewAdapterView compareCasted = (TitleCardViewAdapterView) compare;

        return Objects.equals(viewId, compareCasted.viewId)
                && Objects.equals(title, compareCasted.title);
    }

    /**
     * Needs an exact text match, unlike a substring check; a null title never matches, because a
     * String never equals null.
     */
    public boolean equals(View subView){
        if(subView instanceof TextView){
            TextView subViewCasted = (TextView) subView;
            return subViewCasted.getText().toString().equals(title);
        }else{
            return false;
        }
    }
}
