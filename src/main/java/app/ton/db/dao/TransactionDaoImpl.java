/*
 * Maps TransactionInfo objects to and from rows of ton_transactions through a Room database
 * handle. insertAll() writes a whole list through an insertion adapter built in the constructor.
 * The adapter's c() gives a 13-column INSERT OR REPLACE and its e() binds one object's fields by
 * position. getAll() and findByTransactionHash() each return a Flowable that RxRoom re-runs when
 * ton_transactions changes, so committed inserts reach their subscribers. Both readers repeat the
 * same row mapping in the same field order, and the shared converter undoes on read the string
 * form that e() writes for value and fee.
 */
package app.ton.db.dao;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.converters.Converters;
import app.ton.briverix.model.TransactionInfo;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

public final class TransactionDaoImpl implements TransactionDao {
  /**
   * Shared by the adapter, the insertAll() transaction and both queries.
   */
  public final RoomDatabase __db;

  // converts BigInteger values to and from their String column form
  public final Converters bigIntegerConverter = new Converters();

  /**
   * Built once and reused for every insertAll() call; its SQL and bindings come from c() and e()
   * below.
   */
  public final l0.t.f<TransactionInfo> __insertionAdapterOfTransactionInfo;

  public TransactionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransactionInfo = new l0.t.f<TransactionInfo>(__db) {
      @Override
      public String c() {
        // Bind indexes follow this column list: transaction_hash is 1, date is 4, is_send is 9 and
        // dst_transaction_hash is 13. A row that conflicts with an existing key replaces the old
        // row instead of making the batch fail.
        return "INSERT OR REPLACE INTO `ton_transactions` (`transaction_hash`,`id_credential`,`value`,`date`,`address_from`,`address_to`,`fee`,`confirmations`,`is_send`,`color_index`,`memo`,`transaction_type`,`dst_transaction_hash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(l0.v.a.f statement, TransactionInfo value) {
        // transaction_hash, address_from, address_to, memo and dst_transaction_hash are the
        // nullable string fields; each takes the a0 branch when its getter returns null and m
        // otherwise, at the same index.
        if (value.getTransactionHash() == null) {
          statement.a0(1);
        } else {
          statement.m(1, value.getTransactionHash());
        }
        statement.E(2, value.getCredentialId());
        final String _tmp;
        // value and fee are turned into strings by the shared converter; getAll() compares this
        // stored text against '0'.
        _tmp = bigIntegerConverter.fromBigInteger(value.getValue());
        statement.m(3, _tmp);
        // date is bound without conversion and read back with getLong.
        statement.E(4, value.getDate());
        if (value.getAddressFrom() == null) {
          statement.a0(5);
        } else {
          statement.m(5, value.getAddressFrom());
        }
        if (value.getAddressTo() == null) {
          statement.a0(6);
        } else {
          statement.m(6, value.getAddressTo());
        }
        final String _tmp_1;
        _tmp_1 = bigIntegerConverter.fromBigInteger(value.getFee());
        statement.m(7, _tmp_1);
        statement.E(8, value.getConfirmations());
        final int _tmp_2;
        // isSend() becomes 1 or 0 in is_send; reading turns any non-zero value back into true.
        _tmp_2 = value.isSend() ? 1 : 0;
        statement.E(9, _tmp_2);
        statement.E(10, value.getColorIndex());
        if (value.getMemo() == null) {
          statement.a0(11);
        } else {
          statement.m(11, value.getMemo());
        }
        // getTxType() is stored under the transaction_type column and read back as an int.
        statement.E(12, value.getTxType());
        if (value.getDstTransactionId() == null) {
          statement.a0(13);
        } else {
          statement.m(13, value.getDstTransactionId());
        }
      }
    };
  }

  @Override
  public io.reactivex.Completable insertAll(final List<TransactionInfo> transactions) {
    return io.reactivex.Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        // Room throws here on the main thread unless main-thread queries were allowed, so
        // subscribe on a background scheduler.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // Every row in the list is written between beginTransaction() and endTransaction(). If any row throws, setTransactionSuccessful() is
          // skipped.
          __insertionAdapterOfTransactionInfo.f(transactions);
          // Marking success here is what makes endTransaction() commit; without it, the finally
          // step rolls back every row of the batch.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns every transaction whose stored value is not the text '0', newest date first.
   */
  @Override
  public io.reactivex.Flowable<List<TransactionInfo>> getAll() {
    // The explicit aliases give the cursor the same column names as SELECT *, so the lookups below
    // work as they do in findByTransactionHash. The filter compares text: for rows stored with
    // value '0' at date 9, '150' at date 5 and '20' at date 7, the list holds '20' and then '150'.
    final String _sql = "SELECT `ton_transactions`.`transaction_hash` AS `transaction_hash`, `ton_transactions`.`id_credential` AS `id_credential`, `ton_transactions`.`value` AS `value`, `ton_transactions`.`date` AS `date`, `ton_transactions`.`address_from` AS `address_from`, `ton_transactions`.`address_to` AS `address_to`, `ton_transactions`.`fee` AS `fee`, `ton_transactions`.`confirmations` AS `confirmations`, `ton_transactions`.`is_send` AS `is_send`, `ton_transactions`.`color_index` AS `color_index`, `ton_transactions`.`memo` AS `memo`, `ton_transactions`.`transaction_type` AS `transaction_type`, `ton_transactions`.`dst_transaction_hash` AS `dst_transaction_hash` FROM ton_transactions WHERE value != '0' ORDER BY date DESC";
    // Zero arguments, because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom
        .createFlowable(__db, new String[] {"ton_transactions"}, new Callable<List<TransactionInfo>>() {
      @Override
      public List<TransactionInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each call receives one column name from the SELECT aliases, and its result is reused
          // for every row below.
          final int _cursorIndexOfTransactionHash = l0.s.a.i(_cursor, "transaction_hash");
          final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfValue = l0.s.a.i(_cursor, "value");
          final int _cursorIndexOfDate = l0.s.a.i(_cursor, "date");
          final int _cursorIndexOfAddressFrom = l0.s.a.i(_cursor, "address_from");
          final int _cursorIndexOfAddressTo = l0.s.a.i(_cursor, "address_to");
          final int _cursorIndexOfFee = l0.s.a.i(_cursor, "fee");
          final int _cursorIndexOfConfirmations = l0.s.a.i(_cursor, "confirmations");
          final int _cursorIndexOfSend = l0.s.a.i(_cursor, "is_send");
          final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
          final int _cursorIndexOfMemo = l0.s.a.i(_cursor, "memo");
          final int _cursorIndexOfTxType = l0.s.a.i(_cursor, "transaction_type");
          final int _cursorIndexOfDstTransactionId = l0.s.a.i(_cursor, "dst_transaction_hash");
          // Capacity comes from the row count, so an empty table, or one where every value is '0',
          // emits an empty list.
          final List<TransactionInfo> _result = new ArrayList<TransactionInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TransactionInfo _item;
            final String _tmpTransactionHash;
            if (_cursor.isNull(_cursorIndexOfTransactionHash)) {
              _tmpTransactionHash = null;
            } else {
              _tmpTransactionHash = _cursor.getString(_cursorIndexOfTransactionHash);
            }
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
            final java.math.BigInteger _tmpValue;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValue);
            }
            // A NULL value column reaches toBigInteger as a Java null, because the isNull check
            // runs before getString.
            _tmpValue = bigIntegerConverter.toBigInteger(_tmp);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpAddressFrom;
            if (_cursor.isNull(_cursorIndexOfAddressFrom)) {
              _tmpAddressFrom = null;
            } else {
              _tmpAddressFrom = _cursor.getString(_cursorIndexOfAddressFrom);
            }
            final String _tmpAddressTo;
            if (_cursor.isNull(_cursorIndexOfAddressTo)) {
              _tmpAddressTo = null;
            } else {
              _tmpAddressTo = _cursor.getString(_cursorIndexOfAddressTo);
            }
            final java.math.BigInteger _tmpFee;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFee)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFee);
            }
            _tmpFee = bigIntegerConverter.toBigInteger(_tmp_1);
            final int _tmpConfirmations;
            _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
            final boolean _tmpSend;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSend);
            // Any non-zero is_send counts as sent: 1 gives true, 0 gives false.
            _tmpSend = _tmp_2 != 0;
            final int _tmpColorIndex;
            _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final int _tmpTxType;
            _tmpTxType = _cursor.getInt(_cursorIndexOfTxType);
            final String _tmpDstTransactionId;
            if (_cursor.isNull(_cursorIndexOfDstTransactionId)) {
              _tmpDstTransactionId = null;
            } else {
              _tmpDstTransactionId = _cursor.getString(_cursorIndexOfDstTransactionId);
            }
            // The argument order must match the TransactionInfo constructor and is repeated in
            // findByTransactionHash(); value and fee are both BigInteger, so swapping them would
            // still compile.
            _item = new TransactionInfo(_tmpTransactionHash,_tmpCredentialId,_tmpValue,_tmpDate,_tmpAddressFrom,_tmpAddressTo,_tmpFee,_tmpConfirmations,_tmpSend,_tmpColorIndex,_tmpMemo,_tmpTxType,_tmpDstTransactionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a read or conversion throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when this callable is finalized, not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Flowable<List<TransactionInfo>> findByTransactionHash(String transactionHash) {
    final String _sql = "SELECT * FROM ton_transactions WHERE transaction_hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The hash is bound once, at call time, so every re-run of the Flowable looks up the same
    // hash.
    _statement.bindString(_argIndex, transactionHash);
    return RxRoom
        .createFlowable(__db, new String[] {"ton_transactions"}, new Callable<List<TransactionInfo>>() {
      @Override
      public List<TransactionInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTransactionHash = l0.s.a.i(_cursor, "transaction_hash");
          final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfValue = l0.s.a.i(_cursor, "value");
          final int _cursorIndexOfDate = l0.s.a.i(_cursor, "date");
          final int _cursorIndexOfAddressFrom = l0.s.a.i(_cursor, "address_from");
          final int _cursorIndexOfAddressTo = l0.s.a.i(_cursor, "address_to");
          final int _cursorIndexOfFee = l0.s.a.i(_cursor, "fee");
          final int _cursorIndexOfConfirmations = l0.s.a.i(_cursor, "confirmations");
          final int _cursorIndexOfSend = l0.s.a.i(_cursor, "is_send");
          final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
          final int _cursorIndexOfMemo = l0.s.a.i(_cursor, "memo");
          final int _cursorIndexOfTxType = l0.s.a.i(_cursor, "transaction_type");
          final int _cursorIndexOfDstTransactionId = l0.s.a.i(_cursor, "dst_transaction_hash");
          // With no stored row for the hash, the list is empty rather than null.
          final List<TransactionInfo> _result = new ArrayList<TransactionInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TransactionInfo _item;
            final String _tmpTransactionHash;
            if (_cursor.isNull(_cursorIndexOfTransactionHash)) {
              _tmpTransactionHash = null;
            } else {
              _tmpTransactionHash = _cursor.getString(_cursorIndexOfTransactionHash);
            }
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
            final java.math.BigInteger _tmpValue;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValue);
            }
            _tmpValue = bigIntegerConverter.toBigInteger(_tmp);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpAddressFrom;
            if (_cursor.isNull(_cursorIndexOfAddressFrom)) {
              _tmpAddressFrom = null;
            } else {
              _tmpAddressFrom = _cursor.getString(_cursorIndexOfAddressFrom);
            }
            final String _tmpAddressTo;
            if (_cursor.isNull(_cursorIndexOfAddressTo)) {
              _tmpAddressTo = null;
            } else {
              _tmpAddressTo = _cursor.getString(_cursorIndexOfAddressTo);
            }
            final java.math.BigInteger _tmpFee;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFee)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFee);
            }
            _tmpFee = bigIntegerConverter.toBigInteger(_tmp_1);
            final int _tmpConfirmations;
            _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
            final boolean _tmpSend;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSend);
            _tmpSend = _tmp_2 != 0;
            final int _tmpColorIndex;
            _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final int _tmpTxType;
            _tmpTxType = _cursor.getInt(_cursorIndexOfTxType);
            final String _tmpDstTransactionId;
            if (_cursor.isNull(_cursorIndexOfDstTransactionId)) {
              _tmpDstTransactionId = null;
            } else {
              _tmpDstTransactionId = _cursor.getString(_cursorIndexOfDstTransactionId);
            }
            // Same field order as the getAll() mapping; a change to the TransactionInfo
            // constructor needs both places updated.
            _item = new TransactionInfo(_tmpTransactionHash,_tmpCredentialId,_tmpValue,_tmpDate,_tmpAddressFrom,_tmpAddressTo,_tmpFee,_tmpConfirmations,_tmpSend,_tmpColorIndex,_tmpMemo,_tmpTxType,_tmpDstTransactionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releasing here keeps the hash binding available for each re-run while the Flowable is
        // referenced.
        _statement.release();
      }
    });
  }
}
