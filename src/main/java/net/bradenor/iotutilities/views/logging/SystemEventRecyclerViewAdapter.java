/*
 * Base for the system-event list adapters. Events are kept in an AsyncListDiffer, so updateItems
 * works out the differences off the main thread and only changed rows are updated. Subclasses
 * supply inflation and binding.
 */
package net.bradenor.iotutilities.views.logging;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.bradenor.iotutilities.resources.models.SystemEvent;

public abstract class SystemEventRecyclerViewAdapter<ViewHolder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Rows keep their identity by event key. A row is rebound only when its message changes, so
     * two versions with equal messages count as unchanged.
     */
    protected final AsyncListDiffer<SystemEvent> eventListDiffer =
            new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<SystemEvent>() {
                @Override
                public boolean areItemsTheSame(@NonNull SystemEvent oldItem, @NonNull SystemEvent newItem) {
                    return oldItem.getKey().equals(newItem.getKey());
                }

                @Override
                public boolean areContentsTheSame(@NonNull SystemEvent oldItem, @NonNull SystemEvent newItem) {
                    return oldItem.getMessage().equals(newItem.getMessage());
                }
            });

    /**
     * The differ ignores a second submit of the same list instance, so callers pass a new list;
     * null clears the rows.
     */
    public void updateItems(List<SystemEvent> updatedList) {
        eventListDiffer.submitList(updatedList);
    }

    @Override
    public int getItemCount() {
        // Counts the list the differ last committed, not one still being diffed.
        return eventListDiffer.getCurrentList().size();
    }

    @Override
    abstract public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    abstract public void onBindViewHolder(@NonNull ViewHolder holder, int position);
}
