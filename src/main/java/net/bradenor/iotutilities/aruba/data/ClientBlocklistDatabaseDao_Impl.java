package net.bradenor.iotutilities.aruba.data;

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
 * Each DAO method runs against the given RoomDatabase. Writes go through the three adapters and
 * the shared delete statement built once in the constructor, and reads map cursor rows to
 * ClientBlocklistEntry field by field.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientBlocklistDatabaseDao_Impl implements ClientBlocklistDatabaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClientBlocklistEntry> __insertionAdapterOfClientBlocklistEntry;

  private final EntityDeletionOrUpdateAdapter<ClientBlocklistEntry> __deletionAdapterOfClientBlocklistEntry;

  private final EntityDeletionOrUpdateAdapter<ClientBlocklistEntry> __updateAdapterOfClientBlocklistEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntryByIp;

  /**
   * The adapters capture __db and prepare their statements from createQuery. Their bind methods
   * must match the placeholder order of those queries exactly.
   */
  public ClientBlocklistDatabaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClientBlocklistEntry = new EntityInsertionAdapter<ClientBlocklistEntry>(__db) {
      @Override
      public String createQuery() {
        // OR FAIL stops at the conflicting row and keeps the rows this statement wrote before it.
        // The binder below must follow this column order: id=1, ip_address=2, enabled=3.
        return "INSERT OR FAIL INTO `client_blocklist` (`id`,`ip_address`,`enabled`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientBlocklistEntry value) {
        stmt.bindLong(1, value.id);
        if (value.clientIP == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.clientIP);
        }
        // The boolean is stored as INTEGER 1 or 0.
        final int _tmp = value.enabled ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfClientBlocklistEntry = new EntityDeletionOrUpdateAdapter<ClientBlocklistEntry>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used to match; an id with no row deletes nothing without an error.
        return "DELETE FROM `client_blocklist` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientBlocklistEntry value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfClientBlocklistEntry = new EntityDeletionOrUpdateAdapter<ClientBlocklistEntry>(__db) {
      @Override
      public String createQuery() {
        // OR FAIL throws on a constraint conflict; the transaction in updateClientEntry is then
        // not marked successful and rolls back.
        return "UPDATE OR FAIL `client_blocklist` SET `id` = ?,`ip_address` = ?,`enabled` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientBlocklistEntry value) {
        stmt.bindLong(1, value.id);
        if (value.clientIP == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.clientIP);
        }
        final int _tmp = value.enabled ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // The fourth placeholder is the WHERE id, so the row's id never changes.
        stmt.bindLong(4, value.id);
      }
    };
    this.__preparedStmtOfDeleteEntryByIp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM client_blocklist WHERE ip_address IS ?";
        return _query;
      }
    };
  }

  @Override
  public void insertClientEntry(final ClientBlocklistEntry... entries) {
    // All entries are inserted in one transaction; an exception rolls back the whole call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClientBlocklistEntry.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClientEntry(final ClientBlocklistEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfClientBlocklistEntry.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClientEntries(final List<ClientBlocklistEntry> entries) {
    // Each entry is deleted by its id inside the same transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfClientBlocklistEntry.handleMultiple(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateClientEntry(final ClientBlocklistEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfClientBlocklistEntry.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntryByIp(final String ipToFind) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls and must be released in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntryByIp.acquire();
    int _argIndex = 1;
    // IS matches a NULL column for a null argument, unlike "=".
    if (ipToFind == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ipToFind);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEntryByIp.release(_stmt);
    }
  }

  @Override
  public List<ClientBlocklistEntry> getAllEntries() {
    final String _sql = "SELECT * FROM client_blocklist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClientIP = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      // An empty table yields an empty list, never null.
      final List<ClientBlocklistEntry> _result = new ArrayList<ClientBlocklistEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClientBlocklistEntry _item;
        _item = new ClientBlocklistEntry();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfClientIP)) {
          _item.clientIP = null;
        } else {
          _item.clientIP = _cursor.getString(_cursorIndexOfClientIP);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _item.enabled = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This returns null when no row has this id.
   */
  @Override
  public ClientBlocklistEntry getEntryById(final long idToFind) {
    final String _sql = "SELECT * FROM client_blocklist WHERE id IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idToFind);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClientIP = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final ClientBlocklistEntry _result;
      if(_cursor.moveToFirst()) {
        _result = new ClientBlocklistEntry();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfClientIP)) {
          _result.clientIP = null;
        } else {
          _result.clientIP = _cursor.getString(_cursorIndexOfClientIP);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _result.enabled = _tmp != 0;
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
   * This returns null when no row has this address.
   */
  @Override
  public ClientBlocklistEntry getEntryByIp(final String ipToFind) {
    final String _sql = "SELECT * FROM client_blocklist WHERE ip_address IS ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ipToFind == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ipToFind);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClientIP = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final ClientBlocklistEntry _result;
      if(_cursor.moveToFirst()) {
        _result = new ClientBlocklistEntry();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfClientIP)) {
          _result.clientIP = null;
        } else {
          _result.clientIP = _cursor.getString(_cursorIndexOfClientIP);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _result.enabled = _tmp != 0;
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
    final String _sql = "SELECT COUNT(*) FROM client_blocklist";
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

  /**
   * Every mapped field is a long, String or boolean, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
