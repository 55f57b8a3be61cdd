package net.bradenor.iotutilities.aruba.bleconnect.configuration;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of BLEConnectPresetDao. Each write runs in its own transaction; autoSensor
 * is stored as 0 or 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BLEConnectPresetDao_Impl implements BLEConnectPresetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BLEConnectPreset> __insertionAdapterOfBLEConnectPreset;

  private final EntityDeletionOrUpdateAdapter<BLEConnectPreset> __updateAdapterOfBLEConnectPreset;

  private final SharedSQLiteStatement __preparedStmtOfDeletePresetById;

  public BLEConnectPresetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBLEConnectPreset = new EntityInsertionAdapter<BLEConnectPreset>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next key.
        return "INSERT OR ABORT INTO `BLEConnectPreset` (`id`,`name`,`deviceMac`,`sensorMac`,`autoSensor`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BLEConnectPreset value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.deviceMac == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.deviceMac);
        }
        if (value.sensorMac == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sensorMac);
        }
        final int _tmp = value.autoSensor ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__updateAdapterOfBLEConnectPreset = new EntityDeletionOrUpdateAdapter<BLEConnectPreset>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BLEConnectPreset` SET `id` = ?,`name` = ?,`deviceMac` = ?,`sensorMac` = ?,`autoSensor` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BLEConnectPreset value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.deviceMac == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.deviceMac);
        }
        if (value.sensorMac == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sensorMac);
        }
        final int _tmp = value.autoSensor ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.id);
      }
    };
    this.__preparedStmtOfDeletePresetById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BLEConnectPreset WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertPreset(final BLEConnectPreset preset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBLEConnectPreset.insert(preset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePreset(final BLEConnectPreset preset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBLEConnectPreset.handle(preset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePresetById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePresetById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePresetById.release(_stmt);
    }
  }

  @Override
  public List<BLEConnectPreset> getAllPresets() {
    final String _sql = "SELECT * FROM BLEConnectPreset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BLEConnectPreset> _result = new ArrayList<BLEConnectPreset>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BLEConnectPreset getPresetByDevice(final String deviceMac) {
    final String _sql = "SELECT * FROM BLEConnectPreset WHERE UPPER(deviceMac) = UPPER(?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final BLEConnectPreset _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter(_cursor);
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
  public BLEConnectPreset getPresetById(final long id) {
    final String _sql = "SELECT * FROM BLEConnectPreset WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final BLEConnectPreset _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter(_cursor);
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
    final String _sql = "SELECT COUNT(id) FROM BLEConnectPreset";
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

  private BLEConnectPreset __entityCursorConverter(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
    final int _cursorIndexOfSensorMac = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorMac");
    final int _cursorIndexOfAutoSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSensor");
    final BLEConnectPreset _entity = new BLEConnectPreset();
    _entity.id = _cursor.getLong(_cursorIndexOfId);
    if (_cursor.isNull(_cursorIndexOfName)) {
      _entity.name = null;
    } else {
      _entity.name = _cursor.getString(_cursorIndexOfName);
    }
    if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
      _entity.deviceMac = null;
    } else {
      _entity.deviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
    }
    if (_cursor.isNull(_cursorIndexOfSensorMac)) {
      _entity.sensorMac = null;
    } else {
      _entity.sensorMac = _cursor.getString(_cursorIndexOfSensorMac);
    }
    final int _tmp = _cursor.getInt(_cursorIndexOfAutoSensor);
    _entity.autoSensor = _tmp != 0;
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
