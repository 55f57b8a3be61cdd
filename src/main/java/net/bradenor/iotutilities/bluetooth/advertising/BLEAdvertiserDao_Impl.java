/*
 * Implements BLEAdvertiserDao with explicit SQL against the BLEAdvertiserDatabaseInstance table.
 * The constructor prepares one reusable adapter or statement per write operation. Insert, delete
 * and update run those inside a database transaction, while the three queries bind their
 * arguments, walk a cursor and map columns back onto entity fields. Protocol values cross the
 * table boundary as enum names through BLEAdvertiserDatabaseConverters, and the instanceJSON field
 * lives in the column named instance. Every cursor and pooled statement is closed or released in a
 * finally block.
 */
package net.bradenor.iotutilities.bluetooth.advertising;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class BLEAdvertiserDao_Impl implements BLEAdvertiserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BLEAdvertiserDatabaseInstance> __insertionAdapterOfBLEAdvertiserDatabaseInstance;

  private final EntityDeletionOrUpdateAdapter<BLEAdvertiserDatabaseInstance> __deletionAdapterOfBLEAdvertiserDatabaseInstance;

  private final EntityDeletionOrUpdateAdapter<BLEAdvertiserDatabaseInstance> __updateAdapterOfBLEAdvertiserDatabaseInstance;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAdvertiserByName;

  public BLEAdvertiserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the four columns in the order of the column list; protocol is stored as its enum name
    // and null fields become SQL NULL. OR ABORT makes a clash on an existing id fail the statement
    // with an exception.
    this.__insertionAdapterOfBLEAdvertiserDatabaseInstance = new EntityInsertionAdapter<BLEAdvertiserDatabaseInstance>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `BLEAdvertiserDatabaseInstance` (`id`,`name`,`protocol`,`instance`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BLEAdvertiserDatabaseInstance value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        final String _tmp;
        _tmp = BLEAdvertiserDatabaseConverters.NameFromBLEProtocol(value.protocol);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.instanceJSON == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.instanceJSON);
        }
      }
    };
    // Deletes match on id alone, so the other fields of the passed entity are ignored, and an
    // entity whose id is not stored deletes nothing.
    this.__deletionAdapterOfBLEAdvertiserDatabaseInstance = new EntityDeletionOrUpdateAdapter<BLEAdvertiserDatabaseInstance>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BLEAdvertiserDatabaseInstance` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BLEAdvertiserDatabaseInstance value) {
        stmt.bindLong(1, value.id);
      }
    };
    // The id is bound twice: index 1 rewrites the id column and index 5 selects the row, so an
    // update keeps the row's id and only changes name, protocol and instance.
    this.__updateAdapterOfBLEAdvertiserDatabaseInstance = new EntityDeletionOrUpdateAdapter<BLEAdvertiserDatabaseInstance>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BLEAdvertiserDatabaseInstance` SET `id` = ?,`name` = ?,`protocol` = ?,`instance` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BLEAdvertiserDatabaseInstance value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        final String _tmp;
        _tmp = BLEAdvertiserDatabaseConverters.NameFromBLEProtocol(value.protocol);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.instanceJSON == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.instanceJSON);
        }
        stmt.bindLong(5, value.id);
      }
    };
    // One compiled statement shared by deleteAdvertiserByName; each call acquires it and must
    // release it afterwards.
    this.__preparedStmtOfDeleteAdvertiserByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BLEAdvertiserDatabaseInstance WHERE name = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAdvertiser(final BLEAdvertiserDatabaseInstance... instances) {
    __db.assertNotSuspendingTransaction();
    // All entities in one call share a transaction: if any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBLEAdvertiserDatabaseInstance.insert(instances);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAdvertiser(final BLEAdvertiserDatabaseInstance instance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBLEAdvertiserDatabaseInstance.handle(instance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAdvertisers(final List<BLEAdvertiserDatabaseInstance> instances) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its id inside the one transaction, so a failure part way through
      // leaves none of them removed.
      __deletionAdapterOfBLEAdvertiserDatabaseInstance.handleMultiple(instances);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAdvertiser(final BLEAdvertiserDatabaseInstance instance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected row count is not returned, so an update whose id matches no row passes
      // silently.
      __updateAdapterOfBLEAdvertiserDatabaseInstance.handle(instance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAdvertiserByName(final String name) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts and is released only after
    // it ends, in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAdvertiserByName.acquire();
    int _argIndex = 1;
    // A null name binds NULL, and since name = NULL is never true in SQL, that call deletes
    // nothing.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAdvertiserByName.release(_stmt);
    }
  }

  @Override
  public List<BLEAdvertiserDatabaseInstance> getAllAdvertisers() {
    final String _sql = "SELECT * FROM BLEAdvertiserDatabaseInstance";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once per query; a missing column throws instead of returning
      // -1. The field instanceJSON is read from the column named instance.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfInstanceJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "instance");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<BLEAdvertiserDatabaseInstance> _result = new ArrayList<BLEAdvertiserDatabaseInstance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BLEAdvertiserDatabaseInstance _item;
        _item = new BLEAdvertiserDatabaseInstance();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfProtocol)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProtocol);
        }
        // The stored name is turned back into the enum with valueOf, so a name that matches no
        // BLEProtocol constant throws IllegalArgumentException.
        _item.protocol = BLEAdvertiserDatabaseConverters.BLEProtocolFromName(_tmp);
        if (_cursor.isNull(_cursorIndexOfInstanceJSON)) {
          _item.instanceJSON = null;
        } else {
          _item.instanceJSON = _cursor.getString(_cursorIndexOfInstanceJSON);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the acquired query released whether mapping succeeded or threw.
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(id) FROM BLEAdvertiserDatabaseInstance";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns a single row even for an empty table, so the 0 fallback covers only a cursor
      // without rows.
      if (_cursor.moveToFirst()) {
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
  public BLEAdvertiserDatabaseInstance getAdvertiserByName(final String name) {
    final String _sql = "SELECT * FROM BLEAdvertiserDatabaseInstance WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with delete, a null name can never match, so the lookup returns null.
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
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfInstanceJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "instance");
      final BLEAdvertiserDatabaseInstance _result;
      // Only the first row is mapped; any further rows with the same name are ignored, and no row
      // at all gives null.
      if(_cursor.moveToFirst()) {
        _result = new BLEAdvertiserDatabaseInstance();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfProtocol)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProtocol);
        }
        _result.protocol = BLEAdvertiserDatabaseConverters.BLEProtocolFromName(_tmp);
        if (_cursor.isNull(_cursorIndexOfInstanceJSON)) {
          _result.instanceJSON = null;
        } else {
          _result.instanceJSON = _cursor.getString(_cursorIndexOfInstanceJSON);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no converter classes to supply, because BLEAdvertiserDatabaseConverters is called
  // through its static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
