/*
 * Builds the SQLite open helper that creates the City and Model tables. Its delegate keeps the
 * invalidation tracker and any registered callbacks informed when the database is created, opened
 * or dropped. It also hands out one lazily built DAO per table. createOpenHelper wraps a
 * RoomOpenHelper delegate in the helper made by the configured factory. createAllTables runs on a
 * fresh file, and dropAllTables runs before the tables are recreated when the stored version
 * differs. getPrimaryDao and getSecondaryDao both lock on this instance for their one-time
 * construction.
 */
package ru.obterel.android.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.models.ModelRepository;
import app.models.ModelRepository_Impl;
import city.CityStore;
import city.CityStore_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database Room.databaseBuilder looks up by name ("AppDatabase" + "_Impl", same package), in
 * the form Room's generator gives it: table City (CityStore) and table Model (ModelRepository),
 * version 1. A schema that does not match is dropped and created again (the builder asks for
 * destructive migration).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, volatile so the unlocked null check in getPrimaryDao sees an instance that was
  // fully built under the lock.
  private volatile CityStore _cityStore;

  private volatile ModelRepository _modelRepository;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version compared with the one stored in the file; a file
    // with a different version takes the migration path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this statement run against a file that already holds the table
        // without failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `City` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subs` TEXT, `strings` TEXT, `phonesHotline` TEXT, `deliveryMap` TEXT, `deliveryMapNight` TEXT, `minimumAmount` INTEGER NOT NULL, `workTime` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `subcities` TEXT, `freeDeliverySum` REAL, `hasDelivery` INTEGER NOT NULL, `currentTime` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Model` (`id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `address` TEXT NOT NULL, `name` TEXT NOT NULL, `isSelfDelivery` INTEGER NOT NULL, `isSelfDeliveryAuto` INTEGER NOT NULL, `isRestaurant` INTEGER NOT NULL, `selfDeliveryDiscount` INTEGER NOT NULL, `restaurantDiscount` INTEGER NOT NULL, `workTime` TEXT, `workTimeRaw` TEXT, `cityId` INTEGER NOT NULL, `isMini` INTEGER NOT NULL, `isFullDay` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites that row
        // instead of adding another. The same hash is passed as the first string to
        // RoomOpenHelper, which compares the two on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3c5f0e2b1d4c6e8f7a9b0c1d2e3f4a5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only City and Model are dropped; room_master_table is kept, and createAllTables
        // overwrites its row afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `City`");
        _db.execSQL("DROP TABLE IF EXISTS `Model`");
        // mCallbacks is null when the builder had no callbacks added. Callbacks are notified after
        // both drops, so they see the tables already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before callbacks run, so both
        // work with the handle just opened.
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
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3c5f0e2b1d4c6e8f7a9b0c1d2e3f4a5", "5e1b7c0d9a8f6e4d3c2b1a0f9e8d7c6b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the builder creates the helper for the file named configuration.name;
    // a null name gives an in-memory database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and the tracker watches only
    // City and Model.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "City","Model");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or neither does.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `City`");
      _db.execSQL("DELETE FROM `Model`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint happens even if a delete threw. A FULL checkpoint
      // writes the WAL contents into the main file before VACUUM rebuilds it, and the cursor is
      // closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its generated implementation requires, so
    // Room can check that the builder was given all of them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CityStore.class, CityStore_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModelRepository.class, ModelRepository_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto migrations are declared, so this set and the list from getAutoMigrations are both
    // empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public CityStore getPrimaryDao() {
    // Double-checked locking: once the DAO is built, the fast path skips the lock. The second
    // check under the lock stops two threads from each making a CityStore_Impl.
    if (_cityStore != null) {
      return _cityStore;
    } else {
      synchronized(this) {
        if(_cityStore == null) {
          _cityStore = new CityStore_Impl(this);
        }
        return _cityStore;
      }
    }
  }

  @Override
  public ModelRepository getSecondaryDao() {
    // Same pattern as getPrimaryDao, using its own field but the same monitor on this instance.
    if (_modelRepository != null) {
      return _modelRepository;
    } else {
      synchronized(this) {
        if(_modelRepository == null) {
          _modelRepository = new ModelRepository_Impl(this);
        }
        return _modelRepository;
      }
    }
  }
}
