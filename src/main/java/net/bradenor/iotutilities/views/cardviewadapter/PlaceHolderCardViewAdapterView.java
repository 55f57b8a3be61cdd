/*
 * Describes an empty spacer row for a card. Its only content is a fixed height, which puts
 * vertical space between the card's other rows.
 */
package net.bradenor.iotutilities.views.cardviewadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import java.util.Objects;

public class PlaceHolderCardViewAdapterView extends CardViewAdapterDataView {

    /**
     * Height in pixels, assigned directly as the rendered layout's height.
     */
    private final int space;

    public PlaceHolderCardViewAdapterView(@NonNull String viewId, int space) {
        super(viewId);
        this.space = space;
    }

    @Override
    public View render(Context buildContext) {
        RelativeLayout placeHolderLayout = new RelativeLayout(buildContext);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5,3,5,3);
        // Replaces the WRAP_CONTENT height set above, so the empty layout still takes up space
        // pixels; space 24 gives a 24-pixel gap plus the 3-pixel top and bottom margins.
        layoutParams.height = space;

        placeHolderLayout.setLayoutParams(layoutParams);

        return placeHolderLayout;
    }

    @Override
    public boolean equals(Object compare) {
        if(compare == null)
            return false;
        if(this.getClass() != compare.getClass())
            return false;

        if(this == compare)
            return true;

        PlaceHolderCardViewAdapterView compareCasted = (PlaceHolderCardViewAdapterView) compare;

        return Objects.equals(viewId, compareCasted.viewId)
                && Objects.equals(space, compareCasted.space);
    }

    /**
     * Matches a rendered child by its type and height. getHeight reports the laid-out height,
     * which stays 0 until the view has been through layout.
     */
    public boolean equals(View subView){
        if(subView instanceof RelativeLayout)
            return Objects.equals(((RelativeLayout) subView).getHeight(), space);
        else
            return false;
    }
}
