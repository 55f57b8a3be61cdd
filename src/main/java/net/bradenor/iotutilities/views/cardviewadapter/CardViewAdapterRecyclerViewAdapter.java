/*
 * Binds a list of card items into a RecyclerView, where each card shows a header icon, header text
 * and a vertical stack of child views rendered from the item's data views. New lists enter through
 * submitUpdate and go to an AsyncListDiffer, which works out the changes and tells this adapter
 * which positions to rebind. getItemCount and onBindViewHolder both read the differ's current
 * list, so they agree with whatever list was last applied. Binding keeps children already in a
 * card's sub-layout where the data view matches them, and rebuilds only the slots that differ.
 */
package net.bradenor.iotutilities.views.cardviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.bradenor.iotutilities.R;

/**
 * Adapts to work with the {@link CardViewAdapter} class. Performs efficient DiffUtil updates and
 * recycling when data should update.
 */
public class CardViewAdapterRecyclerViewAdapter extends RecyclerView.Adapter<CardViewAdapterRecyclerViewAdapter.CardViewAdapterViewHolder> {

    /**
     * Two items count as the same card when their instance IDs are equal. Objects.equals is used,
     * so two null IDs also match. A matching card is unchanged only when the items' own equals
     * agrees; a same-but-changed card is rebound in place rather than removed and re-added.
     */
    private final AsyncListDiffer<CardViewAdapterListItem> dataListDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<CardViewAdapterListItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull CardViewAdapterListItem oldCardViewAdapter, @NonNull CardViewAdapterListItem newCardViewAdapter) {
            return Objects.equals(oldCardViewAdapter.getInstanceID(), newCardViewAdapter.getInstanceID());
        }

        @Override
        public boolean areContentsTheSame(@NonNull CardViewAdapterListItem oldCardViewAdapter, @NonNull CardViewAdapterListItem newCardViewAdapter) {
            return oldCardViewAdapter.equals(newCardViewAdapter);
        }
    });

    /**
     * @param newDataList data to compare to current data list to perform update on UI Thread
     */
    public void submitUpdate(List<? extends CardViewAdapterListItem> newDataList) {
        // The differ gets a read-only view of the caller's list. Null is passed straight through,
        // and the differ then clears its list to empty.
        dataListDiffer.submitList(newDataList != null ? Collections.unmodifiableList(newDataList) : null);
    }

    @NonNull
    @Override
    public CardViewAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardviewadapter_dataviewitem, parent, false);
        return new CardViewAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewAdapterViewHolder holder, int position) {

        CardViewAdapterListItem cardViewAdapter = dataListDiffer.getCurrentList().get(position);

        holder.ItemHeaderText.setText(cardViewAdapter.getHeaderText());
        holder.ItemHeaderIcon.setImageResource(cardViewAdapter.getHeaderIconResource());

        // Keeps slot i of the sub-layout in step with data view i. When the existing child does
        // not match, it is replaced by a freshly rendered view. Past the last child getChildAt
        // returns null and the index check skips removal, so the new view is appended instead.
        for(int redrawPosition=0; redrawPosition < cardViewAdapter.getDataViews().size(); redrawPosition++) {
            CardViewAdapterDataView view = cardViewAdapter.getDataViews().get(redrawPosition);
            if(!view.equals(holder.ItemSubLayout.getChildAt(redrawPosition))) {
                if(redrawPosition < holder.ItemSubLayout.getChildCount())
                    holder.ItemSubLayout.removeViewAt(redrawPosition);
                holder.ItemSubLayout.addView(view.render(holder.itemView.getContext()), redrawPosition);
            }
        }
        // Removes children a recycled holder still has from an earlier item. For example, a card
        // holding 5 children rebound to an item with 3 data views loses the 2 views starting at
        // index 3.
        int dataViewCount = cardViewAdapter.getDataViews().size();
        if(holder.ItemSubLayout.getChildCount() > dataViewCount)
            holder.ItemSubLayout.removeViews(dataViewCount, holder.ItemSubLayout.getChildCount() - dataViewCount);
    }

    @Override
    public int getItemCount() {
        return dataListDiffer.getCurrentList().size();
    }

    /**
     * ViewHolder to hold the {@link RecyclerView} data at a given position.
     */
    static class CardViewAdapterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once in the constructor, so each bind reuses these references instead of
         * searching the layout again.
         */
        ImageView ItemHeaderIcon;
        TextView ItemHeaderText;
        LinearLayout ItemSubLayout;

        public CardViewAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemHeaderIcon = itemView.findViewById(R.id.cardviewadapter_dataviewitem_headericon);
            ItemHeaderText = itemView.findViewById(R.id.cardviewadapter_dataviewitem_headertitle);
            ItemSubLayout = itemView.findViewById(R.id.cardviewadapter_dataviewitem_sublayout);
        }

    }
}
