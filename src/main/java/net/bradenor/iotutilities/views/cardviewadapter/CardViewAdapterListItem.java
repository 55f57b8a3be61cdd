package net.bradenor.iotutilities.views.cardviewadapter;

import java.util.ArrayList;

/**
 * An item of a {@link CardViewAdapterRecyclerViewAdapter}: a card identified by its instance ID,
 * with a header and the data views rendered below it. {@link CardViewAdapter} is the card type.
 */
public interface CardViewAdapterListItem {

    String getInstanceID();

    String getHeaderText();

    int getHeaderIconResource();

    ArrayList<CardViewAdapterDataView> getDataViews();
}
