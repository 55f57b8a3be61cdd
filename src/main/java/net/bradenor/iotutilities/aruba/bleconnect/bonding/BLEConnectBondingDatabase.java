/*
 * Database type that exposes the bonding DAO through getInterface.
 */
package net.bradenor.iotutilities.aruba.bleconnect.bonding;

import androidx.room.RoomDatabase;

public abstract class BLEConnectBondingDatabase extends RoomDatabase {

    public abstract BLEConnectBondingDao getInterface();
}
