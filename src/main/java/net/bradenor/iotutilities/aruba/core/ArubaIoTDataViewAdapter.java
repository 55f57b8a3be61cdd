/*
 * A base RecyclerView adapter that diffs each submitted list on a background thread with
 * AsyncListDiffer. Items count as the same when their identifiers match and as unchanged when
 * equals holds. Subclasses supply the view-holder creation and binding through the abstract
 * methods. The adapter also keeps a list of expanded row keys that can be written to and read back
 * from a Bundle across recreation.
 */
package net.bradenor.iotutilities.aruba.core;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.bradenor.iotutilities.aruba.views.ArubaIoTDataFragment;

public abstract class ArubaIoTDataViewAdapter<ArubaIoTDataType extends ArubaIoTData, ArubaIoTViewHolder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<ArubaIoTViewHolder> {
    public static final String State_ExpandedState = "IOTUTIL2020_INSTANCESTATE_DATAVIEWADAPTER_EXPANDEDKEYS";

    protected final ArubaIoTDataFragment fragmentContext;
    /**
     * Subclasses add and remove keys to track expanded rows. Only the list's contents are saved
     * and restored here.
     */
    protected final ArrayList<String> expandedKeys = new ArrayList<>();
    protected final AsyncListDiffer<ArubaIoTDataType> dataViewListDiffer
            = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<ArubaIoTDataType>() {
        @Override
        public boolean areItemsTheSame(@NonNull ArubaIoTDataType oldItem, @NonNull ArubaIoTDataType newItem) {
            return Callback_areItemsTheSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ArubaIoTDataType oldItem, @NonNull ArubaIoTDataType newItem) {
            return Callback_areContentsTheSame(oldItem, newItem);
        }

        @Nullable
        @Override
        public Object getChangePayload(@NonNull ArubaIoTDataType oldItem, @NonNull ArubaIoTDataType newItem) {
            return Callback_getChangePayload(oldItem, newItem);
        }
    });

    /**
     * Null means no partial payload. RecyclerView then binds with an empty payload list, which
     * still goes to updateLayout.
     */
    public Object Callback_getChangePayload(@NonNull ArubaIoTDataType oldItem, @NonNull ArubaIoTDataType newItem) {
        return null;
    }

    public boolean Callback_areItemsTheSame(@NonNull ArubaIoTDataType oldItem, @NonNull ArubaIoTDataType newItem) {
        return oldItem.getIdentifier().equals(newItem.getIdentifier());
    }

    public boolean Callback_areContentsTheSame(@NonNull ArubaIoTDataType oldItem, @NonNull ArubaIoTDataType newItem) {
        // With ArubaIoTData's equals, a changed receivedAt counts as changed content, unless a
        // subclass overrides equals.
        return oldItem.equals(newItem);
    }

    /**
     * The diff runs off the main thread and the adapter is updated afterwards. AsyncListDiffer
     * ignores a resubmitted instance of the current list, so a fresh list is needed for each
     * update.
     */
    public final void submitUpdate(ArrayList<ArubaIoTDataType> deviceCluster) {
        dataViewListDiffer.submitList(deviceCluster);
    }

    public Collection<ArubaIoTDataType> getCurrentList() {
        return dataViewListDiffer.getCurrentList();
    }

    public ArubaIoTDataViewAdapter(ArubaIoTDataFragment fragmentContext) {
        this.fragmentContext = fragmentContext;
    }

    @NonNull
    @Override
    public ArubaIoTViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateLayout(parent);
    }

    @Override
    public void onBindViewHolder(ArubaIoTViewHolder holder, int position) {
        populateLayout(holder, position);
    }

    /**
     * RecyclerView calls this three-argument form for every bind. So the two-argument form, and
     * populateLayout with it, is reached only if updateLayout or a subclass calls it.
     */
    @Override
    public void onBindViewHolder(@NonNull ArubaIoTViewHolder holder, int position, @NonNull List<Object> payloads) {
        updateLayout(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // Counts the differ's current list, which changes only when a diff completes, not when
        // submitUpdate is called.
        return dataViewListDiffer.getCurrentList().size();
    }

    public void writeToBundle(Bundle savedInstance) {
        savedInstance.putStringArrayList(State_ExpandedState, this.expandedKeys);
    }

    public void parseFromBundle(Bundle savedInstance) {
        // A bundle without the key leaves the current keys untouched. Otherwise the keys are
        // replaced and every row is rebound.
        if (savedInstance.containsKey(State_ExpandedState)) {
            ArrayList<String> expandedKeys = savedInstance.getStringArrayList(State_ExpandedState);

            this.expandedKeys.clear();
            this.expandedKeys.addAll(expandedKeys);

            this.notifyDataSetChanged();
        }
    }

    public abstract ArubaIoTViewHolder inflateLayout(ViewGroup parent);

    public abstract void populateLayout(ArubaIoTViewHolder arubaIoTViewHolder, int position);

    public abstract void updateLayout(ArubaIoTViewHolder arubaIoTViewHolder, int position, List<Object> payloads);
}
