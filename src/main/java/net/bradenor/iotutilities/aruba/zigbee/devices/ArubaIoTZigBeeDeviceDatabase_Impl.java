/*
 * Sets up Room storage for ZigBee devices: one device_list table at schema version 1, plus
 * room_master_table holding a schema hash. The open-helper callback creates, drops, validates and
 * opens the database, and the drop, create and open hooks then notify any registered callbacks. On
 * open, the live database is stored and the invalidation tracker is started; the tracker watches
 * only device_list. The device DAO is built lazily once and then shared. Clearing the data empties
 * the table, then checkpoints and compacts the file.
 */
package net.bradenor.iotutilities.aruba.zigbee.devices;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArubaIoTZigBeeDeviceDatabase_Impl extends ArubaIoTZigBeeDeviceDatabase {
  private volatile ArubaIoTZigBeeDeviceDao _arubaIoTZigBeeDeviceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version. The first string after the delegate must
    // equal the hash written into room_master_table in createAllTables, or the identity check
    // fails when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and nullability must agree with the expected columns built in
        // onValidateSchema. Only id and deviceTypeId are NOT NULL, and id alone is the primary
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_list` (`id` INTEGER NOT NULL, `name` TEXT, `deviceTypeId` INTEGER NOT NULL, `zigbeeAddress` TEXT, `receiverMac` TEXT, `receiverRadioMac` TEXT, `triggerConfigurations` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cfaa878354953f956f6b873377c5c5bb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when the schema is rebuilt destructively: only device_list is dropped, and each
        // registered callback is then sent onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `device_list`");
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
        // The database is stored before the tracker is initialised and before callbacks run, so
        // that whatever they start can already reach it.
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
        // Builds the expected shape of device_list: id at primary-key position 1, 0 for the other
        // columns, no defaults, no foreign keys and no indices. This is compared with what
        // TableInfo.read finds in the file, and any difference gives a failed result whose message
        // prints both, which makes opening throw.
        final HashMap<String, TableInfo.Column> _columnsArubaIoTZigBeeDevice = new HashMap<String, TableInfo.Column>(7);
        _columnsArubaIoTZigBeeDevice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZigBeeDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZigBeeDevice.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZigBeeDevice.put("zigbeeAddress", new TableInfo.Column("zigbeeAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZigBeeDevice.put("receiverMac", new TableInfo.Column("receiverMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZigBeeDevice.put("receiverRadioMac", new TableInfo.Column("receiverRadioMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArubaIoTZigBeeDevice.put("triggerConfigurations", new TableInfo.Column("triggerConfigurations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArubaIoTZigBeeDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArubaIoTZigBeeDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArubaIoTZigBeeDevice = new TableInfo("device_list", _columnsArubaIoTZigBeeDevice, _foreignKeysArubaIoTZigBeeDevice, _indicesArubaIoTZigBeeDevice);
        final TableInfo _existingArubaIoTZigBeeDevice = TableInfo.read(_db, "device_list");
        if (! _infoArubaIoTZigBeeDevice.equals(_existingArubaIoTZigBeeDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "device_list(net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDevice).\n"
                  + " Expected:\n" + _infoArubaIoTZigBeeDevice + "\n"
                  + " Found:\n" + _existingArubaIoTZigBeeDevice);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cfaa878354953f956f6b873377c5c5bb", "6ec718ca7afd721062cb7fc9c58f264a");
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
    // Only device_list is observed; the empty maps mean no shadow tables or views map onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_list");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows and vacuuming hit the disk, so a call from the main thread is rejected here.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `device_list`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies pending pages into the main file,
      // and VACUUM then rebuilds it smaller. VACUUM is skipped while an outer transaction is still
      // open, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes the DAO needs, so Room can check at build time that they were
    // supplied.
    _typeConvertersMap.put(ArubaIoTZigBeeDeviceDao.class, ArubaIoTZigBeeDeviceDao_Impl.getRequiredConverters());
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
  public ArubaIoTZigBeeDeviceDao getInterface() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built DAO, and
    // the second null check under the lock stops two threads from each creating one.
    if (_arubaIoTZigBeeDeviceDao != null) {
      return _arubaIoTZigBeeDeviceDao;
    } else {
      synchronized(this) {
        if(_arubaIoTZigBeeDeviceDao == null) {
          _arubaIoTZigBeeDeviceDao = new ArubaIoTZigBeeDeviceDao_Impl(this);
        }
        return _arubaIoTZigBeeDeviceDao;
      }
    }
  }
}
