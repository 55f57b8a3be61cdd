package net.bradenor.iotutilities.aruba.zigbee.types;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of ArubaIoTZSDDatabase: one table per stored class, each keyed by its random
 * ID. The CREATE statements must match the TableInfo built in onValidateSchema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArubaIoTZSDDatabase_Impl extends ArubaIoTZSDDatabase {
  private volatile ArubaIoTZSDDao _arubaIoTZSDDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArubaIoTZSDType` (`id` INTEGER NOT NULL, `name` TEXT, `iconResource` TEXT, `editable` INTEGER NOT NULL, `sockets` TEXT, `interactionFragmentClass` TEXT, `interactionControllerClass` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArubaIoTZSDAction` (`id` INTEGER NOT NULL, `name` TEXT, `editable` INTEGER NOT NULL, `payload` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArubaIoTZSDTrigger` (`id` INTEGER NOT NULL, `name` TEXT, `editable` INTEGER NOT NULL, `requiredPayload` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe5b9ffaa31fc27537425cb961363e14')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ArubaIoTZSDType`");
        _db.execSQL("DROP TABLE IF EXISTS `ArubaIoTZSDAction`");
        _db.execSQL("DROP TABLE IF EXISTS `ArubaIoTZSDTrigger`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsArubaIoTZSDType = new HashMap<String, TableInfo.Column>(7);
        _columnsArubaIoTZSDType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZSDType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZSDType.put("iconResource", new TableInfo.Column("iconResource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZSDType.put("editable", new TableInfo.Column("editable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZSDType.put("sockets", new TableInfo.Column("sockets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZSDType.put("interactionFragmentClass", new TableInfo.Column("interactionFragmentClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZSDType.put("interactionControllerClass", new TableInfo.Column("interactionControllerClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArubaIoTZSDType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArubaIoTZSDType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArubaIoTZSDType = new TableInfo("ArubaIoTZSDType", _columnsArubaIoTZSDType, _foreignKeysArubaIoTZSDType, _indicesArubaIoTZSDType);
        final TableInfo _existingArubaIoTZSDType = TableInfo.read(_db, "ArubaIoTZSDType");
        if (! _infoArubaIoTZSDType.equals(_existingArubaIoTZSDType)) {
          return new RoomOpenHelper.ValidationResult(false, "ArubaIoTZSDType(net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType).\n"
                  + " Expected:\n" + _infoArubaIoTZSDType + "\n"
                  + " Found:\n" + _existingArubaIoTZSDType);
        }
        final HashMap<String, TableInfo.Column> _columnsArubaIoTZSDAction = new HashMap<String, TableInfo.Column>(4);
        _columnsArubaIoTZSDAction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZSDAction.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZSDAction.put("editable", new TableInfo.Column("editable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZSDAction.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArubaIoTZSDAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArubaIoTZSDAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArubaIoTZSDAction = new TableInfo("ArubaIoTZSDAction", _columnsArubaIoTZSDAction, _foreignKeysArubaIoTZSDAction, _indicesArubaIoTZSDAction);
        final TableInfo _existingArubaIoTZSDAction = TableInfo.read(_db, "ArubaIoTZSDAction");
        if (! _infoArubaIoTZSDAction.equals(_existingArubaIoTZSDAction)) {
          return new RoomOpenHelper.ValidationResult(false, "ArubaIoTZSDAction(net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDAction).\n"
                  + " Expected:\n" + _infoArubaIoTZSDAction + "\n"
                  + " Found:\n" + _existingArubaIoTZSDAction);
        }
        final HashMap<String, TableInfo.Column> _columnsArubaIoTZSDTrigger = new HashMap<String, TableInfo.Column>(4);
        _columnsArubaIoTZSDTrigger.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZSDTrigger.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZSDTrigger.put("editable", new TableInfo.Column("editable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZSDTrigger.put("requiredPayload", new TableInfo.Column("requiredPayload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArubaIoTZSDTrigger = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArubaIoTZSDTrigger = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArubaIoTZSDTrigger = new TableInfo("ArubaIoTZSDTrigger", _columnsArubaIoTZSDTrigger, _foreignKeysArubaIoTZSDTrigger, _indicesArubaIoTZSDTrigger);
        final TableInfo _existingArubaIoTZSDTrigger = TableInfo.read(_db, "ArubaIoTZSDTrigger");
        if (! _infoArubaIoTZSDTrigger.equals(_existingArubaIoTZSDTrigger)) {
          return new RoomOpenHelper.ValidationResult(false, "ArubaIoTZSDTrigger(net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDTrigger).\n"
                  + " Expected:\n" + _infoArubaIoTZSDTrigger + "\n"
                  + " Found:\n" + _existingArubaIoTZSDTrigger);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fe5b9ffaa31fc27537425cb961363e14", "f0e053529a4b3ae2f96e8cec05e3e883");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ArubaIoTZSDType", "ArubaIoTZSDAction", "ArubaIoTZSDTrigger");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ArubaIoTZSDType`");
      _db.execSQL("DELETE FROM `ArubaIoTZSDAction`");
      _db.execSQL("DELETE FROM `ArubaIoTZSDTrigger`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ArubaIoTZSDDao.class, ArubaIoTZSDDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public ArubaIoTZSDDao getInterface() {
    if (_arubaIoTZSDDao != null) {
      return _arubaIoTZSDDao;
    } else {
      synchronized(this) {
        if(_arubaIoTZSDDao == null) {
          _arubaIoTZSDDao = new ArubaIoTZSDDao_Impl(this);
        }
        return _arubaIoTZSDDao;
      }
    }
  }
}
