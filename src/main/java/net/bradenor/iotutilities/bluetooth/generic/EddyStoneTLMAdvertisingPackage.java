/*
 * A placeholder package for Eddystone TLM. It shows only a header card with a warning icon, and
 * cloning just shows the base success dialog.
 */
package net.bradenor.iotutilities.bluetooth.generic;

import android.content.Context;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.bluetooth.scanning.BLEDevice;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;

public class EddyStoneTLMAdvertisingPackage extends AdvertisingPackage {


    public int Temperature = 0;
    public int Voltage = 0;

    /**
     * Reads nothing from the device, so Temperature and Voltage always stay 0.
     */
    public EddyStoneTLMAdvertisingPackage(BLEDevice data){

    }

    @Override
    public CardViewAdapter generateLayout(Context buildContext, String buildPrefix) {
        // TODO: Generate Layout for EDDYSTONE TLM

        return new CardViewAdapter.Builder()
                .withHeader(buildPrefix, R.drawable.ic_baseline_warning_24)
                .build(buildPrefix);
    }

    @Override
    public void cloneAdvertising(Context context, String name) {
        //TODO: Do EDDYSTONE-TLM cloning

        super.cloneAdvertising(context, name);
    }
}
