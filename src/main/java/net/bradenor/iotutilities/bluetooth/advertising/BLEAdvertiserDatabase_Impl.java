package net.bradenor.iotutilities.bluetooth.advertising;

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
 * Room implementation of the advertiser database; schema version 2 with one table of advertisers
 * stored as Gson JSON, keyed by their system id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BLEAdvertiserDatabase_Impl extends BLEAdvertiserDatabase {
  // Volatile so the unlocked null check in getInterface sees a fully built DAO published by
  // another thread.
  private volatile BLEAdvertiserDao _bLEAdvertiserDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 2 and the two hashes passed after it must match the entity schema, or
    // Room rejects the file on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BLEAdvertiserDatabaseInstance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `protocol` TEXT, `instance` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash Room compares on later opens; it must equal the first
        // hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d3c1f0a8e2b4c6d9a7f1e3b5c8d2a40')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table stays and is rewritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `BLEAdvertiserDatabaseInstance`");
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
        final HashMap<String, TableInfo.Column> _columnsBLEAdvertiserDatabaseInstance = new HashMap<String, TableInfo.Column>(4);
        _columnsBLEAdvertiserDatabaseInstance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBLEAdvertiserDatabaseInstance.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBLEAdvertiserDatabaseInstance.put("protocol", new TableInfo.Column("protocol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBLEAdvertiserDatabaseInstance.put("instance", new TableInfo.Column("instance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBLEAdvertiserDatabaseInstance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBLEAdvertiserDatabaseInstance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBLEAdvertiserDatabaseInstance = new TableInfo("BLEAdvertiserDatabaseInstance", _columnsBLEAdvertiserDatabaseInstance, _foreignKeysBLEAdvertiserDatabaseInstance, _indicesBLEAdvertiserDatabaseInstance);
        final TableInfo _existingBLEAdvertiserDatabaseInstance = TableInfo.read(_db, "BLEAdvertiserDatabaseInstance");
        // Any difference in columns, keys or indices fails the open and reports both the expected
        // and the found schema.
        if (! _infoBLEAdvertiserDatabaseInstance.equals(_existingBLEAdvertiserDatabaseInstance)) {
          return new RoomOpenHelper.ValidationResult(false, "BLEAdvertiserDatabaseInstance(net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserDatabaseInstance).\n"
                  + " Expected:\n" + _infoBLEAdvertiserDatabaseInstance + "\n"
                  + " Found:\n" + _existingBLEAdvertiserDatabaseInstance);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d3c1f0a8e2b4c6d9a7f1e3b5c8d2a40", "a1c9e7f3b5d2084c6e1f9a3b7d5c2e81");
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BLEAdvertiserDatabaseInstance");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BLEAdvertiserDatabaseInstance`");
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
    _typeConvertersMap.put(BLEAdvertiserDao.class, BLEAdvertiserDao_Impl.getRequiredConverters());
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
  public BLEAdvertiserDao getInterface() {
    // Double-checked locking: the fast path reads without a lock, and only the first callers
    // synchronize to create the single DAO.
    if (_bLEAdvertiserDao != null) {
      return _bLEAdvertiserDao;
    } else {
      synchronized(this) {
        if(_bLEAdvertiserDao == null) {
          _bLEAdvertiserDao = new BLEAdvertiserDao_Impl(this);
        }
        return _bLEAdvertiserDao;
      }
    }
  }
}
