/*
 * Stores and reads City rows. saveCities writes a list in one transaction through an insertion
 * adapter whose bind step turns each City into fifteen bound parameters. The two queries return
 * Singles whose callables run the SQL and map each row back through __entityCursorConverter. The
 * list, map, work-time and subcity fields pass through one CityJsonConverter instance both ways,
 * so writing and reading rely on matching serialize and deserialize pairs.
 */
package city;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.dto.ContactDto;
import app.dto.WorkTimeEntity;
import io.reactivex.Single;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The CityStore of AppDatabase, in the form Room's generator gives a DAO: cities are kept in table
 * City, one row per id (a saved city replaces the row with its id), with the lists and the string
 * map stored as JSON through CityJsonConverter. Values always go in as bound parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CityStore_Impl implements CityStore {
  // The database that every statement and transaction here runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every saveCities call.
  private final EntityInsertionAdapter<City> __insertionAdapterOfCity;

  // One instance serves both the bind step and the cursor mapping.
  private final CityJsonConverter __cityJsonConverter = new CityJsonConverter();

  public CityStore_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCity = new EntityInsertionAdapter<City>(__db) {
      @Override
      public String createQuery() {
        // The fifteen columns match the fifteen placeholders, and their order fixes the 1-based
        // indices used in bind below. With OR REPLACE, saving a city whose id already has a row
        // deletes that row and writes the new one.
        return "INSERT OR REPLACE INTO `City` (`id`,`name`,`subs`,`strings`,`phonesHotline`,`deliveryMap`,`deliveryMapNight`,`minimumAmount`,`workTime`,`lat`,`lng`,`subcities`,`freeDeliverySum`,`hasDelivery`,`currentTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, City value) {
        // id is a non-null int, so it is bound directly with no null check.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The lists and the map are turned into JSON strings first, and a null result from the
        // converter becomes SQL NULL.
        bindNullable(stmt, 3, __cityJsonConverter.serializeStrings(value.getSubs()));
        bindNullable(stmt, 4, __cityJsonConverter.serializeStringMap(value.getStrings()));
        bindNullable(stmt, 5, __cityJsonConverter.serializeStrings(value.getPhonesHotline()));
        bindNullable(stmt, 6, value.getDeliveryMap());
        bindNullable(stmt, 7, value.getDeliveryMapNight());
        // minimumAmount is an int widened to long, and it is read back with getInt.
        stmt.bindLong(8, value.getMinimumAmount());
        bindNullable(stmt, 9, __cityJsonConverter.serializeWorkTime(value.getWorkTime()));
        stmt.bindDouble(10, value.getLat());
        stmt.bindDouble(11, value.getLng());
        bindNullable(stmt, 12, __cityJsonConverter.serializeSubcities(value.getSubcities()));
        // freeDeliverySum is a nullable Double, so null is kept as NULL rather than stored as 0.
        if (value.getFreeDeliverySum() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getFreeDeliverySum());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp = value.getHasDelivery() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        bindNullable(stmt, 15, value.getCurrentTime());
      }
    };
  }

  // Used by every nullable string column, so each of them binds NULL instead of passing null to
  // bindString.
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void saveCities(final List<City> cities) {
    // Room throws here if this blocking write is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each City becomes one INSERT OR REPLACE, and an empty list runs none.
      __insertionAdapterOfCity.insert(cities);
      // Without this mark, endTransaction rolls back, so an exception in any row's insert undoes
      // the whole list.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fails (NoSuchElementException) when no city has that id.
   */
  @Override
  public Single<City> getCity(final int id) {
    final String _sql = "SELECT * FROM `City` WHERE `id` = ?";
    // The statement is taken from Room's shared pool with one argument slot. It is filled now,
    // when getCity is called, not at subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // No SQL runs until the Single is subscribed, and each subscription runs the query again.
    return Single.fromCallable(new Callable<City>() {
      @Override
      public City call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is read, and since id is unique here there is at most one.
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter(_cursor);
          }
          throw new java.util.NoSuchElementException("Query returned empty result set: " + _statement.getSql());
        } finally {
          // Closed in finally, so the cursor is freed both on success and on the empty-result
          // throw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled statement back once the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<City>> getCities() {
    final String _sql = "SELECT * FROM `City`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<City>>() {
      @Override
      public List<City> call() throws Exception {
        // Takes the same path as getCity, but an empty table gives an empty list rather than an
        // error.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount presizes the list, and moveToNext, starting before the first row, visits
          // every row once.
          final List<City> _result = new ArrayList<City>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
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

  // Looks up each column by name on every call, so the mapping does not depend on the column order
  // of SELECT *. A missing column throws IllegalArgumentException.
  private City __entityCursorConverter(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
    final int _cursorIndexOfStrings = CursorUtil.getColumnIndexOrThrow(_cursor, "strings");
    final int _cursorIndexOfPhonesHotline = CursorUtil.getColumnIndexOrThrow(_cursor, "phonesHotline");
    final int _cursorIndexOfDeliveryMap = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMap");
    final int _cursorIndexOfDeliveryMapNight = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMapNight");
    final int _cursorIndexOfMinimumAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumAmount");
    final int _cursorIndexOfWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workTime");
    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
    final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
    final int _cursorIndexOfSubcities = CursorUtil.getColumnIndexOrThrow(_cursor, "subcities");
    final int _cursorIndexOfFreeDeliverySum = CursorUtil.getColumnIndexOrThrow(_cursor, "freeDeliverySum");
    final int _cursorIndexOfHasDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDelivery");
    final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
    final int _tmpId = _cursor.getInt(_cursorIndexOfId);
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    // A NULL column is passed to the converter as null, and what comes back is up to the
    // converter.
    final List<String> _tmpSubs = __cityJsonConverter.deserializeStrings(
        _cursor.isNull(_cursorIndexOfSubs) ? null : _cursor.getString(_cursorIndexOfSubs));
    final HashMap<String, String> _tmpStrings = __cityJsonConverter.deserializeStringMap(
        _cursor.isNull(_cursorIndexOfStrings) ? null : _cursor.getString(_cursorIndexOfStrings));
    final List<String> _tmpPhonesHotline = __cityJsonConverter.deserializeStrings(
        _cursor.isNull(_cursorIndexOfPhonesHotline) ? null : _cursor.getString(_cursorIndexOfPhonesHotline));
    final String _tmpDeliveryMap = _cursor.isNull(_cursorIndexOfDeliveryMap) ? null : _cursor.getString(_cursorIndexOfDeliveryMap);
    final String _tmpDeliveryMapNight = _cursor.isNull(_cursorIndexOfDeliveryMapNight) ? null : _cursor.getString(_cursorIndexOfDeliveryMapNight);
    final int _tmpMinimumAmount = _cursor.getInt(_cursorIndexOfMinimumAmount);
    final List<WorkTimeEntity> _tmpWorkTime = __cityJsonConverter.deserializeWorkTime(
        _cursor.isNull(_cursorIndexOfWorkTime) ? null : _cursor.getString(_cursorIndexOfWorkTime));
    final double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
    final double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
    final List<ContactDto> _tmpSubcities = __cityJsonConverter.deserializeSubcities(
        _cursor.isNull(_cursorIndexOfSubcities) ? null : _cursor.getString(_cursorIndexOfSubcities));
    // isNull is checked first because getDouble on NULL yields 0.0, which would lose the
    // difference between NULL and 0.
    final Double _tmpFreeDeliverySum = _cursor.isNull(_cursorIndexOfFreeDeliverySum) ? null : _cursor.getDouble(_cursorIndexOfFreeDeliverySum);
    // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
    final boolean _tmpHasDelivery = _cursor.getInt(_cursorIndexOfHasDelivery) != 0;
    final String _tmpCurrentTime = _cursor.isNull(_cursorIndexOfCurrentTime) ? null : _cursor.getString(_cursorIndexOfCurrentTime);
    return new City(_tmpId, _tmpName, _tmpSubs, _tmpStrings, _tmpPhonesHotline, _tmpDeliveryMap,
        _tmpDeliveryMapNight, _tmpMinimumAmount, _tmpWorkTime, _tmpLat, _tmpLng, _tmpSubcities,
        _tmpFreeDeliverySum, _tmpHasDelivery, _tmpCurrentTime);
  }

  // Empty because the JSON conversion goes through the converter field above, not through type
  // converters the database supplies.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
