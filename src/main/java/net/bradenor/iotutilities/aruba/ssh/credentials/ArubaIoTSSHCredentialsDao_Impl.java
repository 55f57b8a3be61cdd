/*
 * Implements the credentials DAO with SQLite statements run through a RoomDatabase. The
 * constructor builds one reusable adapter or statement for each write operation. Each write binds
 * its values, then runs inside a transaction that is marked successful only after the statement
 * completes, so a failure rolls it back. Each read opens a cursor, finds the two columns by name,
 * builds entities with the username constructor plus setLoginPassword, and closes the cursor in a
 * finally block.
 */
package net.bradenor.iotutilities.aruba.ssh.credentials;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArubaIoTSSHCredentialsDao_Impl implements ArubaIoTSSHCredentialsDao {
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR ABORT statement for one entity.
  private final EntityInsertionAdapter<ArubaIoTSSHCredentials> __insertionAdapterOfArubaIoTSSHCredentials;

  // Binds only the username, since the DELETE matches on the primary key alone.
  private final EntityDeletionOrUpdateAdapter<ArubaIoTSSHCredentials> __deletionAdapterOfArubaIoTSSHCredentials;

  // Kept as a shared statement so the compiled DELETE can be acquired and released again instead
  // of being prepared on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCredentialsByUser;

  public ArubaIoTSSHCredentialsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArubaIoTSSHCredentials = new EntityInsertionAdapter<ArubaIoTSSHCredentials>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ArubaIoTSSHCredentials` (`loginUsername`,`loginPassword`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          ArubaIoTSSHCredentials value) {
        // Each value is bound as SQL NULL when it is null, since bindString does not accept null.
        if (value.getLoginUsername() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoginUsername());
        }
        if (value.getLoginPassword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoginPassword());
        }
      }
    };
    this.__deletionAdapterOfArubaIoTSSHCredentials = new EntityDeletionOrUpdateAdapter<ArubaIoTSSHCredentials>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ArubaIoTSSHCredentials` WHERE `loginUsername` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          ArubaIoTSSHCredentials value) {
        if (value.getLoginUsername() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoginUsername());
        }
      }
    };
    this.__preparedStmtOfDeleteCredentialsByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ArubaIoTSSHCredentials WHERE loginUsername = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertCredentials(final ArubaIoTSSHCredentials loginCredentials) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArubaIoTSSHCredentials.insert(loginCredentials);
      // Without this call, endTransaction rolls back the insert. It is placed after insert, so a
      // constraint failure skips it and the exception propagates.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCredentials(final ArubaIoTSSHCredentials loginCredentials) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArubaIoTSSHCredentials.handle(loginCredentials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCredentialsByUser(final String username) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block,
    // so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCredentialsByUser.acquire();
    int _argIndex = 1;
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCredentialsByUser.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ArubaIoTSSHCredentials>> getAllCredentials() {
    final String _sql = "SELECT * FROM ArubaIoTSSHCredentials";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the invalidation tracker which writes should re-run the query. The
    // false flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ArubaIoTSSHCredentials"}, false, new Callable<List<ArubaIoTSSHCredentials>>() {
      @Override
      public List<ArubaIoTSSHCredentials> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLoginUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUsername");
          final int _cursorIndexOfLoginPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "loginPassword");
          // The list is sized to the cursor's row count, so it does not need to grow.
          final List<ArubaIoTSSHCredentials> _result = new ArrayList<ArubaIoTSSHCredentials>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArubaIoTSSHCredentials _item;
            final String _tmpLoginUsername;
            if (_cursor.isNull(_cursorIndexOfLoginUsername)) {
              _tmpLoginUsername = null;
            } else {
              _tmpLoginUsername = _cursor.getString(_cursorIndexOfLoginUsername);
            }
            _item = new ArubaIoTSSHCredentials(_tmpLoginUsername);
            final String _tmpLoginPassword;
            if (_cursor.isNull(_cursorIndexOfLoginPassword)) {
              _tmpLoginPassword = null;
            } else {
              _tmpLoginPassword = _cursor.getString(_cursorIndexOfLoginPassword);
            }
            _item.setLoginPassword(_tmpLoginPassword);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, not after each run,
      // because every invalidation re-runs the same query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ArubaIoTSSHCredentials> getAllCredentialsRaw() {
    final String _sql = "SELECT * FROM ArubaIoTSSHCredentials";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoginUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUsername");
      final int _cursorIndexOfLoginPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "loginPassword");
      final List<ArubaIoTSSHCredentials> _result = new ArrayList<ArubaIoTSSHCredentials>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArubaIoTSSHCredentials _item;
        final String _tmpLoginUsername;
        if (_cursor.isNull(_cursorIndexOfLoginUsername)) {
          _tmpLoginUsername = null;
        } else {
          _tmpLoginUsername = _cursor.getString(_cursorIndexOfLoginUsername);
        }
        _item = new ArubaIoTSSHCredentials(_tmpLoginUsername);
        final String _tmpLoginPassword;
        if (_cursor.isNull(_cursorIndexOfLoginPassword)) {
          _tmpLoginPassword = null;
        } else {
          _tmpLoginPassword = _cursor.getString(_cursorIndexOfLoginPassword);
        }
        _item.setLoginPassword(_tmpLoginPassword);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released in the finally block, even when reading
      // a column throws.
      _statement.release();
    }
  }

  @Override
  public ArubaIoTSSHCredentials findCredentialsByUser(final String username) {
    final String _sql = "SELECT * FROM ArubaIoTSSHCredentials WHERE loginUsername = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoginUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUsername");
      final int _cursorIndexOfLoginPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "loginPassword");
      final ArubaIoTSSHCredentials _result;
      // Only the first row is read; the username is the primary key, so at most one row can match.
      if(_cursor.moveToFirst()) {
        final String _tmpLoginUsername;
        if (_cursor.isNull(_cursorIndexOfLoginUsername)) {
          _tmpLoginUsername = null;
        } else {
          _tmpLoginUsername = _cursor.getString(_cursorIndexOfLoginUsername);
        }
        _result = new ArubaIoTSSHCredentials(_tmpLoginUsername);
        final String _tmpLoginPassword;
        if (_cursor.isNull(_cursorIndexOfLoginPassword)) {
          _tmpLoginPassword = null;
        } else {
          _tmpLoginPassword = _cursor.getString(_cursorIndexOfLoginPassword);
        }
        _result.setLoginPassword(_tmpLoginPassword);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the entity's columns are plain strings that need no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
