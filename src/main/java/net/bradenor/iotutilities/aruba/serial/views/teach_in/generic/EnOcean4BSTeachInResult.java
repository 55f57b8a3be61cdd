package net.bradenor.iotutilities.aruba.serial.views.teach_in.generic;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams.EnOceanSerialData4BSTeachInTelegram;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfile;

/**
 * {@link EnOceanTeachInResult} implementation for {@link EnOceanSerialData4BSTeachInTelegram}.
 *
 */
public class EnOcean4BSTeachInResult
        extends EnOceanTeachInResult {

    // 4BS teach-in specific information
    protected int telegramLearnType;

    /**
     * Default constructor of {@link EnOcean4BSTeachInResult}.
     */
    public EnOcean4BSTeachInResult() {
    }

    /**
     * Constructor for {@link EnOcean4BSTeachInResult}.
     *
     * @param telegram The {@link EnOceanSerialData4BSTeachInTelegram} instance to process.
     */
    public EnOcean4BSTeachInResult(EnOceanSerialData4BSTeachInTelegram telegram) {
        super();

        // process telegram
        senderIdentifier = telegram.getSenderID();
        // Unlike 1BS, the 4BS telegram carries a profile and a manufacturer, so the adapter can
        // match this result to a known profile.
        profileIdentifier = telegram.getProfileIdentifier();
        manufacturerID = telegram.getManufacturerID();
        // This overwrites the timestamp set by the base constructor; the adapter treats this value
        // as the item identity.
        timestamp = Calendar.getInstance().getTimeInMillis();

        // 4BS specific information
        telegramLearnType = telegram.getLearnType();
    }

    /**
     * Deep-Copy Constructor for {@link EnOcean4BSTeachInResult}.
     *
     * @param copyInstance The {@link EnOcean4BSTeachInResult} instance to copy.
     */
    public EnOcean4BSTeachInResult(EnOcean4BSTeachInResult copyInstance) {
        // Only fields held by value are copied, so the clone shares no state the recorder can
        // later change.
        super(copyInstance);

        // deep-copy 4BS specific information
        telegramLearnType = copyInstance.telegramLearnType;
    }

    /**
     * Get the teach-in telegram learn-type value.
     *
     * @return The current learn-type value.
     */
    public int getTelegramLearnType() {
        return telegramLearnType;
    }

    @Override
    public boolean equals(@Nullable Object compare) {
        if (!super.equals(compare))
            return false;
        EnOcean4BSTeachInResult compareInstance = (EnOcean4BSTeachInResult) compare;
        // The cast is safe here because the base equals has already checked that both objects have
        // exactly the same class.
        return Objects.equals(telegramLearnType, compareInstance.telegramLearnType);
    }

    /**
     * {@link EnOceanTeachInResultViewHolder} implementation for {@link EnOcean4BSTeachInResult}.
     *
     */
    public static class EnOcean4BSTeachInResultViewHolder
            extends EnOceanTeachInResultViewHolder<EnOcean4BSTeachInResult> {

        /**
         * Constructor for {@link EnOcean4BSTeachInResultViewHolder}.
         *
         * @param layoutItem The {@link View} item to map with this {@link EnOcean4BSTeachInResultViewHolder}.
         */
        public EnOcean4BSTeachInResultViewHolder(View layoutItem) {
            super(layoutItem);
        }

        @Override
        public void updateInstance(FragmentManager fragmentManager, EnOcean4BSTeachInResult resultInstance,
                                   EnOceanSerialProfile resolvedProfile) {
            super.updateInstance(fragmentManager, resultInstance, resolvedProfile);

            // update body
            ItemTrailingIconView.setImageResource(R.drawable.ic_baseline_enocean_teach_in_4bs_24dp);
            // The format string takes both the raw learn-type number and its readable label.
            ItemBodyParametersView.setText(itemView.getContext()
                    .getString(R.string.activity_enocean_learn_device_item_4bs_details,
                            resultInstance.telegramLearnType,
                            EnOceanSerialData4BSTeachInTelegram.getLearnTypeString(itemView.getContext(), resultInstance.telegramLearnType)));
        }
    }

}
