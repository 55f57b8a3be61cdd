package net.bradenor.iotutilities.aruba.zigbee.types;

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

import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTZigBeeInteractionController;
import net.bradenor.iotutilities.aruba.zigbee.fragments.interaction.ArubaIoTZigBeeInteractionFragment;

/**
 * Implementation of ArubaIoTZSDDao. Column names and order must stay in step with the entities and the
 * tables created in the database's _Impl.
 * Sockets and classes go through the static ArubaIoTZSDDatabaseConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArubaIoTZSDDao_Impl implements ArubaIoTZSDDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ArubaIoTZSDType> __insertionAdapterOfArubaIoTZSDType;

  private final EntityDeletionOrUpdateAdapter<ArubaIoTZSDType> __deletionAdapterOfArubaIoTZSDType;

  private final EntityDeletionOrUpdateAdapter<ArubaIoTZSDType> __updateAdapterOfArubaIoTZSDType;

  private final EntityInsertionAdapter<ArubaIoTZSDAction> __insertionAdapterOfArubaIoTZSDAction;

  private final EntityDeletionOrUpdateAdapter<ArubaIoTZSDAction> __deletionAdapterOfArubaIoTZSDAction;

  private final EntityDeletionOrUpdateAdapter<ArubaIoTZSDAction> __updateAdapterOfArubaIoTZSDAction;

  private final EntityInsertionAdapter<ArubaIoTZSDTrigger> __insertionAdapterOfArubaIoTZSDTrigger;

  private final EntityDeletionOrUpdateAdapter<ArubaIoTZSDTrigger> __deletionAdapterOfArubaIoTZSDTrigger;

  private final EntityDeletionOrUpdateAdapter<ArubaIoTZSDTrigger> __updateAdapterOfArubaIoTZSDTrigger;

  public ArubaIoTZSDDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArubaIoTZSDType = new EntityInsertionAdapter<ArubaIoTZSDType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ArubaIoTZSDType` (`id`,`name`,`iconResource`,`editable`,`sockets`,`interactionFragmentClass`,`interactionControllerClass`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArubaIoTZSDType value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.iconResource == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.iconResource);
        }
        final int _tmpEditable = value.editable ? 1 : 0;
        stmt.bindLong(4, _tmpEditable);
        final String _tmpSockets = ArubaIoTZSDDatabaseConverters.encodeSockets(value.sockets);
        if (_tmpSockets == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpSockets);
        }
        final String _tmpInteractionFragmentClass = ArubaIoTZSDDatabaseConverters.encodeClass(value.interactionFragmentClass);
        if (_tmpInteractionFragmentClass == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpInteractionFragmentClass);
        }
        final String _tmpInteractionControllerClass = ArubaIoTZSDDatabaseConverters.encodeClass(value.interactionControllerClass);
        if (_tmpInteractionControllerClass == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpInteractionControllerClass);
        }
      }
    };
    this.__deletionAdapterOfArubaIoTZSDType = new EntityDeletionOrUpdateAdapter<ArubaIoTZSDType>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ArubaIoTZSDType` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArubaIoTZSDType value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfArubaIoTZSDType = new EntityDeletionOrUpdateAdapter<ArubaIoTZSDType>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ArubaIoTZSDType` SET `id` = ?,`name` = ?,`iconResource` = ?,`editable` = ?,`sockets` = ?,`interactionFragmentClass` = ?,`interactionControllerClass` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArubaIoTZSDType value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.iconResource == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.iconResource);
        }
        final int _tmpEditable = value.editable ? 1 : 0;
        stmt.bindLong(4, _tmpEditable);
        final String _tmpSockets = ArubaIoTZSDDatabaseConverters.encodeSockets(value.sockets);
        if (_tmpSockets == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpSockets);
        }
        final String _tmpInteractionFragmentClass = ArubaIoTZSDDatabaseConverters.encodeClass(value.interactionFragmentClass);
        if (_tmpInteractionFragmentClass == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpInteractionFragmentClass);
        }
        final String _tmpInteractionControllerClass = ArubaIoTZSDDatabaseConverters.encodeClass(value.interactionControllerClass);
        if (_tmpInteractionControllerClass == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpInteractionControllerClass);
        }
        stmt.bindLong(8, value.id);
      }
    };
    this.__insertionAdapterOfArubaIoTZSDAction = new EntityInsertionAdapter<ArubaIoTZSDAction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ArubaIoTZSDAction` (`id`,`name`,`editable`,`payload`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArubaIoTZSDAction value) {
        stmt.bindLong(1, value.id);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmpEditable = value.isEditable() ? 1 : 0;
        stmt.bindLong(3, _tmpEditable);
        if (value.getPayload() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPayload());
        }
      }
    };
    this.__deletionAdapterOfArubaIoTZSDAction = new EntityDeletionOrUpdateAdapter<ArubaIoTZSDAction>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ArubaIoTZSDAction` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArubaIoTZSDAction value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfArubaIoTZSDAction = new EntityDeletionOrUpdateAdapter<ArubaIoTZSDAction>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ArubaIoTZSDAction` SET `id` = ?,`name` = ?,`editable` = ?,`payload` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArubaIoTZSDAction value) {
        stmt.bindLong(1, value.id);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmpEditable = value.isEditable() ? 1 : 0;
        stmt.bindLong(3, _tmpEditable);
        if (value.getPayload() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPayload());
        }
        stmt.bindLong(5, value.id);
      }
    };
    this.__insertionAdapterOfArubaIoTZSDTrigger = new EntityInsertionAdapter<ArubaIoTZSDTrigger>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ArubaIoTZSDTrigger` (`id`,`name`,`editable`,`requiredPayload`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArubaIoTZSDTrigger value) {
        stmt.bindLong(1, value.id);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmpEditable = value.isEditable() ? 1 : 0;
        stmt.bindLong(3, _tmpEditable);
        if (value.getRequiredPayload() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRequiredPayload());
        }
      }
    };
    this.__deletionAdapterOfArubaIoTZSDTrigger = new EntityDeletionOrUpdateAdapter<ArubaIoTZSDTrigger>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ArubaIoTZSDTrigger` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArubaIoTZSDTrigger value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfArubaIoTZSDTrigger = new EntityDeletionOrUpdateAdapter<ArubaIoTZSDTrigger>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ArubaIoTZSDTrigger` SET `id` = ?,`name` = ?,`editable` = ?,`requiredPayload` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArubaIoTZSDTrigger value) {
        stmt.bindLong(1, value.id);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmpEditable = value.isEditable() ? 1 : 0;
        stmt.bindLong(3, _tmpEditable);
        if (value.getRequiredPayload() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRequiredPayload());
        }
        stmt.bindLong(5, value.id);
      }
    };
  }

  @Override
  public void insertType(final ArubaIoTZSDType data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArubaIoTZSDType.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateType(final ArubaIoTZSDType data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfArubaIoTZSDType.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteType(final ArubaIoTZSDType data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArubaIoTZSDType.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ArubaIoTZSDType>> getAllTypes() {
    final String _sql = "SELECT * FROM ArubaIoTZSDType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ArubaIoTZSDType"}, false, new Callable<List<ArubaIoTZSDType>>() {
      @Override
      public List<ArubaIoTZSDType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIconResource = CursorUtil.getColumnIndexOrThrow(_cursor, "iconResource");
          final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
          final int _cursorIndexOfSockets = CursorUtil.getColumnIndexOrThrow(_cursor, "sockets");
          final int _cursorIndexOfInteractionFragmentClass = CursorUtil.getColumnIndexOrThrow(_cursor, "interactionFragmentClass");
          final int _cursorIndexOfInteractionControllerClass = CursorUtil.getColumnIndexOrThrow(_cursor, "interactionControllerClass");
          final List<ArubaIoTZSDType> _result = new ArrayList<ArubaIoTZSDType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArubaIoTZSDType _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new ArubaIoTZSDType(_tmpName);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final String _tmpIconResource;
            if (_cursor.isNull(_cursorIndexOfIconResource)) {
              _tmpIconResource = null;
            } else {
              _tmpIconResource = _cursor.getString(_cursorIndexOfIconResource);
            }
            _item.iconResource = _tmpIconResource;
            final boolean _tmpEditable;
            final int _tmp_editable;
            _tmp_editable = _cursor.getInt(_cursorIndexOfEditable);
            _tmpEditable = _tmp_editable != 0;
            _item.editable = _tmpEditable;
            final ArrayList<ArubaIoTZSDSocket> _tmpSockets;
            final String _tmp_sockets;
            if (_cursor.isNull(_cursorIndexOfSockets)) {
              _tmp_sockets = null;
            } else {
              _tmp_sockets = _cursor.getString(_cursorIndexOfSockets);
            }
            _tmpSockets = ArubaIoTZSDDatabaseConverters.decodeSockets(_tmp_sockets);
            _item.sockets = _tmpSockets;
            final Class<? extends ArubaIoTZigBeeInteractionFragment> _tmpInteractionFragmentClass;
            final String _tmp_interactionFragmentClass;
            if (_cursor.isNull(_cursorIndexOfInteractionFragmentClass)) {
              _tmp_interactionFragmentClass = null;
            } else {
              _tmp_interactionFragmentClass = _cursor.getString(_cursorIndexOfInteractionFragmentClass);
            }
            _tmpInteractionFragmentClass = ArubaIoTZSDDatabaseConverters.decodeInteractionFragmentClass(_tmp_interactionFragmentClass);
            _item.interactionFragmentClass = _tmpInteractionFragmentClass;
            final Class<? extends ArubaIoTZigBeeInteractionController> _tmpInteractionControllerClass;
            final String _tmp_interactionControllerClass;
            if (_cursor.isNull(_cursorIndexOfInteractionControllerClass)) {
              _tmp_interactionControllerClass = null;
            } else {
              _tmp_interactionControllerClass = _cursor.getString(_cursorIndexOfInteractionControllerClass);
            }
            _tmpInteractionControllerClass = ArubaIoTZSDDatabaseConverters.decodeInteractionControllerClass(_tmp_interactionControllerClass);
            _item.interactionControllerClass = _tmpInteractionControllerClass;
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
  public List<ArubaIoTZSDType> getAllTypesRaw() {
    final String _sql = "SELECT * FROM ArubaIoTZSDType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconResource = CursorUtil.getColumnIndexOrThrow(_cursor, "iconResource");
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
      final int _cursorIndexOfSockets = CursorUtil.getColumnIndexOrThrow(_cursor, "sockets");
      final int _cursorIndexOfInteractionFragmentClass = CursorUtil.getColumnIndexOrThrow(_cursor, "interactionFragmentClass");
      final int _cursorIndexOfInteractionControllerClass = CursorUtil.getColumnIndexOrThrow(_cursor, "interactionControllerClass");
      final List<ArubaIoTZSDType> _result = new ArrayList<ArubaIoTZSDType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArubaIoTZSDType _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new ArubaIoTZSDType(_tmpName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpIconResource;
        if (_cursor.isNull(_cursorIndexOfIconResource)) {
          _tmpIconResource = null;
        } else {
          _tmpIconResource = _cursor.getString(_cursorIndexOfIconResource);
        }
        _item.iconResource = _tmpIconResource;
        final boolean _tmpEditable;
        final int _tmp_editable;
        _tmp_editable = _cursor.getInt(_cursorIndexOfEditable);
        _tmpEditable = _tmp_editable != 0;
        _item.editable = _tmpEditable;
        final ArrayList<ArubaIoTZSDSocket> _tmpSockets;
        final String _tmp_sockets;
        if (_cursor.isNull(_cursorIndexOfSockets)) {
          _tmp_sockets = null;
        } else {
          _tmp_sockets = _cursor.getString(_cursorIndexOfSockets);
        }
        _tmpSockets = ArubaIoTZSDDatabaseConverters.decodeSockets(_tmp_sockets);
        _item.sockets = _tmpSockets;
        final Class<? extends ArubaIoTZigBeeInteractionFragment> _tmpInteractionFragmentClass;
        final String _tmp_interactionFragmentClass;
        if (_cursor.isNull(_cursorIndexOfInteractionFragmentClass)) {
          _tmp_interactionFragmentClass = null;
        } else {
          _tmp_interactionFragmentClass = _cursor.getString(_cursorIndexOfInteractionFragmentClass);
        }
        _tmpInteractionFragmentClass = ArubaIoTZSDDatabaseConverters.decodeInteractionFragmentClass(_tmp_interactionFragmentClass);
        _item.interactionFragmentClass = _tmpInteractionFragmentClass;
        final Class<? extends ArubaIoTZigBeeInteractionController> _tmpInteractionControllerClass;
        final String _tmp_interactionControllerClass;
        if (_cursor.isNull(_cursorIndexOfInteractionControllerClass)) {
          _tmp_interactionControllerClass = null;
        } else {
          _tmp_interactionControllerClass = _cursor.getString(_cursorIndexOfInteractionControllerClass);
        }
        _tmpInteractionControllerClass = ArubaIoTZSDDatabaseConverters.decodeInteractionControllerClass(_tmp_interactionControllerClass);
        _item.interactionControllerClass = _tmpInteractionControllerClass;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArubaIoTZSDType getTypeByID(final long id) {
    final String _sql = "SELECT * FROM ArubaIoTZSDType WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconResource = CursorUtil.getColumnIndexOrThrow(_cursor, "iconResource");
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
      final int _cursorIndexOfSockets = CursorUtil.getColumnIndexOrThrow(_cursor, "sockets");
      final int _cursorIndexOfInteractionFragmentClass = CursorUtil.getColumnIndexOrThrow(_cursor, "interactionFragmentClass");
      final int _cursorIndexOfInteractionControllerClass = CursorUtil.getColumnIndexOrThrow(_cursor, "interactionControllerClass");
      final ArubaIoTZSDType _result;
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result = new ArubaIoTZSDType(_tmpName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpIconResource;
        if (_cursor.isNull(_cursorIndexOfIconResource)) {
          _tmpIconResource = null;
        } else {
          _tmpIconResource = _cursor.getString(_cursorIndexOfIconResource);
        }
        _result.iconResource = _tmpIconResource;
        final boolean _tmpEditable;
        final int _tmp_editable;
        _tmp_editable = _cursor.getInt(_cursorIndexOfEditable);
        _tmpEditable = _tmp_editable != 0;
        _result.editable = _tmpEditable;
        final ArrayList<ArubaIoTZSDSocket> _tmpSockets;
        final String _tmp_sockets;
        if (_cursor.isNull(_cursorIndexOfSockets)) {
          _tmp_sockets = null;
        } else {
          _tmp_sockets = _cursor.getString(_cursorIndexOfSockets);
        }
        _tmpSockets = ArubaIoTZSDDatabaseConverters.decodeSockets(_tmp_sockets);
        _result.sockets = _tmpSockets;
        final Class<? extends ArubaIoTZigBeeInteractionFragment> _tmpInteractionFragmentClass;
        final String _tmp_interactionFragmentClass;
        if (_cursor.isNull(_cursorIndexOfInteractionFragmentClass)) {
          _tmp_interactionFragmentClass = null;
        } else {
          _tmp_interactionFragmentClass = _cursor.getString(_cursorIndexOfInteractionFragmentClass);
        }
        _tmpInteractionFragmentClass = ArubaIoTZSDDatabaseConverters.decodeInteractionFragmentClass(_tmp_interactionFragmentClass);
        _result.interactionFragmentClass = _tmpInteractionFragmentClass;
        final Class<? extends ArubaIoTZigBeeInteractionController> _tmpInteractionControllerClass;
        final String _tmp_interactionControllerClass;
        if (_cursor.isNull(_cursorIndexOfInteractionControllerClass)) {
          _tmp_interactionControllerClass = null;
        } else {
          _tmp_interactionControllerClass = _cursor.getString(_cursorIndexOfInteractionControllerClass);
        }
        _tmpInteractionControllerClass = ArubaIoTZSDDatabaseConverters.decodeInteractionControllerClass(_tmp_interactionControllerClass);
        _result.interactionControllerClass = _tmpInteractionControllerClass;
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
  public ArubaIoTZSDType getTypeByName(final String name) {
    final String _sql = "SELECT * FROM ArubaIoTZSDType WHERE name = ? LIMIT 1";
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
      final int _cursorIndexOfIconResource = CursorUtil.getColumnIndexOrThrow(_cursor, "iconResource");
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
      final int _cursorIndexOfSockets = CursorUtil.getColumnIndexOrThrow(_cursor, "sockets");
      final int _cursorIndexOfInteractionFragmentClass = CursorUtil.getColumnIndexOrThrow(_cursor, "interactionFragmentClass");
      final int _cursorIndexOfInteractionControllerClass = CursorUtil.getColumnIndexOrThrow(_cursor, "interactionControllerClass");
      final ArubaIoTZSDType _result;
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result = new ArubaIoTZSDType(_tmpName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpIconResource;
        if (_cursor.isNull(_cursorIndexOfIconResource)) {
          _tmpIconResource = null;
        } else {
          _tmpIconResource = _cursor.getString(_cursorIndexOfIconResource);
        }
        _result.iconResource = _tmpIconResource;
        final boolean _tmpEditable;
        final int _tmp_editable;
        _tmp_editable = _cursor.getInt(_cursorIndexOfEditable);
        _tmpEditable = _tmp_editable != 0;
        _result.editable = _tmpEditable;
        final ArrayList<ArubaIoTZSDSocket> _tmpSockets;
        final String _tmp_sockets;
        if (_cursor.isNull(_cursorIndexOfSockets)) {
          _tmp_sockets = null;
        } else {
          _tmp_sockets = _cursor.getString(_cursorIndexOfSockets);
        }
        _tmpSockets = ArubaIoTZSDDatabaseConverters.decodeSockets(_tmp_sockets);
        _result.sockets = _tmpSockets;
        final Class<? extends ArubaIoTZigBeeInteractionFragment> _tmpInteractionFragmentClass;
        final String _tmp_interactionFragmentClass;
        if (_cursor.isNull(_cursorIndexOfInteractionFragmentClass)) {
          _tmp_interactionFragmentClass = null;
        } else {
          _tmp_interactionFragmentClass = _cursor.getString(_cursorIndexOfInteractionFragmentClass);
        }
        _tmpInteractionFragmentClass = ArubaIoTZSDDatabaseConverters.decodeInteractionFragmentClass(_tmp_interactionFragmentClass);
        _result.interactionFragmentClass = _tmpInteractionFragmentClass;
        final Class<? extends ArubaIoTZigBeeInteractionController> _tmpInteractionControllerClass;
        final String _tmp_interactionControllerClass;
        if (_cursor.isNull(_cursorIndexOfInteractionControllerClass)) {
          _tmp_interactionControllerClass = null;
        } else {
          _tmp_interactionControllerClass = _cursor.getString(_cursorIndexOfInteractionControllerClass);
        }
        _tmpInteractionControllerClass = ArubaIoTZSDDatabaseConverters.decodeInteractionControllerClass(_tmp_interactionControllerClass);
        _result.interactionControllerClass = _tmpInteractionControllerClass;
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
  public void insertAction(final ArubaIoTZSDAction data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArubaIoTZSDAction.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAction(final ArubaIoTZSDAction data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfArubaIoTZSDAction.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAction(final ArubaIoTZSDAction data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArubaIoTZSDAction.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ArubaIoTZSDAction>> getAllActions() {
    final String _sql = "SELECT * FROM ArubaIoTZSDAction";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ArubaIoTZSDAction"}, false, new Callable<List<ArubaIoTZSDAction>>() {
      @Override
      public List<ArubaIoTZSDAction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final List<ArubaIoTZSDAction> _result = new ArrayList<ArubaIoTZSDAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArubaIoTZSDAction _item;
            _item = new ArubaIoTZSDAction();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final boolean _tmpEditable;
            final int _tmp_editable;
            _tmp_editable = _cursor.getInt(_cursorIndexOfEditable);
            _tmpEditable = _tmp_editable != 0;
            _item.setEditable(_tmpEditable);
            final String _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            }
            _item.setPayload(_tmpPayload);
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
  public List<ArubaIoTZSDAction> getAllActionsRaw() {
    final String _sql = "SELECT * FROM ArubaIoTZSDAction";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final List<ArubaIoTZSDAction> _result = new ArrayList<ArubaIoTZSDAction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArubaIoTZSDAction _item;
        _item = new ArubaIoTZSDAction();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpEditable;
        final int _tmp_editable;
        _tmp_editable = _cursor.getInt(_cursorIndexOfEditable);
        _tmpEditable = _tmp_editable != 0;
        _item.setEditable(_tmpEditable);
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        _item.setPayload(_tmpPayload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArubaIoTZSDAction getActionByID(final long id) {
    final String _sql = "SELECT * FROM ArubaIoTZSDAction WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final ArubaIoTZSDAction _result;
      if(_cursor.moveToFirst()) {
        _result = new ArubaIoTZSDAction();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpEditable;
        final int _tmp_editable;
        _tmp_editable = _cursor.getInt(_cursorIndexOfEditable);
        _tmpEditable = _tmp_editable != 0;
        _result.setEditable(_tmpEditable);
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        _result.setPayload(_tmpPayload);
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
  public ArubaIoTZSDAction getActionByName(final String name) {
    final String _sql = "SELECT * FROM ArubaIoTZSDAction WHERE name = ? LIMIT 1";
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
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final ArubaIoTZSDAction _result;
      if(_cursor.moveToFirst()) {
        _result = new ArubaIoTZSDAction();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpEditable;
        final int _tmp_editable;
        _tmp_editable = _cursor.getInt(_cursorIndexOfEditable);
        _tmpEditable = _tmp_editable != 0;
        _result.setEditable(_tmpEditable);
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        _result.setPayload(_tmpPayload);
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
  public void insertTrigger(final ArubaIoTZSDTrigger data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArubaIoTZSDTrigger.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTrigger(final ArubaIoTZSDTrigger data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfArubaIoTZSDTrigger.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTrigger(final ArubaIoTZSDTrigger data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArubaIoTZSDTrigger.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ArubaIoTZSDTrigger>> getAllTriggers() {
    final String _sql = "SELECT * FROM ArubaIoTZSDTrigger";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ArubaIoTZSDTrigger"}, false, new Callable<List<ArubaIoTZSDTrigger>>() {
      @Override
      public List<ArubaIoTZSDTrigger> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
          final int _cursorIndexOfRequiredPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredPayload");
          final List<ArubaIoTZSDTrigger> _result = new ArrayList<ArubaIoTZSDTrigger>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArubaIoTZSDTrigger _item;
            _item = new ArubaIoTZSDTrigger();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final boolean _tmpEditable;
            final int _tmp_editable;
            _tmp_editable = _cursor.getInt(_cursorIndexOfEditable);
            _tmpEditable = _tmp_editable != 0;
            _item.setEditable(_tmpEditable);
            final String _tmpRequiredPayload;
            if (_cursor.isNull(_cursorIndexOfRequiredPayload)) {
              _tmpRequiredPayload = null;
            } else {
              _tmpRequiredPayload = _cursor.getString(_cursorIndexOfRequiredPayload);
            }
            _item.setRequiredPayload(_tmpRequiredPayload);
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
  public List<ArubaIoTZSDTrigger> getAllTriggersRaw() {
    final String _sql = "SELECT * FROM ArubaIoTZSDTrigger";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
      final int _cursorIndexOfRequiredPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredPayload");
      final List<ArubaIoTZSDTrigger> _result = new ArrayList<ArubaIoTZSDTrigger>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArubaIoTZSDTrigger _item;
        _item = new ArubaIoTZSDTrigger();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpEditable;
        final int _tmp_editable;
        _tmp_editable = _cursor.getInt(_cursorIndexOfEditable);
        _tmpEditable = _tmp_editable != 0;
        _item.setEditable(_tmpEditable);
        final String _tmpRequiredPayload;
        if (_cursor.isNull(_cursorIndexOfRequiredPayload)) {
          _tmpRequiredPayload = null;
        } else {
          _tmpRequiredPayload = _cursor.getString(_cursorIndexOfRequiredPayload);
        }
        _item.setRequiredPayload(_tmpRequiredPayload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArubaIoTZSDTrigger getTriggerByID(final long id) {
    final String _sql = "SELECT * FROM ArubaIoTZSDTrigger WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
      final int _cursorIndexOfRequiredPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredPayload");
      final ArubaIoTZSDTrigger _result;
      if(_cursor.moveToFirst()) {
        _result = new ArubaIoTZSDTrigger();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpEditable;
        final int _tmp_editable;
        _tmp_editable = _cursor.getInt(_cursorIndexOfEditable);
        _tmpEditable = _tmp_editable != 0;
        _result.setEditable(_tmpEditable);
        final String _tmpRequiredPayload;
        if (_cursor.isNull(_cursorIndexOfRequiredPayload)) {
          _tmpRequiredPayload = null;
        } else {
          _tmpRequiredPayload = _cursor.getString(_cursorIndexOfRequiredPayload);
        }
        _result.setRequiredPayload(_tmpRequiredPayload);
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
  public ArubaIoTZSDTrigger getTriggerByName(final String name) {
    final String _sql = "SELECT * FROM ArubaIoTZSDTrigger WHERE name = ? LIMIT 1";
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
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
      final int _cursorIndexOfRequiredPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredPayload");
      final ArubaIoTZSDTrigger _result;
      if(_cursor.moveToFirst()) {
        _result = new ArubaIoTZSDTrigger();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpEditable;
        final int _tmp_editable;
        _tmp_editable = _cursor.getInt(_cursorIndexOfEditable);
        _tmpEditable = _tmp_editable != 0;
        _result.setEditable(_tmpEditable);
        final String _tmpRequiredPayload;
        if (_cursor.isNull(_cursorIndexOfRequiredPayload)) {
          _tmpRequiredPayload = null;
        } else {
          _tmpRequiredPayload = _cursor.getString(_cursorIndexOfRequiredPayload);
        }
        _result.setRequiredPayload(_tmpRequiredPayload);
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
    final String _sql = "SELECT COUNT(id) FROM ArubaIoTZSDType";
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
