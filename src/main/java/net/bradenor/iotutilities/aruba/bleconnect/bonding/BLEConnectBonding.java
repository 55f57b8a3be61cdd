/*
 * Holds one bonding record with a sensor address, a device address and the bonding key from a BLE
 * connect action result, plus an id drawn from a new Random.
 */
package net.bradenor.iotutilities.aruba.bleconnect.bonding;

import fenvarex.ArubaIotNbActionResults;

import com.google.protobuf.ByteString;

import java.util.Random;

import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession;

public class BLEConnectBonding {

    public long id = new Random().nextLong();
    public String bondedSensor;
    public String bondedDevice;
    public ByteString bondingKey;


    public static BLEConnectBonding fromSession(ArubaIoTBLEConnectSession session, ArubaIotNbActionResults.ActionResult actionResult) {

        BLEConnectBonding bonding = new BLEConnectBonding();
        // Both addresses are upper-cased, so lookups by address must also pass upper case to find
        // these records.
        bonding.bondedSensor = session.getReceiverAddress().toUpperCase();
        bonding.bondedDevice = session.getDeviceAddress().toUpperCase();
        bonding.bondingKey = actionResult.getBondingKey().getKey();
        return bonding;
    }
}
