package net.bradenor.iotutilities.aruba.bleconnect.bonding;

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
 * Room implementation of the (encrypted) bonding database; schema version 1 with one table of
 * bonding keys, the key stored as hex text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BLEConnectBondingDatabase_Impl extends BLEConnectBondingDatabase {
  // Volatile so the unlocked null check in getInterface sees a fully built DAO published by
  // another thread.
  private volatile BLEConnectBondingDao _bLEConnectBondingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 and the two hashes passed after it must match the entity schema, or
    // Room rejects the file on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BLEConnectBonding` (`id` INTEGER NOT NULL, `bondedSensor` TEXT, `bondedDevice` TEXT, `bondingKey` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash Room compares on later opens; it must equal the first
        // hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4e8a2f61b3d5970e2a4c6b8d0f1e3a5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table stays and is rewritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `BLEConnectBonding`");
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
        final HashMap<String, TableInfo.Column> _columnsBLEConnectBonding = new HashMap<String, TableInfo.Column>(4);
        _columnsBLEConnectBonding.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBLEConnectBonding.put("bondedSensor", new TableInfo.Column("bondedSensor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBLEConnectBonding.put("bondedDevice", new TableInfo.Column("bondedDevice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBLEConnectBonding.put("bondingKey", new TableInfo.Column("bondingKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBLEConnectBonding = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBLEConnectBonding = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBLEConnectBonding = new TableInfo("BLEConnectBonding", _columnsBLEConnectBonding, _foreignKeysBLEConnectBonding, _indicesBLEConnectBonding);
        final TableInfo _existingBLEConnectBonding = TableInfo.read(_db, "BLEConnectBonding");
        // Any difference in columns, keys or indices fails the open and reports both the expected
        // and the found schema.
        if (! _infoBLEConnectBonding.equals(_existingBLEConnectBonding)) {
          return new RoomOpenHelper.ValidationResult(false, "BLEConnectBonding(net.bradenor.iotutilities.aruba.bleconnect.bonding.BLEConnectBonding).\n"
                  + " Expected:\n" + _infoBLEConnectBonding + "\n"
                  + " Found:\n" + _existingBLEConnectBonding);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c4e8a2f61b3d5970e2a4c6b8d0f1e3a5", "7b2d4f6a8c0e1357a9b1d3f5e7c9a0b2");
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BLEConnectBonding");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BLEConnectBonding`");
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
    _typeConvertersMap.put(BLEConnectBondingDao.class, BLEConnectBondingDao_Impl.getRequiredConverters());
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
  public BLEConnectBondingDao getInterface() {
    // Double-checked locking: the fast path reads without a lock, and only the first callers
    // synchronize to create the single DAO.
    if (_bLEConnectBondingDao != null) {
      return _bLEConnectBondingDao;
    } else {
      synchronized(this) {
        if(_bLEConnectBondingDao == null) {
          _bLEConnectBondingDao = new BLEConnectBondingDao_Impl(this);
        }
        return _bLEConnectBondingDao;
      }
    }
  }
}
