package net.bradenor.iotutilities.aruba.bleconnect.configuration;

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
 * Room implementation of the BLE Connect preset database; schema version 1 with one table of
 * presets keyed by an auto-generated id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BLEConnectPresetDatabase_Impl extends BLEConnectPresetDatabase {
  // Volatile so the unlocked null check in getInterface sees a fully built DAO published by
  // another thread.
  private volatile BLEConnectPresetDao _bLEConnectPresetDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 and the two hashes passed after it must match the entity schema, or
    // Room rejects the file on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BLEConnectPreset` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `deviceMac` TEXT, `sensorMac` TEXT, `autoSensor` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash Room compares on later opens; it must equal the first
        // hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f9b7d1e5a2c4068b1d3e5f7a9c2b4d6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table stays and is rewritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `BLEConnectPreset`");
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
        // The database must be stored before the invalidation tracker is set up, because the
        // tracker runs its queries through it.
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
        // Runs before migrations so FTS sync triggers do not fire while the schema changes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBLEConnectPreset = new HashMap<String, TableInfo.Column>(5);
        _columnsBLEConnectPreset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBLEConnectPreset.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBLEConnectPreset.put("deviceMac", new TableInfo.Column("deviceMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBLEConnectPreset.put("sensorMac", new TableInfo.Column("sensorMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBLEConnectPreset.put("autoSensor", new TableInfo.Column("autoSensor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBLEConnectPreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBLEConnectPreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBLEConnectPreset = new TableInfo("BLEConnectPreset", _columnsBLEConnectPreset, _foreignKeysBLEConnectPreset, _indicesBLEConnectPreset);
        final TableInfo _existingBLEConnectPreset = TableInfo.read(_db, "BLEConnectPreset");
        // Any difference in columns, keys or indices fails the open and reports both the expected
        // and the found schema.
        if (! _infoBLEConnectPreset.equals(_existingBLEConnectPreset)) {
          return new RoomOpenHelper.ValidationResult(false, "BLEConnectPreset(net.bradenor.iotutilities.aruba.bleconnect.configuration.BLEConnectPreset).\n"
                  + " Expected:\n" + _infoBLEConnectPreset + "\n"
                  + " Found:\n" + _existingBLEConnectPreset);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f9b7d1e5a2c4068b1d3e5f7a9c2b4d6", "e6a4c2b0d8f1357902468ace13579bdf");
    // The file name comes from the Room configuration; a null name gives an in-memory database.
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
    // Watches only the one table; there are no FTS shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BLEConnectPreset");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BLEConnectPreset`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run even if the delete failed. VACUUM is skipped while an outer
      // transaction is still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BLEConnectPresetDao.class, BLEConnectPresetDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto migrations.
    return Arrays.asList();
  }

  @Override
  public BLEConnectPresetDao getInterface() {
    // Double-checked locking: the fast path reads without a lock, and only the first callers
    // synchronize to create the single DAO.
    if (_bLEConnectPresetDao != null) {
      return _bLEConnectPresetDao;
    } else {
      synchronized(this) {
        if(_bLEConnectPresetDao == null) {
          _bLEConnectPresetDao = new BLEConnectPresetDao_Impl(this);
        }
        return _bLEConnectPresetDao;
      }
    }
  }
}
