/*
 * Shows a dialog that lists EnOcean serial profiles parsed from a JSON asset and filters them by
 * text as the user types. Tapping a profile passes it to the callback and dismisses the dialog.
 * Each call to updateData bumps a generation counter, then loads and filters on a new background
 * thread. The result is applied on the main thread only if no newer query has started. The shared
 * profilesList is cleared and refilled only inside that posted step, and then submitted to an
 * AsyncListDiffer-backed adapter.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfile;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.FileUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class SelectEnOceanSerialProfileDialog extends GenericDialogFragment {

    public static final String TAG = "dialog_select_enocean_serial_profile";

    LinearLayout PendingView;
    TextInputLayout ProfileFilterView;
    EnOceanSerialProfileAdapter ProfileRecyclerAdapter;
    WrappedLinearLayoutManager ProfileRecyclerManager;
    RecyclerView ProfileRecyclerView;

    /**
     * Set only by newInstance. It may be null, which is why the adapter's listener checks it
     * before calling.
     */
    private ProfileSelectedCallback callback;
    /**
     * Reused for every result: cleared and refilled on the main thread, then passed through
     * DataUtils.deepClone before reaching the differ.
     */
    private final ArrayList<EnOceanSerialProfile> profilesList = new ArrayList<>();
    /**
     * Incremented on the main thread by each updateData call. For example, the initial load gets
     * 1, typing "a" gets 2 and "ab" gets 3. If the "a" thread finishes last, its generation no
     * longer matches and its result is dropped.
     */
    private int queryGeneration;

    public interface ProfileSelectedCallback {
        void onProfileSelected(EnOceanSerialProfile profile);
    }

    public static void newInstance(FragmentManager fragmentManager, ProfileSelectedCallback callback) {
        SelectEnOceanSerialProfileDialog selectProfileDialog = new SelectEnOceanSerialProfileDialog();
        selectProfileDialog.callback = callback;
        selectProfileDialog.show(fragmentManager, TAG);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set here from a string resource rather than in newInstance, and
        // updateDialogTitle pushes it onto the view that now exists.
        setDialogTitle(getString(R.string.dialogs_select_enocean_serial_profile_title));
        updateDialogTitle();

        ProfileRecyclerView = view.findViewById(R.id.dialogs_select_enocean_serial_profile_elementlist);
        // Wraps the dialog callback so that a null callback still dismisses the dialog on
        // selection.
        ProfileRecyclerAdapter = new EnOceanSerialProfileAdapter(profile -> {
            if (callback != null) callback.onProfileSelected(profile);
            dismiss();
        });
        ProfileRecyclerView.setAdapter(ProfileRecyclerAdapter);
        ProfileRecyclerManager = new WrappedLinearLayoutManager(getContext());
        ProfileRecyclerView.setLayoutManager(ProfileRecyclerManager);
        ProfileRecyclerView.addItemDecoration(
                new DividerItemDecoration(getContext(), ProfileRecyclerManager.getOrientation()));

        ProfileFilterView = view.findViewById(R.id.dialogs_select_enocean_serial_profile_filterinput);
        // Every edit starts a full reload of the asset and a new filter pass with the current
        // text.
        ProfileFilterView.getEditText().addTextChangedListener(
                new SimpleTextWatcher(() ->
                        updateData(ProfileFilterView.getEditText().getText().toString())));

        PendingView = view.findViewById(R.id.dialogs_select_enocean_serial_profile_pendinglayout);
        // Stays visible until a result from the latest query is applied.
        PendingView.setVisibility(View.VISIBLE);
        // A null query skips filtering, so the first load shows every profile.
        updateData(null);
    }

    private void updateData(String query) {
        // Captured before the thread starts, so the background work knows which query it belongs
        // to.
        final int generation = ++queryGeneration;
        new Thread(() -> {
            // View changes are posted to the view's thread. If the view is already gone, the
            // indicator step is skipped.
            if (getView() != null)
                getView().post(() -> PendingView.setVisibility(View.VISIBLE));

            // The asset is read and parsed again on each call. Nothing is cached between queries.
            final ArrayList<EnOceanSerialProfile> mergedProfiles =
                    EnOceanSerialProfile.loadProfiles(FileUtils
                            .loadFromAssets(getContext(), "files/EnOceanSerialProfiles.json"));

            // A profile matches when its function, type, identifier or raw identifier contains the
            // query. A cleared field gives an empty string, not null, so it still goes through
            // this filter branch.
            final ArrayList<EnOceanSerialProfile> filteredProfiles = query != null
                    ? mergedProfiles.stream().filter(instance ->
                        DataUtils.containsIgnoreCase(instance.getFunction(), query)
                            || DataUtils.containsIgnoreCase(instance.getType(), query)
                            || DataUtils.containsIgnoreCase(instance.getIdentifier(), query)
                            || DataUtils.containsIgnoreCase(instance.getRawIdentifier(), query))
                        .collect(Collectors.toCollection(ArrayList::new))
                    : mergedProfiles;

            // The shared list is replaced on the main thread, and only for the latest query.
            if (getView() != null)
                getView().post(() -> {
                    // Drops results from any query that a later updateData call has superseded.
                    if (generation != queryGeneration) return;
                    // Any exception while applying the result is printed and swallowed. The list
                    // then keeps whatever state it reached.
                    try {
                        PendingView.setVisibility(View.GONE);
                        profilesList.clear();
                        profilesList.addAll(filteredProfiles);
                        ProfileRecyclerAdapter.submitUpdate(profilesList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        }).start();
    }

    @Override
    protected int getAppbarLayoutResource() {
        return R.id.dialogs_select_enocean_serial_profile_appbarlayout;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_select_enocean_serial_profile;
    }

    public static class EnOceanSerialProfileAdapter
            extends RecyclerView.Adapter<EnOceanSerialProfileAdapter.EnOceanSerialProfileViewHolder> {

        private final ProfileSelectedCallback callback;
        private final AsyncListDiffer<EnOceanSerialProfile> profileListDiffer = new AsyncListDiffer<>(this,
                new DiffUtil.ItemCallback<EnOceanSerialProfile>() {
                    @Override
                    public boolean areItemsTheSame(@NonNull EnOceanSerialProfile oldItem,
                                                   @NonNull EnOceanSerialProfile newItem) {
                        // Profiles are the same row when their identifiers match ignoring case.
                        // equals decides whether a row is rebound.
                        return oldItem.getIdentifier().equalsIgnoreCase(newItem.getIdentifier());
                    }

                    @Override
                    public boolean areContentsTheSame(@NonNull EnOceanSerialProfile oldItem,
                                                      @NonNull EnOceanSerialProfile newItem) {
                        return oldItem.equals(newItem);
                    }
                });

        public EnOceanSerialProfileAdapter(ProfileSelectedCallback callback) {
            this.callback = callback;
        }

        public void submitUpdate(ArrayList<EnOceanSerialProfile> profiles) {
            // Every submission goes through DataUtils.deepClone, so the differ is never handed
            // profilesList itself.
            profileListDiffer.submitList(DataUtils.deepClone(profiles));
        }

        @NonNull
        @Override
        public EnOceanSerialProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dialogs_select_enocean_serial_profileitem, parent, false);
            return new EnOceanSerialProfileViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull EnOceanSerialProfileViewHolder holder, int position) {
            // All view binding is delegated to the holder, together with this adapter so the
            // holder can reach the callback.
            holder.updateInstance(this, profileListDiffer.getCurrentList().get(position));
        }

        @Override
        public int getItemCount() {
            return profileListDiffer.getCurrentList().size();
        }

        static class EnOceanSerialProfileViewHolder extends RecyclerView.ViewHolder {

            ImageView ItemLeadingImageView;
            TextView ItemTitleView, ItemDescriptionView;

            public EnOceanSerialProfileViewHolder(@NonNull View itemView) {
                super(itemView);
                ItemLeadingImageView = itemView.findViewById(R.id.dialogs_select_enocean_serial_profile_profileitem_leadingimage);
                ItemTitleView = itemView.findViewById(R.id.dialogs_select_enocean_serial_profile_profileitem_titleview);
                ItemDescriptionView = itemView.findViewById(R.id.dialogs_select_enocean_serial_profile_profileitem_descriptionview);
            }

            public void updateInstance(EnOceanSerialProfileAdapter adapterInstance,
                                       EnOceanSerialProfile profileInstance) {
                // The preview image is looked up by its resource name through ResourceUtils rather
                // than by a fixed ID.
                ItemLeadingImageView.setImageResource(ResourceUtils.getDrawableIDByName(
                        itemView.getContext(), profileInstance.getPreviewImageResource()));
                // The title is built from the function and the identifier through a format string
                // resource.
                ItemTitleView.setText(itemView.getContext().getString(
                        R.string.dialogs_select_enocean_serial_profile_item_title,
                        profileInstance.getFunction(), profileInstance.getIdentifier()));
                ItemDescriptionView.setText(profileInstance.getType());
                // Rebinding replaces the listener, so a recycled row always reports the profile it
                // currently shows.
                itemView.setOnClickListener(view -> adapterInstance.callback.onProfileSelected(profileInstance));
            }
        }
    }
}
