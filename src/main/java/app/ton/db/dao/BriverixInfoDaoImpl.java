/*
 * Maps BriverixInfo objects to and from rows of ton_briverix_info through a Room database handle.
 * Writes go through an insertion adapter built once in the constructor. Its c() supplies an INSERT
 * OR REPLACE statement and its e() places each of the 14 fields at its column position; insert()
 * runs that adapter inside a transaction. Reads bind a one-argument query and hand RxRoom a
 * callable that turns each cursor row back into a BriverixInfo. Both directions share the database
 * handle and one converter instance, so the strings written by fromBigInteger are read back by
 * toBigInteger.
 */
package app.ton.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.converters.Converters;
import app.ton.briverix.model.BriverixInfo;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

/**
 * Stores BriverixInfo rows in ton_briverix_info. Neither public method reads or writes rows when
 * called; the work happens later, inside call() of the wrapped Callable.
 */
public final class BriverixInfoDaoImpl implements BriverixInfoDao {
  public final RoomDatabase __db;

  // converts BigInteger values to and from their String column form
  public final Converters bigIntegerConverter = new Converters();

  /**
   * Built once per DAO and reused by every insert() call; its SQL comes from c() and its bindings
   * from e() in the anonymous subclass below.
   */
  public final l0.t.f<BriverixInfo> __insertionAdapterOfBriverixInfo;

  public BriverixInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The two overrides must agree: e() binds by position into the 14 placeholders of c(), in the
    // column order listed there.
    this.__insertionAdapterOfBriverixInfo = new l0.t.f<BriverixInfo>(__db) {
      @Override
      public String c() {
        // With INSERT OR REPLACE, a row that conflicts with an existing primary-key or unique
        // value replaces the old row instead of making the insert fail. The column list fixes the
        // index used for each field in e(); for example pool_address is the ninth column, so
        // getPoolAddress() is bound at index 9.
        return "INSERT OR REPLACE INTO `ton_briverix_info` (`id_credential`,`pool_closed`,`min_stake`,`validator_assurance`,`balance_threshold`,`validatorRewardFraction`,`validatorWallet`,`stakeFee`,`pool_address`,`age`,`participantsCount`,`balance`,`lock_time`,`estimatedAnnualReward`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(l0.v.a.f statement, BriverixInfo value) {
        statement.E(1, value.getCredentialId());
        final int _tmp;
        // pool_closed is stored as 1 for true and 0 for false; the read path turns any non-zero
        // value back into true.
        _tmp = value.getPoolClosed() ? 1 : 0;
        statement.E(2, _tmp);
        final String _tmp_1;
        // Each BigInteger field is turned into its string form by the shared converter before
        // binding; the query path reverses this with toBigInteger on the same column.
        _tmp_1 = bigIntegerConverter.fromBigInteger(value.getMinStake());
        statement.m(3, _tmp_1);
        final String _tmp_2;
        _tmp_2 = bigIntegerConverter.fromBigInteger(value.getValidatorAssurance());
        statement.m(4, _tmp_2);
        final String _tmp_3;
        _tmp_3 = bigIntegerConverter.fromBigInteger(value.getBalanceTreshold());
        statement.m(5, _tmp_3);
        final String _tmp_4;
        _tmp_4 = bigIntegerConverter.fromBigInteger(value.getValidatorRewardFraction());
        statement.m(6, _tmp_4);
        // Nullable string fields take one of two branches under the same index, a0 when the getter
        // returns null and m otherwise.
        if (value.getValidatorWallet() == null) {
          statement.a0(7);
        } else {
          statement.m(7, value.getValidatorWallet());
        }
        final String _tmp_5;
        _tmp_5 = bigIntegerConverter.fromBigInteger(value.getStakeFee());
        statement.m(8, _tmp_5);
        if (value.getPoolAddress() == null) {
          statement.a0(9);
        } else {
          statement.m(9, value.getPoolAddress());
        }
        statement.E(10, value.getAge());
        statement.E(11, value.getParticipantsCount());
        final String _tmp_6;
        _tmp_6 = bigIntegerConverter.fromBigInteger(value.getBalance());
        statement.m(12, _tmp_6);
        if (value.getLockTime() == null) {
          statement.a0(13);
        } else {
          statement.m(13, value.getLockTime());
        }
        if (value.getEstimatedAnnualReward() == null) {
          statement.a0(14);
        } else {
          statement.m(14, value.getEstimatedAnnualReward());
        }
      }
    };
  }

  @Override
  public io.reactivex.Completable insert(final BriverixInfo briverixInfo) {
    // endTransaction() is in finally, so it runs even when the insert throws. setTransactionSuccessful() is reached only if
    // g(briverixInfo) returns normally.
    return io.reactivex.Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        // Room's assertNotMainThread throws on the main thread unless the database was built to
        // allow it, so subscribers need to run this Completable on a background scheduler.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          __insertionAdapterOfBriverixInfo.g(briverixInfo);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Flowable<List<BriverixInfo>> findByPoolAddress(String poolAddress) {
    final String _sql = "SELECT * FROM ton_briverix_info WHERE pool_address = ?";
    // The second argument, 1, is the number of ? placeholders in _sql; the query object comes from
    // Room's pool and is given back only in finalize() below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // poolAddress is bound once, when the method is called, so every emission of the returned
    // Flowable uses the same address.
    _statement.bindString(_argIndex, poolAddress);
    // RxRoom emits a first list on subscription and re-runs the callable whenever
    // ton_briverix_info is invalidated, so a subscriber gets a fresh list after each committed
    // insert().
    return RxRoom
        .createFlowable(__db, new String[] {"ton_briverix_info"}, new Callable<List<BriverixInfo>>() {
      @Override
      public List<BriverixInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each call receives one column name from the insert SQL above, and its result is reused
          // for every row in the loop; a renamed column needs the same change here and in c().
          final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfPoolClosed = l0.s.a.i(_cursor, "pool_closed");
          final int _cursorIndexOfMinStake = l0.s.a.i(_cursor, "min_stake");
          final int _cursorIndexOfValidatorAssurance = l0.s.a.i(_cursor, "validator_assurance");
          final int _cursorIndexOfBalanceTreshold = l0.s.a.i(_cursor, "balance_threshold");
          final int _cursorIndexOfValidatorRewardFraction = l0.s.a.i(_cursor, "validatorRewardFraction");
          final int _cursorIndexOfValidatorWallet = l0.s.a.i(_cursor, "validatorWallet");
          final int _cursorIndexOfStakeFee = l0.s.a.i(_cursor, "stakeFee");
          final int _cursorIndexOfPoolAddress = l0.s.a.i(_cursor, "pool_address");
          final int _cursorIndexOfAge = l0.s.a.i(_cursor, "age");
          final int _cursorIndexOfParticipantsCount = l0.s.a.i(_cursor, "participantsCount");
          final int _cursorIndexOfBalance = l0.s.a.i(_cursor, "balance");
          final int _cursorIndexOfLockTime = l0.s.a.i(_cursor, "lock_time");
          final int _cursorIndexOfEstimatedAnnualReward = l0.s.a.i(_cursor, "estimatedAnnualReward");
          // Capacity comes from the row count, so a pool address with no stored rows emits an
          // empty list rather than null.
          final List<BriverixInfo> _result = new ArrayList<BriverixInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BriverixInfo _item;
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
            final boolean _tmpPoolClosed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPoolClosed);
            // Any non-zero value counts as true: a stored 1 or 2 gives true, 0 gives false.
            _tmpPoolClosed = _tmp != 0;
            final java.math.BigInteger _tmpMinStake;
            final String _tmp_1;
            // The isNull check comes first so a SQL NULL reaches the converter as a Java null
            // instead of going through getString.
            if (_cursor.isNull(_cursorIndexOfMinStake)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMinStake);
            }
            _tmpMinStake = bigIntegerConverter.toBigInteger(_tmp_1);
            final java.math.BigInteger _tmpValidatorAssurance;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfValidatorAssurance)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfValidatorAssurance);
            }
            _tmpValidatorAssurance = bigIntegerConverter.toBigInteger(_tmp_2);
            final java.math.BigInteger _tmpBalanceTreshold;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBalanceTreshold)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfBalanceTreshold);
            }
            _tmpBalanceTreshold = bigIntegerConverter.toBigInteger(_tmp_3);
            final java.math.BigInteger _tmpValidatorRewardFraction;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfValidatorRewardFraction)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfValidatorRewardFraction);
            }
            _tmpValidatorRewardFraction = bigIntegerConverter.toBigInteger(_tmp_4);
            final String _tmpValidatorWallet;
            if (_cursor.isNull(_cursorIndexOfValidatorWallet)) {
              _tmpValidatorWallet = null;
            } else {
              _tmpValidatorWallet = _cursor.getString(_cursorIndexOfValidatorWallet);
            }
            final java.math.BigInteger _tmpStakeFee;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStakeFee)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStakeFee);
            }
            _tmpStakeFee = bigIntegerConverter.toBigInteger(_tmp_5);
            final String _tmpPoolAddress;
            if (_cursor.isNull(_cursorIndexOfPoolAddress)) {
              _tmpPoolAddress = null;
            } else {
              _tmpPoolAddress = _cursor.getString(_cursorIndexOfPoolAddress);
            }
            final long _tmpAge;
            // age and participantsCount are primitive longs, bound without conversion on insert
            // and read here without a null check.
            _tmpAge = _cursor.getLong(_cursorIndexOfAge);
            final long _tmpParticipantsCount;
            _tmpParticipantsCount = _cursor.getLong(_cursorIndexOfParticipantsCount);
            final java.math.BigInteger _tmpBalance;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfBalance);
            }
            _tmpBalance = bigIntegerConverter.toBigInteger(_tmp_6);
            final String _tmpLockTime;
            if (_cursor.isNull(_cursorIndexOfLockTime)) {
              _tmpLockTime = null;
            } else {
              _tmpLockTime = _cursor.getString(_cursorIndexOfLockTime);
            }
            final String _tmpEstimatedAnnualReward;
            if (_cursor.isNull(_cursorIndexOfEstimatedAnnualReward)) {
              _tmpEstimatedAnnualReward = null;
            } else {
              _tmpEstimatedAnnualReward = _cursor.getString(_cursorIndexOfEstimatedAnnualReward);
            }
            // The argument order must match the BriverixInfo constructor. Four BigIntegers sit next
            // to each other, so a swap among them would still compile.
            _item = new BriverixInfo(_tmpCredentialId,_tmpPoolClosed,_tmpMinStake,_tmpValidatorAssurance,_tmpBalanceTreshold,_tmpValidatorRewardFraction,_tmpValidatorWallet,_tmpStakeFee,_tmpPoolAddress,_tmpAge,_tmpParticipantsCount,_tmpBalance,_tmpLockTime,_tmpEstimatedAnnualReward);
            // Rows are added in cursor order; the query has no ORDER BY.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even if a column read or a converter call
          // throws partway through the rows.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releasing in finalize() ties the pooled query to this callable, so the poolAddress
        // binding stays in place for every re-run while the Flowable is alive.
        _statement.release();
      }
    });
  }
}
