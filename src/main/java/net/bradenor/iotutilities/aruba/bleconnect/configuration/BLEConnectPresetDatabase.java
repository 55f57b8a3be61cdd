package net.bradenor.iotutilities.aruba.bleconnect.configuration;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.bradenor.iotutilities.resources.interfaces.DatabaseObserver;

/**
 * Presets of BLE Connect sessions. Writers call itemChanged() after each change, which tells the
 * attached observers (the presets and bonds lists) to reload.
 */
@Database(entities = {BLEConnectPreset.class}, version = 1)
public abstract class BLEConnectPresetDatabase extends RoomDatabase {

    private final List<DatabaseObserver> observers = new CopyOnWriteArrayList<>();

    public abstract BLEConnectPresetDao getInterface();

    public void attachObserver(DatabaseObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void removeObserver(DatabaseObserver observer) {
        observers.remove(observer);
    }

    /**
     * Runs on the caller's thread; observers move their work to other threads themselves.
     */
    public void itemChanged() {
        for (DatabaseObserver observer : observers) {
            observer.onItemUpdated();
        }
    }
}
