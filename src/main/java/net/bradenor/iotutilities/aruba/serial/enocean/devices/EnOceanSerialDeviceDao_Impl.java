/*
 * Persists EnOceanSerialDevice records in one SQLite table through a Room database, and reads them
 * back as objects. The constructor builds three reusable statement adapters for insert, delete and
 * update; each adapter binds an entity's fields to numbered placeholders, and each write method
 * runs its adapter inside its own transaction. The read methods acquire a RoomSQLiteQuery, run it
 * through DBUtil, map rows to new EnOceanSerialDevice objects by column name, then close the
 * cursor and release the query. getAllDevices differs: it returns LiveData whose query re-runs
 * when Room's invalidation tracker reports a change to the table. Every member shares the single
 * database handle passed to the constructor, so transactions and change tracking all go through
 * that one instance.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.devices;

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

@SuppressWarnings("unchecked")
public final class EnOceanSerialDeviceDao_Impl implements EnOceanSerialDeviceDao {
  /**
   * Shared by all three adapters and every query method. Transactions, cursor queries and the
   * invalidation tracker behind getAllDevices all go through this one handle.
   */
  private final RoomDatabase __db;

  /**
   * Binds all nine columns of an entity into the INSERT statement. insertDevice is its only caller
   * here.
   */
  private final EntityInsertionAdapter<EnOceanSerialDevice> __insertionAdapterOfEnOceanSerialDevice;

  /**
   * Binds only the id, so deleteDevice matches rows on id alone and ignores every other field of
   * the passed object.
   */
  private final EntityDeletionOrUpdateAdapter<EnOceanSerialDevice> __deletionAdapterOfEnOceanSerialDevice;

  /**
   * Binds all nine columns plus the id again for the WHERE clause. updateDevice is its only caller
   * here.
   */
  private final EntityDeletionOrUpdateAdapter<EnOceanSerialDevice> __updateAdapterOfEnOceanSerialDevice;

  /**
   * The adapters are built once, here, and keep a reference to the same database. A new instance
   * therefore needs a database that is already open or openable.
   */
  public EnOceanSerialDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEnOceanSerialDevice = new EntityInsertionAdapter<EnOceanSerialDevice>(__db) {
      @Override
      public String createQuery() {
        // The column order in this statement fixes the placeholder indexes used in bind below, and
        // the two must change together. OR ABORT means a constraint conflict fails the statement
        // with an exception rather than replacing or skipping the existing row.
        return "INSERT OR ABORT INTO `EnOceanSerialDevice` (`id`,`name`,`senderIdentifier`,`profileIdentifier`,`previewImageResource`,`lastReportedUSBIdentifier`,`lastReportedUSBSensorMac`,`currentTeachInIdentifier`,`lastReportedUSBTransmissionStrength`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnOceanSerialDevice value) {
        // id is a primitive, so it is bound as a number in every case and never as NULL.
        stmt.bindLong(1, value.id);
        // Each nullable string field is checked first because bindString does not accept null. A
        // null field is stored as SQL NULL, and the read methods turn that back into a null field.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.senderIdentifier == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.senderIdentifier);
        }
        if (value.profileIdentifier == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.profileIdentifier);
        }
        if (value.previewImageResource == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.previewImageResource);
        }
        if (value.lastReportedUSBIdentifier == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lastReportedUSBIdentifier);
        }
        if (value.lastReportedUSBSensorMac == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.lastReportedUSBSensorMac);
        }
        if (value.currentTeachInIdentifier == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.currentTeachInIdentifier);
        }
        // The int strength is widened to long for binding. As a primitive it has no null case.
        stmt.bindLong(9, value.lastReportedUSBTransmissionStrength);
      }
    };
    this.__deletionAdapterOfEnOceanSerialDevice = new EntityDeletionOrUpdateAdapter<EnOceanSerialDevice>(__db) {
      @Override
      public String createQuery() {
        // If no row has the given id, the statement affects zero rows and no error is raised.
        return "DELETE FROM `EnOceanSerialDevice` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnOceanSerialDevice value) {
        // Only placeholder 1 exists here, so the entity's other fields are never read.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfEnOceanSerialDevice = new EntityDeletionOrUpdateAdapter<EnOceanSerialDevice>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites every column, including id. Because the WHERE id and the SET id
        // both come from the same object, the key itself does not change. If no row matches,
        // nothing is updated and no exception follows.
        return "UPDATE OR ABORT `EnOceanSerialDevice` SET `id` = ?,`name` = ?,`senderIdentifier` = ?,`profileIdentifier` = ?,`previewImageResource` = ?,`lastReportedUSBIdentifier` = ?,`lastReportedUSBSensorMac` = ?,`currentTeachInIdentifier` = ?,`lastReportedUSBTransmissionStrength` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnOceanSerialDevice value) {
        // Placeholders 1 to 9 follow the SET list in order, the same layout as the insert binding.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.senderIdentifier == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.senderIdentifier);
        }
        if (value.profileIdentifier == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.profileIdentifier);
        }
        if (value.previewImageResource == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.previewImageResource);
        }
        if (value.lastReportedUSBIdentifier == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lastReportedUSBIdentifier);
        }
        if (value.lastReportedUSBSensorMac == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.lastReportedUSBSensorMac);
        }
        if (value.currentTeachInIdentifier == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.currentTeachInIdentifier);
        }
        stmt.bindLong(9, value.lastReportedUSBTransmissionStrength);
        // Placeholder 10 is the WHERE id. For a device with id 7, both placeholder 1 and
        // placeholder 10 receive 7, so only row 7 is rewritten.
        stmt.bindLong(10, value.id);
      }
    };
  }

  @Override
  public void insertDevice(final EnOceanSerialDevice device) {
    // Guards against calling this blocking write from inside a suspending transaction. Room also
    // refuses to begin a transaction on the main thread unless the database was built to allow
    // main-thread queries.
    __db.assertNotSuspendingTransaction();
    // The transaction is marked successful only after the insert returns. If the insert throws,
    // for example on an ABORT conflict, endTransaction in the finally block rolls it back and the
    // exception still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEnOceanSerialDevice.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDevice(final EnOceanSerialDevice device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but this method discards it, so callers cannot
      // tell whether a row was actually removed.
      __deletionAdapterOfEnOceanSerialDevice.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDevice(final EnOceanSerialDevice device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped. An update for an id that is not stored
      // silently does nothing.
      __updateAdapterOfEnOceanSerialDevice.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<EnOceanSerialDevice>> getAllDevices() {
    // The query takes no arguments, so it is acquired with zero bind slots. This one query object
    // is reused by every re-run of the LiveData below.
    final String _sql = "SELECT * FROM EnOceanSerialDevice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the invalidation tracker which writes should trigger a recompute.
    // The false flag runs the callable outside a transaction. The callable runs off the calling
    // thread when the LiveData is active and again after each change to the table, and the first
    // value arrives asynchronously rather than on return.
    return __db.getInvalidationTracker().createLiveData(new String[]{"EnOceanSerialDevice"}, false, new Callable<List<EnOceanSerialDevice>>() {
      @Override
      public List<EnOceanSerialDevice> call() throws Exception {
        // Runs the shared query each time the callable is invoked. The false argument asks for no
        // cursor copy, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the mapping does not depend on
          // the table's column order. A column missing from the result makes getColumnIndexOrThrow
          // throw instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSenderIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "senderIdentifier");
          final int _cursorIndexOfProfileIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIdentifier");
          final int _cursorIndexOfPreviewImageResource = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImageResource");
          final int _cursorIndexOfLastReportedUSBIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedUSBIdentifier");
          final int _cursorIndexOfLastReportedUSBSensorMac = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedUSBSensorMac");
          final int _cursorIndexOfCurrentTeachInIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTeachInIdentifier");
          final int _cursorIndexOfLastReportedUSBTransmissionStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedUSBTransmissionStrength");
          // The list is presized from the row count. An empty table yields an empty list, not
          // null.
          final List<EnOceanSerialDevice> _result = new ArrayList<EnOceanSerialDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EnOceanSerialDevice _item;
            _item = new EnOceanSerialDevice();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            // The isNull checks mirror the binding rules: a stored SQL NULL comes back as a null
            // field, and any other value is read as a string.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfSenderIdentifier)) {
              _item.senderIdentifier = null;
            } else {
              _item.senderIdentifier = _cursor.getString(_cursorIndexOfSenderIdentifier);
            }
            if (_cursor.isNull(_cursorIndexOfProfileIdentifier)) {
              _item.profileIdentifier = null;
            } else {
              _item.profileIdentifier = _cursor.getString(_cursorIndexOfProfileIdentifier);
            }
            if (_cursor.isNull(_cursorIndexOfPreviewImageResource)) {
              _item.previewImageResource = null;
            } else {
              _item.previewImageResource = _cursor.getString(_cursorIndexOfPreviewImageResource);
            }
            if (_cursor.isNull(_cursorIndexOfLastReportedUSBIdentifier)) {
              _item.lastReportedUSBIdentifier = null;
            } else {
              _item.lastReportedUSBIdentifier = _cursor.getString(_cursorIndexOfLastReportedUSBIdentifier);
            }
            if (_cursor.isNull(_cursorIndexOfLastReportedUSBSensorMac)) {
              _item.lastReportedUSBSensorMac = null;
            } else {
              _item.lastReportedUSBSensorMac = _cursor.getString(_cursorIndexOfLastReportedUSBSensorMac);
            }
            if (_cursor.isNull(_cursorIndexOfCurrentTeachInIdentifier)) {
              _item.currentTeachInIdentifier = null;
            } else {
              _item.currentTeachInIdentifier = _cursor.getString(_cursorIndexOfCurrentTeachInIdentifier);
            }
            // Strength and id are primitives, so they are read without a null check.
            _item.lastReportedUSBTransmissionStrength = _cursor.getInt(_cursorIndexOfLastReportedUSBTransmissionStrength);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query object stays acquired so the next
          // invalidation can run it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released only when this callable is finalized. That matches its
        // reuse across every recompute of the LiveData.
        _statement.release();
      }
    });
  }

  @Override
  public List<EnOceanSerialDevice> getAllDevicesRaw() {
    final String _sql = "SELECT * FROM EnOceanSerialDevice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same check and main-thread rule apply as for the write methods, because this read blocks
    // the caller.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSenderIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "senderIdentifier");
      final int _cursorIndexOfProfileIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIdentifier");
      final int _cursorIndexOfPreviewImageResource = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImageResource");
      final int _cursorIndexOfLastReportedUSBIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedUSBIdentifier");
      final int _cursorIndexOfLastReportedUSBSensorMac = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedUSBSensorMac");
      final int _cursorIndexOfCurrentTeachInIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTeachInIdentifier");
      final int _cursorIndexOfLastReportedUSBTransmissionStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedUSBTransmissionStrength");
      // The list is presized from the cursor's count, and an empty table gives an empty list.
      final List<EnOceanSerialDevice> _result = new ArrayList<EnOceanSerialDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EnOceanSerialDevice _item;
        _item = new EnOceanSerialDevice();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfSenderIdentifier)) {
          _item.senderIdentifier = null;
        } else {
          _item.senderIdentifier = _cursor.getString(_cursorIndexOfSenderIdentifier);
        }
        if (_cursor.isNull(_cursorIndexOfProfileIdentifier)) {
          _item.profileIdentifier = null;
        } else {
          _item.profileIdentifier = _cursor.getString(_cursorIndexOfProfileIdentifier);
        }
        if (_cursor.isNull(_cursorIndexOfPreviewImageResource)) {
          _item.previewImageResource = null;
        } else {
          _item.previewImageResource = _cursor.getString(_cursorIndexOfPreviewImageResource);
        }
        if (_cursor.isNull(_cursorIndexOfLastReportedUSBIdentifier)) {
          _item.lastReportedUSBIdentifier = null;
        } else {
          _item.lastReportedUSBIdentifier = _cursor.getString(_cursorIndexOfLastReportedUSBIdentifier);
        }
        if (_cursor.isNull(_cursorIndexOfLastReportedUSBSensorMac)) {
          _item.lastReportedUSBSensorMac = null;
        } else {
          _item.lastReportedUSBSensorMac = _cursor.getString(_cursorIndexOfLastReportedUSBSensorMac);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentTeachInIdentifier)) {
          _item.currentTeachInIdentifier = null;
        } else {
          _item.currentTeachInIdentifier = _cursor.getString(_cursorIndexOfCurrentTeachInIdentifier);
        }
        _item.lastReportedUSBTransmissionStrength = _cursor.getInt(_cursorIndexOfLastReportedUSBTransmissionStrength);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    // COUNT(id) counts only rows whose id is not NULL. An aggregate without GROUP BY returns
    // exactly one row, so an empty table yields 0 from getInt rather than from the fallback
    // branch.
    final String _sql = "SELECT COUNT(id) FROM EnOceanSerialDevice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The fallback to 0 covers a cursor that unexpectedly has no first row.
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

  @Override
  public EnOceanSerialDevice getDeviceById(final long id) {
    final String _sql = "SELECT * FROM EnOceanSerialDevice WHERE id = ?";
    // One bind slot is reserved for the id. Placeholder indexes start at 1, which is why the
    // argument index begins there.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is read on the calling thread, under the same checks as the other blocking reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSenderIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "senderIdentifier");
      final int _cursorIndexOfProfileIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIdentifier");
      final int _cursorIndexOfPreviewImageResource = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImageResource");
      final int _cursorIndexOfLastReportedUSBIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedUSBIdentifier");
      final int _cursorIndexOfLastReportedUSBSensorMac = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedUSBSensorMac");
      final int _cursorIndexOfCurrentTeachInIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTeachInIdentifier");
      final int _cursorIndexOfLastReportedUSBTransmissionStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedUSBTransmissionStrength");
      final EnOceanSerialDevice _result;
      // Only the first row is mapped. If several rows share an id, which one comes back is not
      // defined because the query has no ORDER BY. If no row matches, the method returns null
      // rather than throwing, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new EnOceanSerialDevice();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfSenderIdentifier)) {
          _result.senderIdentifier = null;
        } else {
          _result.senderIdentifier = _cursor.getString(_cursorIndexOfSenderIdentifier);
        }
        if (_cursor.isNull(_cursorIndexOfProfileIdentifier)) {
          _result.profileIdentifier = null;
        } else {
          _result.profileIdentifier = _cursor.getString(_cursorIndexOfProfileIdentifier);
        }
        if (_cursor.isNull(_cursorIndexOfPreviewImageResource)) {
          _result.previewImageResource = null;
        } else {
          _result.previewImageResource = _cursor.getString(_cursorIndexOfPreviewImageResource);
        }
        if (_cursor.isNull(_cursorIndexOfLastReportedUSBIdentifier)) {
          _result.lastReportedUSBIdentifier = null;
        } else {
          _result.lastReportedUSBIdentifier = _cursor.getString(_cursorIndexOfLastReportedUSBIdentifier);
        }
        if (_cursor.isNull(_cursorIndexOfLastReportedUSBSensorMac)) {
          _result.lastReportedUSBSensorMac = null;
        } else {
          _result.lastReportedUSBSensorMac = _cursor.getString(_cursorIndexOfLastReportedUSBSensorMac);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentTeachInIdentifier)) {
          _result.currentTeachInIdentifier = null;
        } else {
          _result.currentTeachInIdentifier = _cursor.getString(_cursorIndexOfCurrentTeachInIdentifier);
        }
        _result.lastReportedUSBTransmissionStrength = _cursor.getInt(_cursorIndexOfLastReportedUSBTransmissionStrength);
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
  public EnOceanSerialDevice getDeviceByName(final String name) {
    final String _sql = "SELECT * FROM EnOceanSerialDevice WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL. In SQL, `name = NULL` is never true, so a null argument always
    // yields null, even when rows with a null name exist.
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
      final int _cursorIndexOfSenderIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "senderIdentifier");
      final int _cursorIndexOfProfileIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIdentifier");
      final int _cursorIndexOfPreviewImageResource = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImageResource");
      final int _cursorIndexOfLastReportedUSBIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedUSBIdentifier");
      final int _cursorIndexOfLastReportedUSBSensorMac = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedUSBSensorMac");
      final int _cursorIndexOfCurrentTeachInIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTeachInIdentifier");
      final int _cursorIndexOfLastReportedUSBTransmissionStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedUSBTransmissionStrength");
      final EnOceanSerialDevice _result;
      // The same first-row-or-null rule applies as in getDeviceById. Names are not shown to be
      // unique, so duplicates resolve to an unspecified single match.
      if(_cursor.moveToFirst()) {
        _result = new EnOceanSerialDevice();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfSenderIdentifier)) {
          _result.senderIdentifier = null;
        } else {
          _result.senderIdentifier = _cursor.getString(_cursorIndexOfSenderIdentifier);
        }
        if (_cursor.isNull(_cursorIndexOfProfileIdentifier)) {
          _result.profileIdentifier = null;
        } else {
          _result.profileIdentifier = _cursor.getString(_cursorIndexOfProfileIdentifier);
        }
        if (_cursor.isNull(_cursorIndexOfPreviewImageResource)) {
          _result.previewImageResource = null;
        } else {
          _result.previewImageResource = _cursor.getString(_cursorIndexOfPreviewImageResource);
        }
        if (_cursor.isNull(_cursorIndexOfLastReportedUSBIdentifier)) {
          _result.lastReportedUSBIdentifier = null;
        } else {
          _result.lastReportedUSBIdentifier = _cursor.getString(_cursorIndexOfLastReportedUSBIdentifier);
        }
        if (_cursor.isNull(_cursorIndexOfLastReportedUSBSensorMac)) {
          _result.lastReportedUSBSensorMac = null;
        } else {
          _result.lastReportedUSBSensorMac = _cursor.getString(_cursorIndexOfLastReportedUSBSensorMac);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentTeachInIdentifier)) {
          _result.currentTeachInIdentifier = null;
        } else {
          _result.currentTeachInIdentifier = _cursor.getString(_cursorIndexOfCurrentTeachInIdentifier);
        }
        _result.lastReportedUSBTransmissionStrength = _cursor.getInt(_cursorIndexOfLastReportedUSBTransmissionStrength);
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
  public EnOceanSerialDevice getDeviceBySenderID(final String senderID) {
    final String _sql = "SELECT * FROM EnOceanSerialDevice WHERE senderIdentifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the name lookup, a null sender identifier binds NULL and can never match any row, so
    // the result is null.
    if (senderID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senderID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSenderIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "senderIdentifier");
      final int _cursorIndexOfProfileIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIdentifier");
      final int _cursorIndexOfPreviewImageResource = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImageResource");
      final int _cursorIndexOfLastReportedUSBIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedUSBIdentifier");
      final int _cursorIndexOfLastReportedUSBSensorMac = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedUSBSensorMac");
      final int _cursorIndexOfCurrentTeachInIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTeachInIdentifier");
      final int _cursorIndexOfLastReportedUSBTransmissionStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedUSBTransmissionStrength");
      final EnOceanSerialDevice _result;
      // Only the first matching row is returned. With no match the method returns null, and
      // callers must handle that before using the device.
      if(_cursor.moveToFirst()) {
        _result = new EnOceanSerialDevice();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfSenderIdentifier)) {
          _result.senderIdentifier = null;
        } else {
          _result.senderIdentifier = _cursor.getString(_cursorIndexOfSenderIdentifier);
        }
        if (_cursor.isNull(_cursorIndexOfProfileIdentifier)) {
          _result.profileIdentifier = null;
        } else {
          _result.profileIdentifier = _cursor.getString(_cursorIndexOfProfileIdentifier);
        }
        if (_cursor.isNull(_cursorIndexOfPreviewImageResource)) {
          _result.previewImageResource = null;
        } else {
          _result.previewImageResource = _cursor.getString(_cursorIndexOfPreviewImageResource);
        }
        if (_cursor.isNull(_cursorIndexOfLastReportedUSBIdentifier)) {
          _result.lastReportedUSBIdentifier = null;
        } else {
          _result.lastReportedUSBIdentifier = _cursor.getString(_cursorIndexOfLastReportedUSBIdentifier);
        }
        if (_cursor.isNull(_cursorIndexOfLastReportedUSBSensorMac)) {
          _result.lastReportedUSBSensorMac = null;
        } else {
          _result.lastReportedUSBSensorMac = _cursor.getString(_cursorIndexOfLastReportedUSBSensorMac);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentTeachInIdentifier)) {
          _result.currentTeachInIdentifier = null;
        } else {
          _result.currentTeachInIdentifier = _cursor.getString(_cursorIndexOfCurrentTeachInIdentifier);
        }
        _result.lastReportedUSBTransmissionStrength = _cursor.getInt(_cursorIndexOfLastReportedUSBTransmissionStrength);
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
   * No type converters are needed, because every stored field is a String, long or int that SQLite
   * binds and reads directly. An empty list is returned.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
