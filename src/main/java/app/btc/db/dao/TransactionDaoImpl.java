/*
 * Stores and reads rows of the btcv_transactions table for TransactionDao through a Room database.
 * The constructor builds an insertion adapter that supplies an INSERT OR REPLACE statement and
 * binds an entity's eleven fields into its eleven placeholders. insertTransactions runs that
 * adapter over a whole list inside one transaction once the returned Completable is subscribed.
 * getAllTransactions wraps a newest-first SELECT in a Flowable that Room re-queries whenever
 * btcv_transactions changes, turning each cursor row back into an entity. Both directions pass
 * value and fee through the shared Converters, so amounts are kept as text columns.
 */
package app.btc.db.dao;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.converters.Converters;
import app.brilenor.storage.entity.BtcvTransactionEntity;
import l0.t.f;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Completable;
import io.reactivex.Flowable;

@SuppressWarnings({"unchecked", "cast", "deprecation"})
public final class TransactionDaoImpl implements TransactionDao {
  // Queries and transactions run against this database, and the insertion adapter is built on the
  // same instance.
  public final RoomDatabase __db;

  // Built once in the constructor and reused by every insertTransactions call.
  public final f<BtcvTransactionEntity> __insertionAdapterOfBtcvTransactionEntity;

  // Binding and reading share one converter instance, so the BigInteger-to-text and
  // text-to-BigInteger mappings stay paired.
  public final Converters __converters = new Converters();

  public TransactionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBtcvTransactionEntity = new f<BtcvTransactionEntity>(__db) {
      @Override
      public String c() {
        // OR REPLACE makes a row that clashes with an existing key or unique constraint overwrite
        // the old row instead of failing. Inserting a transaction that is already stored therefore
        // updates it, for example with a newer confirmations count. The column order here fixes
        // the placeholder numbers bound below.
        return "INSERT OR REPLACE INTO `btcv_transactions` (`transaction_hash`,`id_credential`,`address_type`,`value`,`date`,`address_from`,`address_to`,`fee`,`confirmations`,`is_send`,`color_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(l0.v.a.f stmt, BtcvTransactionEntity value) {
        if (value.getTransactionHash() == null) {
          stmt.a0(1);
        } else {
          stmt.m(1, value.getTransactionHash());
        }
        stmt.E(2, value.getCredentialId());
        if (value.getAddressType() == null) {
          stmt.a0(3);
        } else {
          stmt.m(3, value.getAddressType());
        }
        final String _tmp;
        // The amount is stored in the converter's text form, which toBigInteger turns back into a
        // BigInteger on read. Fee at placeholder 8 is handled the same way.
        _tmp = __converters.bigIntegerToString(value.getValue());
        stmt.m(4, _tmp);
        stmt.E(5, value.getDate());
        if (value.getAddressFrom() == null) {
          stmt.a0(6);
        } else {
          stmt.m(6, value.getAddressFrom());
        }
        if (value.getAddressTo() == null) {
          stmt.a0(7);
        } else {
          stmt.m(7, value.getAddressTo());
        }
        final String _tmp_1;
        _tmp_1 = __converters.bigIntegerToString(value.getFee());
        stmt.m(8, _tmp_1);
        stmt.E(9, value.getConfirmations());
        final int _tmp_2;
        // The boolean is stored as 1 or 0.
        _tmp_2 = value.isSend() ? 1 : 0;
        stmt.E(10, _tmp_2);
        stmt.E(11, value.getColorIndex());
      }
    };
  }

  @Override
  public Completable insertTransactions(final List<BtcvTransactionEntity> txs) {
    // Nothing runs until a subscriber arrives. Then the whole list is written inside one
    // transaction, so either every row lands or, if any bind or write throws, none do.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // the insert runs inside a database transaction
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          __insertionAdapterOfBtcvTransactionEntity.f(txs);
          // Marking success before endTransaction commits the writes. An exception from the insert
          // skips this line, so the finally block rolls the whole batch back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<BtcvTransactionEntity>> getAllTransactions() {
    // DESC puts the newest first: stored dates 300, 100 and 200 come out as 300, 200, 100.
    final String _sql = "SELECT `btcv_transactions`.`transaction_hash` AS `transaction_hash`, `btcv_transactions`.`id_credential` AS `id_credential`, `btcv_transactions`.`address_type` AS `address_type`, `btcv_transactions`.`value` AS `value`, `btcv_transactions`.`date` AS `date`, `btcv_transactions`.`address_from` AS `address_from`, `btcv_transactions`.`address_to` AS `address_to`, `btcv_transactions`.`fee` AS `fee`, `btcv_transactions`.`confirmations` AS `confirmations`, `btcv_transactions`.`is_send` AS `is_send`, `btcv_transactions`.`color_index` AS `color_index` FROM btcv_transactions ORDER BY date DESC";
    // The query takes zero bind arguments. This one query object serves every run of the callable
    // and is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs the callable when the Flowable is subscribed and again after each write to
    // btcv_transactions, including insertTransactions, and emits a fresh list every time.
    return RxRoom.createFlowable(__db, new String[]{"btcv_transactions"}, new Callable<List<BtcvTransactionEntity>>() {
      @Override
      public List<BtcvTransactionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found once before the loop and reused for every row.
          final int _cursorIndexOfTransactionHash = l0.s.a.i(_cursor, "transaction_hash");
          final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfAddressType = l0.s.a.i(_cursor, "address_type");
          final int _cursorIndexOfValue = l0.s.a.i(_cursor, "value");
          final int _cursorIndexOfDate = l0.s.a.i(_cursor, "date");
          final int _cursorIndexOfAddressFrom = l0.s.a.i(_cursor, "address_from");
          final int _cursorIndexOfAddressTo = l0.s.a.i(_cursor, "address_to");
          final int _cursorIndexOfFee = l0.s.a.i(_cursor, "fee");
          final int _cursorIndexOfConfirmations = l0.s.a.i(_cursor, "confirmations");
          final int _cursorIndexOfIsSend = l0.s.a.i(_cursor, "is_send");
          final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
          // getCount only sets the list's starting capacity. An empty table yields an empty list,
          // not null.
          final List<BtcvTransactionEntity> _result = new ArrayList<BtcvTransactionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BtcvTransactionEntity _item;
            final String _tmpTransactionHash;
            if (_cursor.isNull(_cursorIndexOfTransactionHash)) {
              _tmpTransactionHash = null;
            } else {
              _tmpTransactionHash = _cursor.getString(_cursorIndexOfTransactionHash);
            }
            final int _tmpCredentialId;
            // Integer and long columns are read directly, with no null check.
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
            final String _tmpAddressType;
            if (_cursor.isNull(_cursorIndexOfAddressType)) {
              _tmpAddressType = null;
            } else {
              _tmpAddressType = _cursor.getString(_cursorIndexOfAddressType);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValue);
            }
            final BigInteger _tmpValue;
            // The stored text, or null when the column is null, goes to the converter. Fee below
            // follows the same path.
            _tmpValue = __converters.toBigInteger(_tmp);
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFee)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFee);
            }
            final BigInteger _tmpFee;
            _tmpFee = __converters.toBigInteger(_tmp_1);
            final int _tmpConfirmations;
            _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
            final boolean _tmpIsSend;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSend);
            // Any non-zero stored value reads as true, so the 1 written by the insertion adapter
            // reads back as true and 0 as false.
            _tmpIsSend = _tmp_2 != 0;
            final int _tmpColorIndex;
            _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
            _item = new BtcvTransactionEntity(_tmpTransactionHash,_tmpCredentialId,_tmpAddressType,_tmpValue,_tmpDate,_tmpAddressFrom,_tmpAddressTo,_tmpFee,_tmpConfirmations,_tmpIsSend,_tmpColorIndex);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so that an exception while building entities does not
          // leave it open.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when the callable is finalized, because the Flowable
        // may run the callable many times during its life.
        _statement.release();
      }
    });
  }
}
