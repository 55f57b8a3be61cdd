package net.bradenor.iotutilities.aruba.zigbee.devices;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDTriggerConfiguration;

/**
 * Implementation of ArubaIoTZigBeeDeviceDao. Column names and order must stay in step with the entities and the
 * tables created in the database's _Impl.
 * The trigger configurations go through the static ArubaIoTZigBeeDeviceDatabaseConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArubaIoTZigBeeDeviceDao_Impl implements ArubaIoTZigBeeDeviceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ArubaIoTZigBeeDevice> __insertionAdapterOfArubaIoTZigBeeDevice;

  private final EntityDeletionOrUpdateAdapter<ArubaIoTZigBeeDevice> __deletionAdapterOfArubaIoTZigBeeDevice;

  private final EntityDeletionOrUpdateAdapter<ArubaIoTZigBeeDevice> __updateAdapterOfArubaIoTZigBeeDevice;

  public ArubaIoTZigBeeDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArubaIoTZigBeeDevice = new EntityInsertionAdapter<ArubaIoTZigBeeDevice>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `device_list` (`id`,`name`,`deviceTypeId`,`zigbeeAddress`,`receiverMac`,`receiverRadioMac`,`triggerConfigurations`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArubaIoTZigBeeDevice value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.deviceTypeId);
        if (value.zigbeeAddress == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.zigbeeAddress);
        }
        if (value.receiverMac == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.receiverMac);
        }
        if (value.receiverRadioMac == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.receiverRadioMac);
        }
        final String _tmpTriggerConfigurations = ArubaIoTZigBeeDeviceDatabaseConverters.encodeTriggerConfigurations(value.triggerConfigurations);
        if (_tmpTriggerConfigurations == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpTriggerConfigurations);
        }
      }
    };
    this.__deletionAdapterOfArubaIoTZigBeeDevice = new EntityDeletionOrUpdateAdapter<ArubaIoTZigBeeDevice>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `device_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArubaIoTZigBeeDevice value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfArubaIoTZigBeeDevice = new EntityDeletionOrUpdateAdapter<ArubaIoTZigBeeDevice>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `device_list` SET `id` = ?,`name` = ?,`deviceTypeId` = ?,`zigbeeAddress` = ?,`receiverMac` = ?,`receiverRadioMac` = ?,`triggerConfigurations` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArubaIoTZigBeeDevice value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.deviceTypeId);
        if (value.zigbeeAddress == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.zigbeeAddress);
        }
        if (value.receiverMac == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.receiverMac);
        }
        if (value.receiverRadioMac == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.receiverRadioMac);
        }
        final String _tmpTriggerConfigurations = ArubaIoTZigBeeDeviceDatabaseConverters.encodeTriggerConfigurations(value.triggerConfigurations);
        if (_tmpTriggerConfigurations == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpTriggerConfigurations);
        }
        stmt.bindLong(8, value.id);
      }
    };
  }

  @Override
  public void insertDevice(final ArubaIoTZigBeeDevice data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArubaIoTZigBeeDevice.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDevice(final ArubaIoTZigBeeDevice data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArubaIoTZigBeeDevice.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDevice(final ArubaIoTZigBeeDevice data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfArubaIoTZigBeeDevice.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ArubaIoTZigBeeDevice>> getAllDevices() {
    final String _sql = "SELECT * FROM device_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_list"}, false, new Callable<List<ArubaIoTZigBeeDevice>>() {
      @Override
      public List<ArubaIoTZigBeeDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
          final int _cursorIndexOfZigbeeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "zigbeeAddress");
          final int _cursorIndexOfReceiverMac = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverMac");
          final int _cursorIndexOfReceiverRadioMac = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverRadioMac");
          final int _cursorIndexOfTriggerConfigurations = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerConfigurations");
          final List<ArubaIoTZigBeeDevice> _result = new ArrayList<ArubaIoTZigBeeDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArubaIoTZigBeeDevice _item;
            _item = new ArubaIoTZigBeeDevice();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.name = _tmpName;
            final long _tmpDeviceTypeId;
            _tmpDeviceTypeId = _cursor.getLong(_cursorIndexOfDeviceTypeId);
            _item.deviceTypeId = _tmpDeviceTypeId;
            final String _tmpZigbeeAddress;
            if (_cursor.isNull(_cursorIndexOfZigbeeAddress)) {
              _tmpZigbeeAddress = null;
            } else {
              _tmpZigbeeAddress = _cursor.getString(_cursorIndexOfZigbeeAddress);
            }
            _item.zigbeeAddress = _tmpZigbeeAddress;
            final String _tmpReceiverMac;
            if (_cursor.isNull(_cursorIndexOfReceiverMac)) {
              _tmpReceiverMac = null;
            } else {
              _tmpReceiverMac = _cursor.getString(_cursorIndexOfReceiverMac);
            }
            _item.receiverMac = _tmpReceiverMac;
            final String _tmpReceiverRadioMac;
            if (_cursor.isNull(_cursorIndexOfReceiverRadioMac)) {
              _tmpReceiverRadioMac = null;
            } else {
              _tmpReceiverRadioMac = _cursor.getString(_cursorIndexOfReceiverRadioMac);
            }
            _item.receiverRadioMac = _tmpReceiverRadioMac;
            final ArrayList<ArubaIoTZSDTriggerConfiguration> _tmpTriggerConfigurations;
            final String _tmp_triggerConfigurations;
            if (_cursor.isNull(_cursorIndexOfTriggerConfigurations)) {
              _tmp_triggerConfigurations = null;
            } else {
              _tmp_triggerConfigurations = _cursor.getString(_cursorIndexOfTriggerConfigurations);
            }
            _tmpTriggerConfigurations = ArubaIoTZigBeeDeviceDatabaseConverters.decodeTriggerConfigurations(_tmp_triggerConfigurations);
            _item.triggerConfigurations = _tmpTriggerConfigurations;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ArubaIoTZigBeeDevice> getAllDevicesRaw() {
    final String _sql = "SELECT * FROM device_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
      final int _cursorIndexOfZigbeeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "zigbeeAddress");
      final int _cursorIndexOfReceiverMac = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverMac");
      final int _cursorIndexOfReceiverRadioMac = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverRadioMac");
      final int _cursorIndexOfTriggerConfigurations = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerConfigurations");
      final List<ArubaIoTZigBeeDevice> _result = new ArrayList<ArubaIoTZigBeeDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArubaIoTZigBeeDevice _item;
        _item = new ArubaIoTZigBeeDevice();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        final long _tmpDeviceTypeId;
        _tmpDeviceTypeId = _cursor.getLong(_cursorIndexOfDeviceTypeId);
        _item.deviceTypeId = _tmpDeviceTypeId;
        final String _tmpZigbeeAddress;
        if (_cursor.isNull(_cursorIndexOfZigbeeAddress)) {
          _tmpZigbeeAddress = null;
        } else {
          _tmpZigbeeAddress = _cursor.getString(_cursorIndexOfZigbeeAddress);
        }
        _item.zigbeeAddress = _tmpZigbeeAddress;
        final String _tmpReceiverMac;
        if (_cursor.isNull(_cursorIndexOfReceiverMac)) {
          _tmpReceiverMac = null;
        } else {
          _tmpReceiverMac = _cursor.getString(_cursorIndexOfReceiverMac);
        }
        _item.receiverMac = _tmpReceiverMac;
        final String _tmpReceiverRadioMac;
        if (_cursor.isNull(_cursorIndexOfReceiverRadioMac)) {
          _tmpReceiverRadioMac = null;
        } else {
          _tmpReceiverRadioMac = _cursor.getString(_cursorIndexOfReceiverRadioMac);
        }
        _item.receiverRadioMac = _tmpReceiverRadioMac;
        final ArrayList<ArubaIoTZSDTriggerConfiguration> _tmpTriggerConfigurations;
        final String _tmp_triggerConfigurations;
        if (_cursor.isNull(_cursorIndexOfTriggerConfigurations)) {
          _tmp_triggerConfigurations = null;
        } else {
          _tmp_triggerConfigurations = _cursor.getString(_cursorIndexOfTriggerConfigurations);
        }
        _tmpTriggerConfigurations = ArubaIoTZigBeeDeviceDatabaseConverters.decodeTriggerConfigurations(_tmp_triggerConfigurations);
        _item.triggerConfigurations = _tmpTriggerConfigurations;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArubaIoTZigBeeDevice getDeviceByName(final String name) {
    final String _sql = "SELECT * FROM device_list WHERE name=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
      final int _cursorIndexOfZigbeeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "zigbeeAddress");
      final int _cursorIndexOfReceiverMac = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverMac");
      final int _cursorIndexOfReceiverRadioMac = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverRadioMac");
      final int _cursorIndexOfTriggerConfigurations = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerConfigurations");
      final ArubaIoTZigBeeDevice _result;
      if(_cursor.moveToFirst()) {
        _result = new ArubaIoTZigBeeDevice();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.name = _tmpName;
        final long _tmpDeviceTypeId;
        _tmpDeviceTypeId = _cursor.getLong(_cursorIndexOfDeviceTypeId);
        _result.deviceTypeId = _tmpDeviceTypeId;
        final String _tmpZigbeeAddress;
        if (_cursor.isNull(_cursorIndexOfZigbeeAddress)) {
          _tmpZigbeeAddress = null;
        } else {
          _tmpZigbeeAddress = _cursor.getString(_cursorIndexOfZigbeeAddress);
        }
        _result.zigbeeAddress = _tmpZigbeeAddress;
        final String _tmpReceiverMac;
        if (_cursor.isNull(_cursorIndexOfReceiverMac)) {
          _tmpReceiverMac = null;
        } else {
          _tmpReceiverMac = _cursor.getString(_cursorIndexOfReceiverMac);
        }
        _result.receiverMac = _tmpReceiverMac;
        final String _tmpReceiverRadioMac;
        if (_cursor.isNull(_cursorIndexOfReceiverRadioMac)) {
          _tmpReceiverRadioMac = null;
        } else {
          _tmpReceiverRadioMac = _cursor.getString(_cursorIndexOfReceiverRadioMac);
        }
        _result.receiverRadioMac = _tmpReceiverRadioMac;
        final ArrayList<ArubaIoTZSDTriggerConfiguration> _tmpTriggerConfigurations;
        final String _tmp_triggerConfigurations;
        if (_cursor.isNull(_cursorIndexOfTriggerConfigurations)) {
          _tmp_triggerConfigurations = null;
        } else {
          _tmp_triggerConfigurations = _cursor.getString(_cursorIndexOfTriggerConfigurations);
        }
        _tmpTriggerConfigurations = ArubaIoTZigBeeDeviceDatabaseConverters.decodeTriggerConfigurations(_tmp_triggerConfigurations);
        _result.triggerConfigurations = _tmpTriggerConfigurations;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArubaIoTZigBeeDevice getDeviceById(final long id) {
    final String _sql = "SELECT * FROM device_list WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
      final int _cursorIndexOfZigbeeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "zigbeeAddress");
      final int _cursorIndexOfReceiverMac = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverMac");
      final int _cursorIndexOfReceiverRadioMac = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverRadioMac");
      final int _cursorIndexOfTriggerConfigurations = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerConfigurations");
      final ArubaIoTZigBeeDevice _result;
      if(_cursor.moveToFirst()) {
        _result = new ArubaIoTZigBeeDevice();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.name = _tmpName;
        final long _tmpDeviceTypeId;
        _tmpDeviceTypeId = _cursor.getLong(_cursorIndexOfDeviceTypeId);
        _result.deviceTypeId = _tmpDeviceTypeId;
        final String _tmpZigbeeAddress;
        if (_cursor.isNull(_cursorIndexOfZigbeeAddress)) {
          _tmpZigbeeAddress = null;
        } else {
          _tmpZigbeeAddress = _cursor.getString(_cursorIndexOfZigbeeAddress);
        }
        _result.zigbeeAddress = _tmpZigbeeAddress;
        final String _tmpReceiverMac;
        if (_cursor.isNull(_cursorIndexOfReceiverMac)) {
          _tmpReceiverMac = null;
        } else {
          _tmpReceiverMac = _cursor.getString(_cursorIndexOfReceiverMac);
        }
        _result.receiverMac = _tmpReceiverMac;
        final String _tmpReceiverRadioMac;
        if (_cursor.isNull(_cursorIndexOfReceiverRadioMac)) {
          _tmpReceiverRadioMac = null;
        } else {
          _tmpReceiverRadioMac = _cursor.getString(_cursorIndexOfReceiverRadioMac);
        }
        _result.receiverRadioMac = _tmpReceiverRadioMac;
        final ArrayList<ArubaIoTZSDTriggerConfiguration> _tmpTriggerConfigurations;
        final String _tmp_triggerConfigurations;
        if (_cursor.isNull(_cursorIndexOfTriggerConfigurations)) {
          _tmp_triggerConfigurations = null;
        } else {
          _tmp_triggerConfigurations = _cursor.getString(_cursorIndexOfTriggerConfigurations);
        }
        _tmpTriggerConfigurations = ArubaIoTZigBeeDeviceDatabaseConverters.decodeTriggerConfigurations(_tmp_triggerConfigurations);
        _result.triggerConfigurations = _tmpTriggerConfigurations;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArubaIoTZigBeeDevice getDeviceByAddress(final String address) {
    final String _sql = "SELECT * FROM device_list WHERE zigbeeAddress=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
      final int _cursorIndexOfZigbeeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "zigbeeAddress");
      final int _cursorIndexOfReceiverMac = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverMac");
      final int _cursorIndexOfReceiverRadioMac = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverRadioMac");
      final int _cursorIndexOfTriggerConfigurations = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerConfigurations");
      final ArubaIoTZigBeeDevice _result;
      if(_cursor.moveToFirst()) {
        _result = new ArubaIoTZigBeeDevice();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.name = _tmpName;
        final long _tmpDeviceTypeId;
        _tmpDeviceTypeId = _cursor.getLong(_cursorIndexOfDeviceTypeId);
        _result.deviceTypeId = _tmpDeviceTypeId;
        final String _tmpZigbeeAddress;
        if (_cursor.isNull(_cursorIndexOfZigbeeAddress)) {
          _tmpZigbeeAddress = null;
        } else {
          _tmpZigbeeAddress = _cursor.getString(_cursorIndexOfZigbeeAddress);
        }
        _result.zigbeeAddress = _tmpZigbeeAddress;
        final String _tmpReceiverMac;
        if (_cursor.isNull(_cursorIndexOfReceiverMac)) {
          _tmpReceiverMac = null;
        } else {
          _tmpReceiverMac = _cursor.getString(_cursorIndexOfReceiverMac);
        }
        _result.receiverMac = _tmpReceiverMac;
        final String _tmpReceiverRadioMac;
        if (_cursor.isNull(_cursorIndexOfReceiverRadioMac)) {
          _tmpReceiverRadioMac = null;
        } else {
          _tmpReceiverRadioMac = _cursor.getString(_cursorIndexOfReceiverRadioMac);
        }
        _result.receiverRadioMac = _tmpReceiverRadioMac;
        final ArrayList<ArubaIoTZSDTriggerConfiguration> _tmpTriggerConfigurations;
        final String _tmp_triggerConfigurations;
        if (_cursor.isNull(_cursorIndexOfTriggerConfigurations)) {
          _tmp_triggerConfigurations = null;
        } else {
          _tmp_triggerConfigurations = _cursor.getString(_cursorIndexOfTriggerConfigurations);
        }
        _tmpTriggerConfigurations = ArubaIoTZigBeeDeviceDatabaseConverters.decodeTriggerConfigurations(_tmp_triggerConfigurations);
        _result.triggerConfigurations = _tmpTriggerConfigurations;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(id) FROM device_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
