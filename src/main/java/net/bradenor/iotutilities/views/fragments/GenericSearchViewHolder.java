/*
 * Base view holder that fills itself from an item, highlights a query in its text and sends a
 * click on the row to the owning fragment's itemClicked.
 */
package net.bradenor.iotutilities.views.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GenericSearchViewHolder<FilterObject>
        extends RecyclerView.ViewHolder {

    public GenericSearchViewHolder(final View itemView) {
        super(itemView);
    }

    public abstract void updateInstance(FilterObject currentInstance);

    public abstract void highlightFiltering(final String query);

    public void updateClickListeners(final FilterObject currentInstance, final GenericSearchAdapter<FilterObject,?> parentAdapter) {
        // The lambda captures this bind's item, so when the holder is recycled and bound again its
        // listener is replaced with one for the new item.
        itemView.setOnClickListener(v -> parentAdapter.parentFragmentReference.get().itemClicked(currentInstance));
    }
}
