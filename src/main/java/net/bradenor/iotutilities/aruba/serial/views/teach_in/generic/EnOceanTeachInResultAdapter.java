package net.bradenor.iotutilities.aruba.serial.views.teach_in.generic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfile;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.FileUtils;

/**
 * {@link RecyclerView.Adapter} implementation for holding a list of {@link EnOceanTeachInResult}.
 *
 */
public class EnOceanTeachInResultAdapter
        extends RecyclerView.Adapter<EnOceanTeachInResult.EnOceanTeachInResultViewHolder> {

    // adapter configuration constants
    private static final int VIEW_TYPE_INVALID = -1;
    /**
     * These values are returned by getItemViewType and select the holder class in
     * onCreateViewHolder.
     */
    private static final int VIEW_TYPE_UNIVERSAL = 0;
    private static final int VIEW_TYPE_1BS = 1;
    private static final int VIEW_TYPE_4BS = 2;

    // adapter fields
    private final WeakReference<FragmentManager> fragmentManagerReference;
    /**
     * The diff runs off the main thread. Items count as the same when their timestamps match, and
     * a row is redrawn when equals reports a change.
     */
    private final AsyncListDiffer<EnOceanTeachInResult> resultListDiffer = new AsyncListDiffer<>(this,
            new DiffUtil.ItemCallback<EnOceanTeachInResult>() {
                @Override
                public boolean areItemsTheSame(@NonNull EnOceanTeachInResult oldItem,
                                               @NonNull EnOceanTeachInResult newItem) {
                    return Objects.equals(oldItem.getTimestamp(), newItem.getTimestamp());
                }

                @Override
                public boolean areContentsTheSame(@NonNull EnOceanTeachInResult oldItem,
                                                  @NonNull EnOceanTeachInResult newItem) {
                    return oldItem.equals(newItem);
                }
            });
    /**
     * This list is filled on a worker thread and read during binding on the main thread; each read
     * goes over a snapshot of the list, so a refill never breaks a bind.
     */
    private final CopyOnWriteArrayList<EnOceanSerialProfile> enoceanProfiles = new CopyOnWriteArrayList<>();

    /**
     * Constructor for {@link EnOceanTeachInResultAdapter}.
     *
     * @param fragmentManager The {@link FragmentManager} instance to pass to {@link EnOceanTeachInResult.EnOceanTeachInResultViewHolder}.
     */
    public EnOceanTeachInResultAdapter(FragmentManager fragmentManager) {
        // cache passed fragmentManager in weak-reference
        fragmentManagerReference = new WeakReference<>(fragmentManager);
    }

    /**
     * Update the content-list of this {@link EnOceanTeachInResultAdapter} through a worker thread.
     *
     * @param newResultList The updated result-list bundle instance. Will be deep-cloned before processing.
     */
    public void submitUpdate(ArrayList<EnOceanTeachInResult> newResultList) {
        // The differ compares the old list with the new one, so it gets private copies; later
        // changes made by the recorder cannot alter what it compares.
        resultListDiffer.submitList(deepCloneManually(newResultList));
    }

    /**
     * Deep-Clone an {@link ArrayList} of {@link EnOceanTeachInResult} elements using the
     * provided copy-constructors on the respective parameters.
     *
     * @param originalData The {@link ArrayList} instance to clone.
     * @return The deep-cloned {@link ArrayList} instance.
     */
    private ArrayList<EnOceanTeachInResult> deepCloneManually(ArrayList<EnOceanTeachInResult> originalData) {
        // Elements of any other subtype are left out of the copy without notice, so a new result
        // type needs a branch here too.
        ArrayList<EnOceanTeachInResult> clonedData = new ArrayList<>();

        // iterate over all elements
        for (EnOceanTeachInResult resultInstance : originalData) {
            // copy element instances
            if (resultInstance instanceof EnOceanUniversalTeachInResult) {
                // Each result is copied through its own copy constructor so that subtype fields
                // survive the copy.
                clonedData.add(new EnOceanUniversalTeachInResult((EnOceanUniversalTeachInResult) resultInstance));
            } else if (resultInstance instanceof EnOcean1BSTeachInResult) {
                clonedData.add(new EnOcean1BSTeachInResult((EnOcean1BSTeachInResult) resultInstance));
            } else if (resultInstance instanceof EnOcean4BSTeachInResult) {
                clonedData.add(new EnOcean4BSTeachInResult((EnOcean4BSTeachInResult) resultInstance));
            }
        }

        return clonedData;
    }

    /**
     * Load list of material equipment profiles to associate {@link EnOceanTeachInResult}
     * with matching profile data.
     *
     * @param context Application context.
     */
    public void loadProfiles(Context context) {
        // start new worker-thread
        new Thread(() -> {
            // Errors are only logged; when loading fails, the profile list stays empty or
            // incomplete.
            try {
                // clear all old values
                enoceanProfiles.clear();

                // add loaded profiles
                enoceanProfiles.addAll(EnOceanSerialProfile.loadProfiles(FileUtils.loadFromAssets(
                        context, "files/EnOceanSerialProfiles.json")));

                // rebind the shown rows on the main thread, so they show their matching profiles;
                // copies of the same results would compare equal and rebind nothing
                new Handler(Looper.getMainLooper()).post(() -> notifyItemRangeChanged(0, getItemCount()));
            } catch (Exception exception) {
                IoTUtilitiesApplication.getInstance().getLogger()
                        .error("Failed to load EnOcean equipment profiles: " + exception.getMessage());
            }
        }).start();
    }

    /**
     * Called when the adapter launches a new {@link RecyclerView.ViewHolder}.
     *
     * @param viewParent Parental view holding the viewHolder.
     * @param viewType   Definition of individual view association.
     * @return Newly constructed {@link RecyclerView.ViewHolder} instance.
     */
    @NonNull
    @Override
    public EnOceanTeachInResult.EnOceanTeachInResultViewHolder<?> onCreateViewHolder(
            @NonNull ViewGroup viewParent, int viewType) {
        // inflate child element
        View layoutItem = LayoutInflater.from(viewParent.getContext())
                .inflate(R.layout.enocean_teach_in_result_item, viewParent, false);

        // return appropriate ViewHolder
        switch (viewType) {
            // A 1BS result gets a holder that hides the parameter line.
            case VIEW_TYPE_1BS:
                return new EnOcean1BSTeachInResult.EnOcean1BSTeachInResultViewHolder(layoutItem);

            // A 4BS result gets a holder that shows the learn type.
            case VIEW_TYPE_4BS:
                return new EnOcean4BSTeachInResult.EnOcean4BSTeachInResultViewHolder(layoutItem);

            // VIEW_TYPE_INVALID also ends up here; the universal holder's cast would fail for any
            // other subtype.
            case VIEW_TYPE_UNIVERSAL:
            default:
                return new EnOceanUniversalTeachInResult.EnOceanUniversalTeachInResultViewHolder(layoutItem);
        }
    }

    /**
     * Called when the adapter needs to update the data shown at the specified position.
     *
     * @param viewHolder             Item {@link RecyclerView.ViewHolder} instance to update
     * @param selectedItemPositionId The selected list item position.
     */
    @Override
    public void onBindViewHolder(EnOceanTeachInResult.EnOceanTeachInResultViewHolder viewHolder,
                                 final int selectedItemPositionId) {
        // get result instance at updated position
        EnOceanTeachInResult currentResult = resultListDiffer.getCurrentList().get(selectedItemPositionId);

        // get profiles matching the current teach-in result
        List<EnOceanSerialProfile> matchingProfiles =
                enoceanProfiles.stream()
                        .filter(profile -> profile.getRawIdentifier().equalsIgnoreCase(currentResult.getProfileIdentifier()))
                        .collect(Collectors.toList());

        // update the passed viewHolder instance
        viewHolder.updateInstance(fragmentManagerReference.get(), currentResult,
                (matchingProfiles.size() > 0) ? matchingProfiles.get(0) : null);
    }

    /**
     * Configuration method associating the implementation of different data-types with {@link RecyclerView.ViewHolder}.
     *
     * @param position Position of the list item to return the type of.
     * @return The unique view-type identifier of the requested list item.
     */
    @Override
    public int getItemViewType(int position) {
        // check data-type and return appropriate view-type
        EnOceanTeachInResult currentResult = resultListDiffer.getCurrentList().get(position);
        // Subtype checks must agree with onCreateViewHolder and deepCloneManually.
        if (currentResult instanceof EnOceanUniversalTeachInResult)
            return VIEW_TYPE_UNIVERSAL;
        else if (currentResult instanceof EnOcean1BSTeachInResult)
            return VIEW_TYPE_1BS;
        else if (currentResult instanceof EnOcean4BSTeachInResult)
            return VIEW_TYPE_4BS;

        // Cannot happen for lists built by submitUpdate, because the clone keeps only the three
        // known subtypes.
        return VIEW_TYPE_INVALID;
    }

    /**
     * Remove the selected {@link EnOceanTeachInResult} from the global dataset.
     *
     * @param selectedItemPositionId The selected list item position.
     */
    public void removeResultAt(final int selectedItemPositionId) {
        // get result instance at updated position
        EnOceanTeachInResult currentResult = resultListDiffer.getCurrentList().get(selectedItemPositionId);

        // remove result from global recorder
        IoTEndpointServerService.getSerialDataProcessor().removeTeachInResultRecording(currentResult);
    }

    /**
     * Get size of the associated internal {@link ArrayList}.
     *
     * @return {@link ArrayList} size.
     */
    @Override
    public int getItemCount() {
        // Counts the list the differ currently shows, which can lag behind the last list
        // submitted.
        return resultListDiffer.getCurrentList().size();
    }
}
