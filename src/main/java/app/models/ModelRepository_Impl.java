/*
 * Reads and writes Model rows through Room. A single insertion adapter binds each model's fifteen
 * fields in column order, and one cursor converter turns a row back into a Model for both queries.
 * Writes run at once inside a transaction. Reads build their statement at call time but query only
 * when the returned Single or Maybe is subscribed, on the subscribing thread. Binding and reading
 * share one Converters object, so list columns are stored and read back by the same instance.
 */
package app.models;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.dto.WorkTimeEntity;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The ModelRepository of AppDatabase, in the form Room's generator gives a DAO: models are kept in
 * table Model, one row per id (a saved model replaces the row with its id), with the work times
 * stored as JSON through Converters. Values always go in as bound parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModelRepository_Impl implements ModelRepository {
  // The database that the adapter and both queries go through. It owns the transactions.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every saveAll call.
  private final EntityInsertionAdapter<Model> __insertionAdapterOfModel;

  private final Converters __converters = new Converters();

  public ModelRepository_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModel = new EntityInsertionAdapter<Model>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order sets the bind indices below: position 1 is id and position 15 is
        // isFullDay. A new column needs matching changes here, in the bind indices and in the
        // cursor converter.
        return "INSERT OR REPLACE INTO `Model` (`id`,`lat`,`lng`,`address`,`name`,`isSelfDelivery`,`isSelfDeliveryAuto`,`isRestaurant`,`selfDeliveryDiscount`,`restaurantDiscount`,`workTime`,`workTimeRaw`,`cityId`,`isMini`,`isFullDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Model value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        // Nullable text is bound as SQL NULL instead of being passed to bindString.
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // Booleans are stored as 1 or 0.
        stmt.bindLong(6, value.isSelfDelivery() ? 1 : 0);
        stmt.bindLong(7, value.isSelfDeliveryAuto() ? 1 : 0);
        stmt.bindLong(8, value.isRestaurant() ? 1 : 0);
        stmt.bindLong(9, value.getSelfDeliveryDiscount());
        stmt.bindLong(10, value.getRestaurantDiscount());
        // A null result from a serializer is stored as NULL. Index 11 takes workTime and index 12
        // takes workTimeRaw, each through its own serializer.
        final String _tmp = __converters.serializeStrings(value.getWorkTime());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1 = __converters.serializeWorkTime(value.getWorkTimeRaw());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        stmt.bindLong(13, value.getCityId());
        stmt.bindLong(14, value.isMini() ? 1 : 0);
        stmt.bindLong(15, value.isFullDay() ? 1 : 0);
      }
    };
  }

  @Override
  public void saveAll(final List<Model> models) {
    // Room's guard against running this blocking write inside one of its suspending transactions.
    __db.assertNotSuspendingTransaction();
    // All rows commit together. If one insert throws, setTransactionSuccessful is skipped and
    // endTransaction in finally rolls every row back. An empty list commits nothing. When two
    // models in one list share an id, the later one stays, because each insert replaces the row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Model>> findByCityId(final int cityId) {
    // The statement is built and bound now, but the query runs only on subscription. It runs again
    // on each new subscription and reads the rows as they are at that time.
    final String _sql = "SELECT * FROM `Model` WHERE `cityId` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cityId);
    return Single.fromCallable(new Callable<List<Model>>() {
      @Override
      public List<Model> call() throws Exception {
        // false means the cursor is not copied into memory first, and null means there is no
        // cancellation signal. finally closes the cursor even if conversion throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count. A city with no rows gives an empty list, so the
          // Single succeeds instead of failing.
          final List<Model> _result = new ArrayList<Model>(_cursor.getCount());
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

  /**
   * Completes empty when no model has that id.
   */
  @Override
  public Maybe<Model> findById(final int id) {
    final String _sql = "SELECT * FROM `Model` WHERE `id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<Model>() {
      @Override
      public Model call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is read. Returning null is what lets Maybe.fromCallable complete
          // without a value.
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter(_cursor);
          }
          return null;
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

  // Columns are looked up by name, not by position, so SELECT * may return them in any order. A
  // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
  private Model __entityCursorConverter(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
    final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfIsSelfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelfDelivery");
    final int _cursorIndexOfIsSelfDeliveryAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelfDeliveryAuto");
    final int _cursorIndexOfIsRestaurant = CursorUtil.getColumnIndexOrThrow(_cursor, "isRestaurant");
    final int _cursorIndexOfSelfDeliveryDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "selfDeliveryDiscount");
    final int _cursorIndexOfRestaurantDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantDiscount");
    final int _cursorIndexOfWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workTime");
    final int _cursorIndexOfWorkTimeRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "workTimeRaw");
    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
    final int _cursorIndexOfIsMini = CursorUtil.getColumnIndexOrThrow(_cursor, "isMini");
    final int _cursorIndexOfIsFullDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isFullDay");
    final int _tmpId = _cursor.getInt(_cursorIndexOfId);
    final double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
    final double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
    final String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    // A stored integer becomes true for any nonzero value, not just 1.
    final boolean _tmpIsSelfDelivery = _cursor.getInt(_cursorIndexOfIsSelfDelivery) != 0;
    final boolean _tmpIsSelfDeliveryAuto = _cursor.getInt(_cursorIndexOfIsSelfDeliveryAuto) != 0;
    final boolean _tmpIsRestaurant = _cursor.getInt(_cursorIndexOfIsRestaurant) != 0;
    final int _tmpSelfDeliveryDiscount = _cursor.getInt(_cursorIndexOfSelfDeliveryDiscount);
    final int _tmpRestaurantDiscount = _cursor.getInt(_cursorIndexOfRestaurantDiscount);
    // A NULL column reaches the deserializer as null, not as a string.
    final List<String> _tmpWorkTime = __converters.deserializeStrings(
        _cursor.isNull(_cursorIndexOfWorkTime) ? null : _cursor.getString(_cursorIndexOfWorkTime));
    final List<WorkTimeEntity> _tmpWorkTimeRaw = __converters.deserializeWorkTime(
        _cursor.isNull(_cursorIndexOfWorkTimeRaw) ? null : _cursor.getString(_cursorIndexOfWorkTimeRaw));
    final int _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
    final boolean _tmpIsMini = _cursor.getInt(_cursorIndexOfIsMini) != 0;
    final boolean _tmpIsFullDay = _cursor.getInt(_cursorIndexOfIsFullDay) != 0;
    return new Model(_tmpId, _tmpLat, _tmpLng, _tmpAddress, _tmpName, _tmpIsSelfDelivery,
        _tmpIsSelfDeliveryAuto, _tmpIsRestaurant, _tmpSelfDeliveryDiscount, _tmpRestaurantDiscount,
        _tmpWorkTime, _tmpWorkTimeRaw, _tmpCityId, _tmpIsMini, _tmpIsFullDay);
  }

  // No converter has to be supplied from outside, because this class creates Converters in its own
  // field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
