/*
 * Concrete Room database for the EnOceanSerialDevice table. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops and validates the schema, and passes it to the
 * SQLite open-helper factory from the configuration. When the database opens, the delegate stores
 * the connection and starts the invalidation tracker, which watches the one table so that
 * observers see writes. getInterface lazily builds one shared accessor using double-checked
 * locking. clearAllTables empties the table inside a transaction and then compacts the file, and
 * registered callbacks are forwarded on create, open and destructive migration.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.devices;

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
public final class EnOceanSerialDeviceDatabase_Impl extends EnOceanSerialDeviceDatabase {
  // Cached accessor, made volatile so a thread that reads it outside the lock in getInterface sees
  // a fully built instance.
  private volatile EnOceanSerialDeviceDao _enOceanSerialDeviceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must match the @Database version. RoomOpenHelper compares the identity
    // hash stored in the file with the two hashes passed at the end before it accepts the file as
    // this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names, types and nullability must agree exactly with onValidateSchema below.
        // id is the only primary key, the two INTEGER columns are NOT NULL, and every TEXT column
        // may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EnOceanSerialDevice` (`id` INTEGER NOT NULL, `name` TEXT, `senderIdentifier` TEXT, `profileIdentifier` TEXT, `previewImageResource` TEXT, `lastReportedUSBIdentifier` TEXT, `lastReportedUSBSensorMac` TEXT, `currentTeachInIdentifier` TEXT, `lastReportedUSBTransmissionStrength` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed row id keeps exactly one identity row, however often this
        // runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '33f2eabe25182fb37ec2c8ac6c20a010')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration, so every device row is lost, and each registered
        // callback is told afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `EnOceanSerialDevice`");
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
        // The connection is recorded and invalidation tracking is started before any user callback
        // receives onOpen.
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
        // Drops any full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table shape column by column, with 9 entries. The fourth Column
        // argument is the primary-key position, so only id has 1 and all other columns have 0.
        final HashMap<String, TableInfo.Column> _columnsEnOceanSerialDevice = new HashMap<String, TableInfo.Column>(9);
        _columnsEnOceanSerialDevice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnOceanSerialDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnOceanSerialDevice.put("senderIdentifier", new TableInfo.Column("senderIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnOceanSerialDevice.put("profileIdentifier", new TableInfo.Column("profileIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnOceanSerialDevice.put("previewImageResource", new TableInfo.Column("previewImageResource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnOceanSerialDevice.put("lastReportedUSBIdentifier", new TableInfo.Column("lastReportedUSBIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnOceanSerialDevice.put("lastReportedUSBSensorMac", new TableInfo.Column("lastReportedUSBSensorMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnOceanSerialDevice.put("currentTeachInIdentifier", new TableInfo.Column("currentTeachInIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnOceanSerialDevice.put("lastReportedUSBTransmissionStrength", new TableInfo.Column("lastReportedUSBTransmissionStrength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnOceanSerialDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnOceanSerialDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnOceanSerialDevice = new TableInfo("EnOceanSerialDevice", _columnsEnOceanSerialDevice, _foreignKeysEnOceanSerialDevice, _indicesEnOceanSerialDevice);
        // Reads the real table from the file. Any difference in columns, types, nullability, keys
        // or indices fails validation, and both descriptions go into the message.
        final TableInfo _existingEnOceanSerialDevice = TableInfo.read(_db, "EnOceanSerialDevice");
        if (! _infoEnOceanSerialDevice.equals(_existingEnOceanSerialDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "EnOceanSerialDevice(net.bradenor.iotutilities.aruba.serial.enocean.devices.EnOceanSerialDevice).\n"
                  + " Expected:\n" + _infoEnOceanSerialDevice + "\n"
                  + " Found:\n" + _existingEnOceanSerialDevice);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "33f2eabe25182fb37ec2c8ac6c20a010", "4ce97203991d8abdf5e57eb51cae7b5e");
    // Uses the database name from the Room configuration, and the configured factory decides which
    // concrete helper is built.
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
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only EnOceanSerialDevice is tracked, because there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EnOceanSerialDevice");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EnOceanSerialDevice`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps sit in finally, so the checkpoint runs even when the DELETE throws. VACUUM is
      // skipped while an outer transaction is still open, because SQLite refuses VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Reports the converters the accessor needs under its class, so Room can check they were
    // supplied when the database is built.
    _typeConvertersMap.put(EnOceanSerialDeviceDao.class, EnOceanSerialDeviceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations or migration specs are declared, so both this set and the list below stay
    // empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public EnOceanSerialDeviceDao getInterface() {
    // Fast path without locking. The null check is repeated inside the lock so that two threads
    // racing here still end up sharing one accessor.
    if (_enOceanSerialDeviceDao != null) {
      return _enOceanSerialDeviceDao;
    } else {
      synchronized(this) {
        if(_enOceanSerialDeviceDao == null) {
          _enOceanSerialDeviceDao = new EnOceanSerialDeviceDao_Impl(this);
        }
        return _enOceanSerialDeviceDao;
      }
    }
  }
}
