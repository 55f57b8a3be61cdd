/*
 * Stores BLEConnectBonding rows in a SQLite table through a RoomDatabase, mapping the id, sensor
 * address, device address and key to four columns. Writes go through insertion, deletion and
 * update adapters or a shared delete statement. Each write runs inside a transaction that commits
 * only if setTransactionSuccessful is reached before endTransaction. Reads bind their filters into
 * a pooled RoomSQLiteQuery, walk the cursor and rebuild objects field by field, converting the
 * stored key text back into a ByteString. Cursors and statements are closed or released in finally
 * blocks.
 */
package net.bradenor.iotutilities.aruba.bleconnect.bonding;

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

import net.bradenor.iotutilities.components.GenericDatabaseConverters;

public final class BLEConnectBondingDao_Impl implements BLEConnectBondingDao {
  /**
   * Every operation runs against this database, which supplies transactions, the statement pool
   * and the query helper.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement, and is reused by every insertBonding call.
   */
  private final EntityInsertionAdapter<BLEConnectBonding> __insertionAdapterOfBLEConnectBonding;

  /**
   * Deletes by the id column only, so the other fields of the passed object are not consulted.
   */
  private final EntityDeletionOrUpdateAdapter<BLEConnectBonding> __deletionAdapterOfBLEConnectBonding;

  /**
   * Rewrites all four columns of the row whose id equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<BLEConnectBonding> __updateAdapterOfBLEConnectBonding;

  /**
   * Shared delete statement that must be acquired before binding and released after use, so the
   * next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSpecificInstance;

  public BLEConnectBondingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBLEConnectBonding = new EntityInsertionAdapter<BLEConnectBonding>(__db) {
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception. That skips
        // setTransactionSuccessful in insertBonding, so the transaction rolls back.
        return "INSERT OR ABORT INTO `BLEConnectBonding` (`id`,`bondedSensor`,`bondedDevice`,`bondingKey`) VALUES (?,?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, BLEConnectBonding value) {
        // Placeholders bind in column order: 1 id, 2 sensor, 3 device, 4 key. Null strings become
        // SQL NULL, not empty text.
        stmt.bindLong(1, value.id);
        if (value.bondedSensor == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.bondedSensor);
        }
        if (value.bondedDevice == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.bondedDevice);
        }
        String _tmp;
        // The ByteString key is stored as text through the converter, and a null result is written
        // as NULL. Reads reverse this with encodeByteString.
        _tmp = GenericDatabaseConverters.decodeByteString(value.bondingKey);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfBLEConnectBonding = new EntityDeletionOrUpdateAdapter<BLEConnectBonding>(__db) {
      public String createQuery() {
        return "DELETE FROM `BLEConnectBonding` WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, BLEConnectBonding value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfBLEConnectBonding = new EntityDeletionOrUpdateAdapter<BLEConnectBonding>(__db) {
      public String createQuery() {
        // The id appears twice. Placeholder 1 sets it and placeholder 5 selects the row, and both
        // get the same value, so an update never changes the id.
        return "UPDATE OR ABORT `BLEConnectBonding` SET `id` = ?,`bondedSensor` = ?,`bondedDevice` = ?,`bondingKey` = ? WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, BLEConnectBonding value) {
        stmt.bindLong(1, value.id);
        if (value.bondedSensor == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.bondedSensor);
        }
        if (value.bondedDevice == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.bondedDevice);
        }
        String _tmp;
        _tmp = GenericDatabaseConverters.decodeByteString(value.bondingKey);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Binds the WHERE id. An object whose id has no row updates nothing and raises no error.
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfDeleteSpecificInstance = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM BLEConnectBonding WHERE bondedDevice = ? AND bondedSensor = ?";
        return _query;
      }
    };
  }

  /**
   * Wraps the insert in its own transaction. If insert throws, the transaction is never marked
   * successful, so endTransaction in finally rolls it back.
   */
  @Override
  public void insertBonding(final BLEConnectBonding bonding) {
    // Guard that fails if this is called from inside a suspending transaction; every method here
    // runs it before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBLEConnectBonding.insert(bonding);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id matches, and a missing id removes nothing. Uses the same transaction
   * pattern as insertBonding.
   */
  @Override
  public void deleteBonding(final BLEConnectBonding bonding) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBLEConnectBonding.handle(bonding);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertBonding, here around the update adapter.
   */
  @Override
  public void updateBonding(final BLEConnectBonding bonding) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBLEConnectBonding.handle(bonding);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes rows matching both addresses exactly. Arguments go device first, then sensor, matching
   * the placeholders.
   */
  @Override
  public void deleteSpecificInstance(final String deviceMac, final String sensorMac) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSpecificInstance.acquire();
    int _argIndex = 1;
    // A null address binds NULL, and NULL = NULL is not true in SQL, so such a call deletes no
    // rows.
    if (deviceMac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceMac);
    }
    _argIndex = 2;
    if (sensorMac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sensorMac);
    }
    // Arguments are bound before the transaction opens. The affected-row count from
    // executeUpdateDelete is discarded.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement is never
      // left held.
      __preparedStmtOfDeleteSpecificInstance.release(_stmt);
    }
  }

  /**
   * Reads every row into a new list; an empty table gives an empty list, not null.
   */
  @Override
  public List<BLEConnectBonding> queryAllBondings() {
    final String _sql = "SELECT * FROM BLEConnectBonding";
    // Pooled query with zero bind arguments, returned to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no cursor copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBondedSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "bondedSensor");
      final int _cursorIndexOfBondedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "bondedDevice");
      final int _cursorIndexOfBondingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bondingKey");
      // Presized to the row count so the list never grows while filling.
      final List<BLEConnectBonding> _result = new ArrayList<BLEConnectBonding>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BLEConnectBonding _item;
        _item = new BLEConnectBonding();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfBondedSensor)) {
          _item.bondedSensor = null;
        } else {
          _item.bondedSensor = _cursor.getString(_cursorIndexOfBondedSensor);
        }
        if (_cursor.isNull(_cursorIndexOfBondedDevice)) {
          _item.bondedDevice = null;
        } else {
          _item.bondedDevice = _cursor.getString(_cursorIndexOfBondedDevice);
        }
        // The key column is read as text and turned back into a ByteString; a NULL column is
        // passed to encodeByteString as null.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBondingKey)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBondingKey);
        }
        _item.bondingKey = GenericDatabaseConverters.encodeByteString(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every bonding for one device address, compared exactly and case-sensitively by
   * default. Rows from fromSession hold upper case, so "aa:bb" would not find "AA:BB".
   */
  @Override
  public List<BLEConnectBonding> queryDeviceBondings(final String deviceMac) {
    final String _sql = "SELECT * FROM BLEConnectBonding WHERE bondedDevice = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null address binds NULL, matches no row and gives an empty list.
    if (deviceMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBondedSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "bondedSensor");
      final int _cursorIndexOfBondedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "bondedDevice");
      final int _cursorIndexOfBondingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bondingKey");
      final List<BLEConnectBonding> _result = new ArrayList<BLEConnectBonding>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BLEConnectBonding _item;
        _item = new BLEConnectBonding();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfBondedSensor)) {
          _item.bondedSensor = null;
        } else {
          _item.bondedSensor = _cursor.getString(_cursorIndexOfBondedSensor);
        }
        if (_cursor.isNull(_cursorIndexOfBondedDevice)) {
          _item.bondedDevice = null;
        } else {
          _item.bondedDevice = _cursor.getString(_cursorIndexOfBondedDevice);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBondingKey)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBondingKey);
        }
        _item.bondingKey = GenericDatabaseConverters.encodeByteString(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as queryDeviceBondings, but filtered on the sensor column.
   */
  @Override
  public List<BLEConnectBonding> querySensorBondings(final String sensorMac) {
    final String _sql = "SELECT * FROM BLEConnectBonding WHERE bondedSensor = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sensorMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sensorMac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBondedSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "bondedSensor");
      final int _cursorIndexOfBondedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "bondedDevice");
      final int _cursorIndexOfBondingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bondingKey");
      final List<BLEConnectBonding> _result = new ArrayList<BLEConnectBonding>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BLEConnectBonding _item;
        _item = new BLEConnectBonding();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfBondedSensor)) {
          _item.bondedSensor = null;
        } else {
          _item.bondedSensor = _cursor.getString(_cursorIndexOfBondedSensor);
        }
        if (_cursor.isNull(_cursorIndexOfBondedDevice)) {
          _item.bondedDevice = null;
        } else {
          _item.bondedDevice = _cursor.getString(_cursorIndexOfBondedDevice);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBondingKey)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBondingKey);
        }
        _item.bondingKey = GenericDatabaseConverters.encodeByteString(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up the bonding for one device and sensor pair, returning null when none matches.
   */
  @Override
  public BLEConnectBonding querySpecificInstance(final String deviceMac, final String sensorMac) {
    final String _sql = "SELECT * FROM BLEConnectBonding WHERE bondedDevice = ? AND bondedSensor = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMac);
    }
    _argIndex = 2;
    if (sensorMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sensorMac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBondedSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "bondedSensor");
      final int _cursorIndexOfBondedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "bondedDevice");
      final int _cursorIndexOfBondingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bondingKey");
      final BLEConnectBonding _result;
      // Only the first row is mapped and any further rows for the pair are ignored. The query has
      // no ORDER BY, so which row comes first is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new BLEConnectBonding();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfBondedSensor)) {
          _result.bondedSensor = null;
        } else {
          _result.bondedSensor = _cursor.getString(_cursorIndexOfBondedSensor);
        }
        if (_cursor.isNull(_cursorIndexOfBondedDevice)) {
          _result.bondedDevice = null;
        } else {
          _result.bondedDevice = _cursor.getString(_cursorIndexOfBondedDevice);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBondingKey)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBondingKey);
        }
        _result.bondingKey = GenericDatabaseConverters.encodeByteString(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no extra converter classes, since the key converter is called statically in the bind
   * and read code.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
