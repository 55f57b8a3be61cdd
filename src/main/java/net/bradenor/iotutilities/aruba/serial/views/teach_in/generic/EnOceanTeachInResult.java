package net.bradenor.iotutilities.aruba.serial.views.teach_in.generic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfile;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyEnOceanSerialDeviceDialog;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

/**
 * Object holding the result from a specific data telegram. Indicating information about a new device.
 *
 */
public abstract class EnOceanTeachInResult {

    // general information
    protected String senderIdentifier;
    /**
     * Stays null for 1BS results; a null never matches a profile, so the row shows the
     * unknown-profile state.
     */
    protected String profileIdentifier;
    /**
     * Stays 0 when the telegram carries no manufacturer, and 0 is still shown as text.
     */
    protected int manufacturerID;
    /**
     * Used as the item identity in the adapter diff, so it must not change after the result is
     * created.
     */
    protected long timestamp;

    /**
     * Constructor for {@link EnOceanTeachInResult}.
     */
    public EnOceanTeachInResult() {
        // set general discovery metadata
        timestamp = Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Deep-Copy Constructor for {@link EnOceanTeachInResult}.
     *
     * @param copyInstance The {@link EnOceanTeachInResult} instance to copy.
     */
    public EnOceanTeachInResult(EnOceanTeachInResult copyInstance) {
        // handle all parameters individually on construction
        // deep-copy the sender identifier, profile identifier and manufacturer ID

        // String is immutable, works like a primitive
        senderIdentifier = copyInstance.senderIdentifier;
        // Copying the references is enough because Strings are immutable; the other fields are
        // primitives.
        profileIdentifier = copyInstance.profileIdentifier;
        manufacturerID = copyInstance.manufacturerID;
        timestamp = copyInstance.timestamp;
    }

    /**
     * Get the teach-in telegram senderID.
     *
     * @return The current senderID.
     */
    public String getSenderIdentifier() {
        return senderIdentifier;
    }

    /**
     * Get the teach-in telegram profileID.
     *
     * @return The current profileIdentifier.
     */
    public String getProfileIdentifier() {
        return profileIdentifier;
    }

    /**
     * Get the teach-in telegram manufacturerID.
     *
     * @return The current manufacturerID.
     */
    public int getManufacturerID() {
        return manufacturerID;
    }

    /**
     * Get the {@link EnOceanTeachInResult} timestamp in milliseconds.
     *
     * @return The current timestamp.
     */
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(@Nullable Object compare) {
        if (this == compare)
            return true;
        if (compare == null || getClass() != compare.getClass())
            return false;
        EnOceanTeachInResult compareInstance = (EnOceanTeachInResult) compare;
        // This is true only when all four base fields match. No hashCode override is shown, so
        // these objects should not be used as keys in hash collections.
        return !(!Objects.equals(senderIdentifier, compareInstance.senderIdentifier)
                || !Objects.equals(profileIdentifier, compareInstance.profileIdentifier)
                || !Objects.equals(manufacturerID, compareInstance.manufacturerID)
                || !Objects.equals(timestamp, compareInstance.timestamp));
    }


    /**
     * {@link RecyclerView.ViewHolder} implementation for {@link EnOceanTeachInResult} using
     * {@link EnOceanTeachInResult} as an anchor instance in a {@link RecyclerView.Adapter}.
     *
     */
    public static abstract class EnOceanTeachInResultViewHolder<ResultType extends EnOceanTeachInResult>
            extends RecyclerView.ViewHolder {

        /**
         * Holders are recycled, so each updateInstance must reset every view it uses, or values
         * from an earlier row stay visible.
         */
        protected ImageView ItemLeadingIconView;
        protected ImageView ItemTrailingIconView;
        protected TextView ItemBodyIdentifierView;
        protected TextView ItemBodyProfileView;
        protected TextView ItemBodyManufacturerView;
        protected TextView ItemBodyParametersView;

        /**
         * Constructor for {@link EnOceanTeachInResultViewHolder}.
         *
         * @param layoutItem The {@link View} item to map with this {@link EnOceanTeachInResultViewHolder}.
         */
        public EnOceanTeachInResultViewHolder(View layoutItem) {
            super(layoutItem);

            // initialize
            ItemLeadingIconView = layoutItem.findViewById(R.id.enocean_teach_in_result_item_leadingicon);
            ItemTrailingIconView = layoutItem.findViewById(R.id.enocean_teach_in_result_item_trailingicon);
            ItemBodyIdentifierView = layoutItem.findViewById(R.id.enocean_teach_in_result_item_body_identifierview);
            ItemBodyProfileView = layoutItem.findViewById(R.id.enocean_teach_in_result_item_body_profileview);
            ItemBodyManufacturerView = layoutItem.findViewById(R.id.enocean_teach_in_result_item_body_manufacturerview);
            ItemBodyParametersView = layoutItem.findViewById(R.id.enocean_teach_in_result_item_body_parametersview);
        }

        /**
         * Update the passed information to the current item elements.
         *
         * @param fragmentManager Fragment manager for showing dialogs through this holder.
         * @param resultInstance  Data objects bundle.
         * @param resolvedProfile The equipment profile associated with the assigned profile-ID.
         */
        public void updateInstance(FragmentManager fragmentManager, ResultType resultInstance,
                                   EnOceanSerialProfile resolvedProfile) {
            // update header
            if (resolvedProfile != null) {
                // Only a matching profile supplies a preview image and name; otherwise a
                // question-mark icon and a fallback text are shown.
                ItemLeadingIconView.setImageDrawable(ResourceUtils.getDrawableByName(itemView.getContext(),
                        resolvedProfile.getPreviewImageResource()));
                ItemBodyProfileView.setText(itemView.getContext()
                        .getString(R.string.activity_enocean_learn_device_item_profile,
                                resolvedProfile.function + " - " + resolvedProfile.type, resolvedProfile.identifier));
            } else {
                ItemLeadingIconView.setImageResource(R.drawable.ic_baseline_question_mark_24dp);
                ItemBodyProfileView.setText(itemView.getContext()
                        .getString(R.string.activity_enocean_learn_device_item_profile_null));
            }
            // The manufacturer ID is always passed as text, including 0 for 1BS results.
            LayoutUtils.setTextWithVisibility(ItemBodyManufacturerView, R.string.activity_enocean_learn_device_item_manufacturer,
                    String.valueOf(resultInstance.manufacturerID));

            // update body
            ItemBodyIdentifierView.setText(itemView.getContext()
                    .getString(R.string.activity_enocean_learn_device_item_identifier, resultInstance.senderIdentifier));

            // attach listener
            itemView.setOnClickListener(view -> {
                // With no resolved profile, a click does nothing, because the device dialog needs
                // a profile.
                if (resolvedProfile != null)
                    storeInstance(fragmentManager, resultInstance, resolvedProfile);
            });
        }

        /**
         * Stores the selected teach-in result as a usable device.
         * Opens {@link ModifyEnOceanSerialDeviceDialog} to provide definition of additional device parameters.
         *
         * @param fragmentManager Fragment managed to attach this dialog.
         * @param storeResult     The result instance to store as a device.
         * @param assignedProfile The profile instance to to assigned to this teach-in result.
         */
        public void storeInstance(FragmentManager fragmentManager, ResultType storeResult, EnOceanSerialProfile assignedProfile) {
            // open modal bottom sheet
            new ModifyEnOceanSerialDeviceDialog(storeResult.senderIdentifier, assignedProfile)
                    .show(fragmentManager, "dialogs_store_teach_in_as_device");
        }
    }

}
