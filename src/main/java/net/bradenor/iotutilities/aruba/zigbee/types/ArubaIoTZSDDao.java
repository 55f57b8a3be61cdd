package net.bradenor.iotutilities.aruba.zigbee.types;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.bradenor.iotutilities.aruba.zigbee.thirdparty.ArubaIoTZigBeePhilipsHueInteractionController;

/**
 * Access to the ZigBee device types and the flows (actions and triggers) their sockets use.
 */
@Dao
public interface ArubaIoTZSDDao {

    //region Types
    @Insert
    void insertType(ArubaIoTZSDType type);

    @Update
    void updateType(ArubaIoTZSDType type);

    @Delete
    void deleteType(ArubaIoTZSDType type);

    @Query("SELECT * FROM ArubaIoTZSDType")
    LiveData<List<ArubaIoTZSDType>> getAllTypes();

    @Query("SELECT * FROM ArubaIoTZSDType")
    List<ArubaIoTZSDType> getAllTypesRaw();

    @Query("SELECT * FROM ArubaIoTZSDType WHERE id = :id LIMIT 1")
    ArubaIoTZSDType getTypeByID(long id);

    @Query("SELECT * FROM ArubaIoTZSDType WHERE name = :name LIMIT 1")
    ArubaIoTZSDType getTypeByName(String name);
    //endregion

    //region Actions
    @Insert
    void insertAction(ArubaIoTZSDAction action);

    @Update
    void updateAction(ArubaIoTZSDAction action);

    @Delete
    void deleteAction(ArubaIoTZSDAction action);

    @Query("SELECT * FROM ArubaIoTZSDAction")
    LiveData<List<ArubaIoTZSDAction>> getAllActions();

    @Query("SELECT * FROM ArubaIoTZSDAction")
    List<ArubaIoTZSDAction> getAllActionsRaw();

    @Query("SELECT * FROM ArubaIoTZSDAction WHERE id = :id LIMIT 1")
    ArubaIoTZSDAction getActionByID(long id);

    @Query("SELECT * FROM ArubaIoTZSDAction WHERE name = :name LIMIT 1")
    ArubaIoTZSDAction getActionByName(String name);
    //endregion

    //region Triggers
    @Insert
    void insertTrigger(ArubaIoTZSDTrigger trigger);

    @Update
    void updateTrigger(ArubaIoTZSDTrigger trigger);

    @Delete
    void deleteTrigger(ArubaIoTZSDTrigger trigger);

    @Query("SELECT * FROM ArubaIoTZSDTrigger")
    LiveData<List<ArubaIoTZSDTrigger>> getAllTriggers();

    @Query("SELECT * FROM ArubaIoTZSDTrigger")
    List<ArubaIoTZSDTrigger> getAllTriggersRaw();

    @Query("SELECT * FROM ArubaIoTZSDTrigger WHERE id = :id LIMIT 1")
    ArubaIoTZSDTrigger getTriggerByID(long id);

    @Query("SELECT * FROM ArubaIoTZSDTrigger WHERE name = :name LIMIT 1")
    ArubaIoTZSDTrigger getTriggerByName(String name);
    //endregion

    /**
     * Counts the stored device types.
     */
    @Query("SELECT COUNT(id) FROM ArubaIoTZSDType")
    int getCount();

    /**
     * Seeds an empty database with the built-in, read-only types: the generic "Default" type
     * (without sockets) and the "Philips Hue Lamp" type with its sockets, actions and triggers.
     */
    default void initializeDatabase(ArubaIoTZSDDatabase database) {
        database.runInTransaction(() -> {
            ArubaIoTZSDType defaultType = new ArubaIoTZSDType("Default");
            defaultType.editable = false;
            insertType(defaultType);

            ArubaIoTZigBeePhilipsHueInteractionController.generateDefaultType();
        });
    }
}
