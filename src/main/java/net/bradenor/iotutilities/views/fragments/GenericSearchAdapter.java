/*
 * Shows a list of search results and keeps it in step with new result lists by diffing them off
 * the main thread. A subclass supplies the item identity and content tests and creates the view
 * holders. Each bind fills a view holder with its item, highlights the parent fragment's current
 * query and sets its click listener. The parent fragment is held through a weak reference, and the
 * adapter reads the query and click handling from it.
 */
package net.bradenor.iotutilities.views.fragments;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.bradenor.iotutilities.utils.DataUtils;

public abstract class GenericSearchAdapter<FilterObject, ItemViewHolder extends GenericSearchViewHolder<FilterObject>>
        extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * AsyncListDiffer works out the changes between the old and new lists on a background thread,
     * then swaps its current list and sends item updates to this adapter on the main thread. Both
     * callbacks hand off to the subclass's Diff_ methods.
     */
    protected final AsyncListDiffer<FilterObject> filterListDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<FilterObject>() {
        @Override
        public boolean areItemsTheSame(FilterObject oldItem, FilterObject newItem) {
            return Diff_areItemsTheSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(FilterObject oldItem, FilterObject newItem) {
            return Diff_areContentsTheSame(oldItem, newItem);
        }
    });

    protected final WeakReference<GenericSearchFragment<FilterObject, ItemViewHolder>> parentFragmentReference;

    public GenericSearchAdapter(@NonNull final GenericSearchFragment<FilterObject, ItemViewHolder> parentFragment) {
        parentFragmentReference = new WeakReference<>(parentFragment);
    }

    public abstract boolean Diff_areItemsTheSame(FilterObject oldItem, FilterObject newItem);

    public abstract boolean Diff_areContentsTheSame(FilterObject oldItem, FilterObject newItem);

    public void submitResults(final ArrayList<FilterObject> newFilterList){
        // Submits whatever DataUtils.deepClone returns for the list, rather than the caller's list
        // object.
        filterListDiffer.submitList(DataUtils.deepClone(newFilterList));
    }

    @NonNull
    @Override
    public abstract ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The order matters: updateInstance must put the item's text into the views before
        // highlightFiltering reads that text back and marks the query in it.
        holder.updateInstance(filterListDiffer.getCurrentList().get(position));
        holder.highlightFiltering(parentFragmentReference.get().getQuery());
        holder.updateClickListeners(filterListDiffer.getCurrentList().get(position),this);
    }

    @Override
    public int getItemCount() {
        // The count comes from the differ's current list, which changes only when a diff is
        // applied, so it matches the items being bound.
        return filterListDiffer.getCurrentList().size();
    }
}
