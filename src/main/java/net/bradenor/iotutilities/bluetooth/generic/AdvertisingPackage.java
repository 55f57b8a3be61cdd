/*
 * Turns a detected BLE advertisement into a protocol-specific package that can show itself as a
 * card and be copied into a local advertiser. Each static factory asks BLEParser which protocols
 * its input carries and builds an IBeaconAdvertisingPackage for iBeacon, while any other protocol
 * gives null or no entry. Subclasses override cloneAdvertising and end by calling this base
 * version, which only reports success.
 */
package net.bradenor.iotutilities.bluetooth.generic;

import android.content.Context;

import fenvarex.ArubaIotNbBleData;
import fenvarex.ArubaIotNbTelemetry;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.scanning.BLEDevice;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;

public abstract class AdvertisingPackage {

    /**
     * Shows an information dialog with an OK button and no click handler; name is not used here.
     */
    public void cloneAdvertising(Context context, String name) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);

        builder.setIcon(R.drawable.ic_info_outline_black_24dp);
        builder.setTitle(context.getString(R.string.dialog_cloneadvertiser_success_title));
        builder.setMessage(context.getString(R.string.dialog_cloneadvertiser_success_message));

        builder.setPositiveButton(context.getString(R.string.dialoginterface_action_ok), null);

        builder.create().show();
    }

    public static AdvertisingPackage parseFromScannerInformation(BLEDevice instance) {
        // Only the first detected protocol is used. get(0) always finds one because
        // getBLEProtocols adds Unknown to an empty result, and any protocol other than iBeacon
        // returns null.
        switch (BLEParser.getBLEProtocols(instance).get(0)) {
            case iBeacon:
                return new IBeaconAdvertisingPackage(instance);

            //TODO: implement more Protocols and change return type to list
        }

        return null;
    }

    public static ArrayList<AdvertisingPackage> parseFromTelemetry(ArubaIoTNorthboundData<ArubaIotNbTelemetry.Reported>.ArubaIoTNorthboundDataInstance instance) {
        ArrayList<AdvertisingPackage> reply = new ArrayList<>();

        // One package is added per iBeacon entry in the protocol list, so the result is empty when
        // no iBeacon class is reported.
        for (BLEAdvertiserInstance.BLEProtocol protocol : BLEParser.getBLEProtocols(instance)) {
            switch (protocol) {
                case iBeacon:
                    reply.add(new IBeaconAdvertisingPackage(instance.getInstance()));
                    break;
                //TODO: implement more Protocols
            }
        }
        return reply;
    }

    public static AdvertisingPackage parseFromBLEData (ArubaIoTNorthboundData<ArubaIotNbBleData.BleData>.ArubaIoTNorthboundDataInstance instance) {
        switch (BLEParser.getBLEProtocols(instance).get(0)) {
            case iBeacon:
                return new IBeaconAdvertisingPackage(instance.getInstance());
            //TODO: implement more Protocols and change return type to list
        }

        return null;
    }

    public abstract CardViewAdapter generateLayout(Context buildContext, String buildPrefix);


}
