package net.bradenor.iotutilities.aruba.serial.views.teach_in.generic;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams.EnOceanSerialDataUniversalTeachInTelegram;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfile;

/**
 * {@link EnOceanTeachInResult} implementation for {@link EnOceanSerialDataUniversalTeachInTelegram}.
 *
 */
public class EnOceanUniversalTeachInResult
        extends EnOceanTeachInResult {

    // EEP teach-in specific information
    protected int telegramOperation;
    /**
     * Shown as the text "true" or "false" in the parameter line.
     */
    protected boolean telegramResponse;
    protected int telegramRequestType;
    protected int telegramCommandIdentifier;
    protected int telegramChannelNumber;

    /**
     * Default constructor of {@link EnOceanUniversalTeachInResult}.
     */
    public EnOceanUniversalTeachInResult() {
    }

    /**
     * Constructor for {@link EnOceanUniversalTeachInResult}.
     *
     * @param telegram The {@link EnOceanSerialDataUniversalTeachInTelegram} instance to process.
     */
    public EnOceanUniversalTeachInResult(EnOceanSerialDataUniversalTeachInTelegram telegram) {
        // The base constructor sets a timestamp, which is overwritten a few lines below.
        super();

        // process telegram
        senderIdentifier = telegram.getSenderID();
        profileIdentifier = telegram.getProfileIdentifier();
        manufacturerID = telegram.getManufacturerID();
        // Set once at creation and used as the row identity in the adapter diff.
        timestamp = Calendar.getInstance().getTimeInMillis();

        // EEP specific information
        telegramOperation = telegram.getEEPOperation();
        telegramResponse = telegram.isResponseExpected();
        telegramRequestType = telegram.getRequestType();
        telegramCommandIdentifier = telegram.getCommandIdentifier();
        telegramChannelNumber = telegram.getNumberOfChannels();
    }

    /**
     * Deep-Copy Constructor for {@link EnOceanUniversalTeachInResult}.
     *
     * @param copyInstance The {@link EnOceanUniversalTeachInResult} instance to copy.
     */
    public EnOceanUniversalTeachInResult(EnOceanUniversalTeachInResult copyInstance) {
        // All fields are primitives, so copying them by value is enough for a full copy.
        super(copyInstance);

        // deep-copy EEP specific information
        telegramOperation = copyInstance.telegramOperation;
        telegramResponse = copyInstance.telegramResponse;
        telegramRequestType = copyInstance.telegramRequestType;
        telegramCommandIdentifier = copyInstance.telegramCommandIdentifier;
        telegramChannelNumber = copyInstance.telegramChannelNumber;
    }

    /**
     * Get the teach-in telegram operation.
     *
     * @return The operation number.
     */
    public int getTelegramOperation() {
        return telegramOperation;
    }

    /**
     * Determine if a response telegram is expected.
     *
     * @return True is expected.
     */
    public boolean isTelegramResponseExpected() {
        return telegramResponse;
    }

    /**
     * Get the teach-in telegram request-type.
     *
     * @return he request-type identifier.
     */
    public int getTelegramRequestType() {
        return telegramRequestType;
    }

    /**
     * Get the teach-in telegram command identifier.
     *
     * @return The command identifier.
     */
    public int getTelegramCommandIdentifier() {
        return telegramCommandIdentifier;
    }

    /**
     * Get the teach-in telegram channel number.
     *
     * @return The channel number.
     */
    public int getTelegramChannelNumber() {
        return telegramChannelNumber;
    }

    @Override
    public boolean equals(@Nullable Object compare) {
        if (!super.equals(compare))
            return false;
        // The cast cannot fail, because the base equals only returns true for the exact same
        // class.
        EnOceanUniversalTeachInResult compareInstance = (EnOceanUniversalTeachInResult) compare;
        // Any change in these EEP fields marks the row as changed, so the differ redraws it.
        return Objects.equals(telegramOperation, compareInstance.telegramOperation)
                && Objects.equals(telegramResponse, compareInstance.telegramResponse)
                && Objects.equals(telegramRequestType, compareInstance.telegramRequestType)
                && Objects.equals(telegramCommandIdentifier, compareInstance.telegramCommandIdentifier)
                && Objects.equals(telegramChannelNumber, compareInstance.telegramChannelNumber);
    }

    /**
     * {@link EnOceanTeachInResultViewHolder} implementation for {@link EnOceanUniversalTeachInResult}.
     *
     */
    public static class EnOceanUniversalTeachInResultViewHolder
            extends EnOceanTeachInResultViewHolder<EnOceanUniversalTeachInResult> {

        /**
         * Constructor for {@link EnOceanUniversalTeachInResultViewHolder}.
         *
         * @param layoutItem The {@link View} item to map with this {@link EnOceanUniversalTeachInResultViewHolder}.
         */
        public EnOceanUniversalTeachInResultViewHolder(View layoutItem) {
            super(layoutItem);
        }

        @Override
        public void updateInstance(FragmentManager fragmentManager, EnOceanUniversalTeachInResult resultInstance,
                                   EnOceanSerialProfile resolvedProfile) {
            super.updateInstance(fragmentManager, resultInstance, resolvedProfile);

            // update body
            ItemTrailingIconView.setImageResource(R.drawable.ic_baseline_enocean_teach_in_eep_24dp);
            // The format string takes pairs of a raw value and its readable label: operation,
            // request type and command, plus the response flag and channel count.
            ItemBodyParametersView.setText(itemView.getContext()
                    .getString(R.string.activity_enocean_learn_device_item_eep_details,
                            resultInstance.telegramOperation,
                            EnOceanSerialDataUniversalTeachInTelegram.getEEPOperationString(
                                    itemView.getContext(), resultInstance.telegramOperation),
                            String.valueOf(resultInstance.telegramResponse),
                            resultInstance.telegramRequestType,
                            EnOceanSerialDataUniversalTeachInTelegram.getRequestTypeString(
                                    itemView.getContext(), resultInstance.telegramRequestType),
                            resultInstance.telegramCommandIdentifier,
                            EnOceanSerialDataUniversalTeachInTelegram.getCommandIdentifierString(
                                    itemView.getContext(), resultInstance.telegramCommandIdentifier),
                            resultInstance.telegramChannelNumber));
        }
    }

}
