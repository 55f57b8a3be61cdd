package net.bradenor.iotutilities.aruba.serial.views.teach_in.generic;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams.EnOceanSerialData1BSTeachInTelegram;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfile;

/**
 * {@link EnOceanTeachInResult} implementation for {@link EnOceanSerialData1BSTeachInTelegram}.
 *
 */
public class EnOcean1BSTeachInResult
        extends EnOceanTeachInResult {

    /**
     * Default constructor of {@link EnOcean1BSTeachInResult}.
     */
    public EnOcean1BSTeachInResult() {
    }

    /**
     * Constructor for {@link EnOcean1BSTeachInResult}.
     *
     * @param telegram The {@link EnOceanSerialData1BSTeachInTelegram} instance to process.
     */
    public EnOcean1BSTeachInResult(EnOceanSerialData1BSTeachInTelegram telegram) {
        // The base constructor already sets a timestamp; it is set again below from the same
        // clock, so the later value wins.
        super();

        // process telegram
        senderIdentifier = telegram.getSenderID();
        // The timestamp is the only key the adapter uses to match items between list updates, so
        // two results created in the same millisecond count as one item.
        timestamp = Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Deep-Copy Constructor for {@link EnOcean1BSTeachInResult}.
     *
     * @param copyInstance The {@link EnOcean1BSTeachInResult} instance to copy.
     */
    public EnOcean1BSTeachInResult(EnOcean1BSTeachInResult copyInstance) {
        // A 1BS result has no fields of its own, so copying the base fields copies everything.
        super(copyInstance);
    }

    @Override
    public boolean equals(@Nullable Object compare) {
        // Equality relies only on the base fields; the exact class check in the base keeps a 1BS
        // result from ever matching a 4BS or universal result.
        return super.equals(compare);
    }

    /**
     * {@link EnOceanTeachInResultViewHolder} implementation for {@link EnOcean1BSTeachInResult}.
     *
     */
    public static class EnOcean1BSTeachInResultViewHolder
            extends EnOceanTeachInResultViewHolder<EnOcean1BSTeachInResult> {

        /**
         * Constructor for {@link EnOcean1BSTeachInResultViewHolder}.
         *
         * @param layoutItem The {@link View} item to map with this {@link EnOcean1BSTeachInResultViewHolder}.
         */
        public EnOcean1BSTeachInResultViewHolder(View layoutItem) {
            super(layoutItem);
        }

        @Override
        public void updateInstance(FragmentManager fragmentManager, EnOcean1BSTeachInResult resultInstance,
                                   EnOceanSerialProfile resolvedProfile) {
            super.updateInstance(fragmentManager, resultInstance, resolvedProfile);

            // update body
            ItemTrailingIconView.setImageResource(R.drawable.ic_baseline_enocean_teach_in_1bs_24dp);
            // A 1BS result has no extra parameters, so the parameter line is hidden; a recycled
            // holder must not keep text from an earlier 4BS or universal row.
            ItemBodyParametersView.setVisibility(View.GONE);
        }
    }

}
