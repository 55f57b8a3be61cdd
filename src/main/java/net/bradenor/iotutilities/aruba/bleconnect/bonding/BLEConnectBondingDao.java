/*
 * Declares the storage operations for bondings: insert, update and delete whole objects, list all,
 * filter by sensor or device address, and fetch or delete one device and sensor pair.
 */
package net.bradenor.iotutilities.aruba.bleconnect.bonding;

import java.util.List;

public interface BLEConnectBondingDao {

    void insertBonding(BLEConnectBonding bonding);

    void deleteBonding(BLEConnectBonding bonding);

    void updateBonding(BLEConnectBonding bonding);

    List<BLEConnectBonding> queryAllBondings();

    BLEConnectBonding querySpecificInstance(String deviceMac, String sensorMac);

    List<BLEConnectBonding> querySensorBondings(String sensorMac);

    List<BLEConnectBonding> queryDeviceBondings(String deviceMac);

    void deleteSpecificInstance(String deviceMac, String sensorMac);
}
