/*
 * Maps StakeInfo objects to and from rows of ton_stake through a Room database handle. The
 * constructor builds two reusable pieces: an insertion adapter whose c() gives a seven-column
 * INSERT OR REPLACE and whose e() binds each field by position, and a delete statement whose c()
 * gives the DELETE SQL. insert() and deleteByParticipantAndPool() do their work inside a
 * transaction once the Completable is subscribed. findByParticipantAndPool() returns a Flowable
 * that re-reads the matching rows whenever ton_stake changes, so it sees the effect of both
 * writes.
 */
package app.ton.db.dao;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.converters.Converters;
import app.ton.briverix.model.StakeInfo;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import l0.t.p;

public final class StakeDaoImpl implements StakeDao {
  public final RoomDatabase __db;

  // converts BigInteger values to and from their String column form
  public final Converters bigIntegerConverter = new Converters();

  public final l0.t.f<StakeInfo> __insertionAdapterOfStakeInfo;

  /**
   * Built once in the constructor; each deleteByParticipantAndPool() call gets the statement it
   * binds from a() and passes that statement to d() in its finally block.
   */
  public final p __preparedStmtOfDeleteByParticipantAndPool;

  public StakeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStakeInfo = new l0.t.f<StakeInfo>(__db) {
      @Override
      public String c() {
        // The column order fixes the bind index in e(): pool_address is 1, participant_address 2,
        // and so on up to reward at 7.
        return "INSERT OR REPLACE INTO `ton_stake` (`pool_address`,`participant_address`,`id_credential`,`total`,`withdraw`,`reinvest`,`reward`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void e(l0.v.a.f statement, StakeInfo value) {
        if (value.getPoolAddress() == null) {
          statement.a0(1);
        } else {
          statement.m(1, value.getPoolAddress());
        }
        if (value.getParticipantAddress() == null) {
          statement.a0(2);
        } else {
          statement.m(2, value.getParticipantAddress());
        }
        statement.E(3, value.getCredentialId());
        final String _tmp;
        _tmp = bigIntegerConverter.fromBigInteger(value.getTotal());
        statement.m(4, _tmp);
        final String _tmp_1;
        _tmp_1 = bigIntegerConverter.fromBigInteger(value.getWithdraw());
        statement.m(5, _tmp_1);
        final int _tmp_2;
        // reinvest is stored as 1 or 0 from getReinves(), and the query path turns any non-zero
        // value back into true.
        _tmp_2 = value.getReinves() ? 1 : 0;
        statement.E(6, _tmp_2);
        final String _tmp_3;
        _tmp_3 = bigIntegerConverter.fromBigInteger(value.getReward());
        statement.m(7, _tmp_3);
      }
    };
    this.__preparedStmtOfDeleteByParticipantAndPool = new p(__db) {
      @Override
      public String c() {
        // The placeholders run participant first and pool second, the reverse of the method's
        // parameter order, so the binding code puts participantAddress at index 1 and poolAddress
        // at index 2.
        final String _query = "DELETE FROM ton_stake WHERE participant_address = ? AND pool_address = ?";
        return _query;
      }
    };
  }

  @Override
  public io.reactivex.Completable insert(final StakeInfo stakeInfo) {
    return io.reactivex.Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        // Room throws here on the main thread unless main-thread queries were allowed, so
        // subscribe on a background scheduler.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          __insertionAdapterOfStakeInfo.g(stakeInfo);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable deleteByParticipantAndPool(final String poolAddress,
      final String participantAddress) {
    return io.reactivex.Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final l0.v.a.f _stmt = __preparedStmtOfDeleteByParticipantAndPool.a();
        int _argIndex = 1;
        if (participantAddress == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, participantAddress);
        }
        _argIndex = 2;
        if (poolAddress == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, poolAddress);
        }
        // endTransaction() and d(_stmt) both sit in finally, so they run even if o() throws. setTransactionSuccessful() runs only
        // after o() returns.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.o();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByParticipantAndPool.d(_stmt);
        }
      }
    });
  }

  @Override
  public io.reactivex.Flowable<List<StakeInfo>> findByParticipantAndPool(String poolAddress,
      String participantAddress) {
    // Same placeholder order as the DELETE: participant at 1, pool at 2.
    final String _sql = "SELECT * FROM ton_stake WHERE participant_address = ? AND pool_address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null participantAddress is bound with bindNull; in SQL, participant_address = NULL is
    // never true, so that query emits an empty list. poolAddress has no such branch and goes
    // straight to bindString.
    if (participantAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, participantAddress);
    }
    _argIndex = 2;
    _statement.bindString(_argIndex, poolAddress);
    return RxRoom
        .createFlowable(__db, new String[] {"ton_stake"}, new Callable<List<StakeInfo>>() {
      @Override
      public List<StakeInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPoolAddress = l0.s.a.i(_cursor, "pool_address");
          final int _cursorIndexOfParticipantAddress = l0.s.a.i(_cursor, "participant_address");
          final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfTotal = l0.s.a.i(_cursor, "total");
          final int _cursorIndexOfWithdraw = l0.s.a.i(_cursor, "withdraw");
          final int _cursorIndexOfReinves = l0.s.a.i(_cursor, "reinvest");
          final int _cursorIndexOfReward = l0.s.a.i(_cursor, "reward");
          // Capacity comes from the row count, so when no stake matches the Flowable emits an
          // empty list.
          final List<StakeInfo> _result = new ArrayList<StakeInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StakeInfo _item;
            final String _tmpPoolAddress;
            if (_cursor.isNull(_cursorIndexOfPoolAddress)) {
              _tmpPoolAddress = null;
            } else {
              _tmpPoolAddress = _cursor.getString(_cursorIndexOfPoolAddress);
            }
            final String _tmpParticipantAddress;
            if (_cursor.isNull(_cursorIndexOfParticipantAddress)) {
              _tmpParticipantAddress = null;
            } else {
              _tmpParticipantAddress = _cursor.getString(_cursorIndexOfParticipantAddress);
            }
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
            final java.math.BigInteger _tmpTotal;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTotal);
            }
            _tmpTotal = bigIntegerConverter.toBigInteger(_tmp);
            final java.math.BigInteger _tmpWithdraw;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfWithdraw)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfWithdraw);
            }
            _tmpWithdraw = bigIntegerConverter.toBigInteger(_tmp_1);
            final boolean _tmpReinves;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfReinves);
            _tmpReinves = _tmp_2 != 0;
            final java.math.BigInteger _tmpReward;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReward)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfReward);
            }
            _tmpReward = bigIntegerConverter.toBigInteger(_tmp_3);
            // The argument order must match the StakeInfo constructor; total, withdraw and reward
            // are all BigInteger, so swapping two of them would still compile.
            _item = new StakeInfo(_tmpPoolAddress,_tmpParticipantAddress,_tmpCredentialId,_tmpTotal,_tmpWithdraw,_tmpReinves,_tmpReward);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failing read or conversion still releases the cursor.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when this callable is finalized, so both bindings stay
        // in place for every re-run of the Flowable.
        _statement.release();
      }
    });
  }
}
