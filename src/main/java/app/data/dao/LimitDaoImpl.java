/*
 * Stores and reads per-credential USD limits in the limits table through Room. The constructor
 * prepares one insertion adapter that binds a TokenLimit's type, credential id and limit into an
 * upsert, and insert runs it inside a transaction once its Completable is subscribed. findWallets
 * binds its two filters into a pooled query and hands a mapping callable to RxRoom, which re-runs
 * it whenever the limits table changes. Limits are stored as text and converted back to BigDecimal
 * through the shared Converters instance.
 */
package app.data.dao;

import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import android.database.Cursor;

import app.db.converters.Converters;
import app.wallet.keys.TokenLimit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LimitDaoImpl implements WalletDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter<TokenLimit> __insertionAdapterOfTokenLimit;
  public final Converters __converters = new Converters();

  public LimitDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTokenLimit = new EntityInsertionAdapter<TokenLimit>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique key overwrite the stored one instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `limits` (`type`,`id_credential`,`limit_usd`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TokenLimit value) {
        if (value.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getType());
        }
        // The credential id is a primitive and is bound directly; only the type and the limit need
        // null checks.
        statement.bindLong(2, value.getCredentialId());
        final String _tmp;
        // The limit is kept as text, so its BigDecimal passes through the converter; a null result
        // becomes SQL NULL in column 3.
        _tmp = __converters.decimalToString(value.getLimitUsd());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public Completable insert(final TokenLimit data) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotMainThread();
        // Without setTransactionSuccessful, endTransaction rolls back, so an exception from the
        // adapter leaves the table unchanged and reaches the subscriber as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTokenLimit.insert(data);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<TokenLimit>> findWallets(int credentialsId, String type) {
    final String _sql = "SELECT * FROM limits WHERE id_credential = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, credentialsId);
    // SQL equality with NULL is never true, so a null type yields an empty list rather than rows
    // that have no type.
    if (type == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, type);
    }
    // The same bound statement is reused on every re-emission, which is why it is released only in
    // finalize instead of after the first query.
    return RxRoom.createFlowable(__db, new String[]{"limits"}, new Callable<List<TokenLimit>>() {
      @Override
      public List<TokenLimit> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = l0.s.a.i(_cursor, "type");
          final int _cursorIndexOfIdCredential = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfLimitUsd = l0.s.a.i(_cursor, "limit_usd");
          final List<TokenLimit> _result = new ArrayList<TokenLimit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpIdCredential;
            _tmpIdCredential = _cursor.getInt(_cursorIndexOfIdCredential);
            final BigDecimal _tmpLimitUsd;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLimitUsd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLimitUsd);
            }
            // The stored text goes back through the same converter used when binding, so values
            // round-trip in one format.
            _tmpLimitUsd = __converters.toBigDecimal(_tmp);
            _result.add(new TokenLimit(_tmpType, _tmpIdCredential, _tmpLimitUsd));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
