/*
 * Maps BnbTransaction objects to and from rows of bnb_transactions using Room. The constructor
 * builds one write adapter whose SQL and per-field binding are given here, and insertTransactions
 * hands a whole list to it inside one database transaction. Both observe methods acquire a query
 * once and wrap a row-mapping callable in RxRoom.createFlowable. Each time that callable runs, it
 * rebuilds the full list from a fresh cursor. The BigInteger fields value and fee pass through the
 * shared Converters instance on both sides: b(...) on write and g(...) on read.
 */
package app.bnb.dao;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.converters.Converters;
import l0.t.f;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import wallet.store.bnb.BnbTransaction;

public final class TransactionDaoImpl implements TransactionDao {
  /**
   * Shared by the write adapter and both readers. b(...) is applied to value and fee before
   * binding, and g(...) to their column text after reading.
   */
  public final Converters bigIntConverter = new Converters();

  /**
   * Every query, flowable and transaction here runs against this database, and createFlowable also
   * uses it to watch bnb_transactions for changes.
   */
  public final RoomDatabase database;

  /**
   * Built once in the constructor: its c() supplies the INSERT text and e(...) binds one
   * BnbTransaction to it.
   */
  public final f<BnbTransaction> transactionInsertionAdapter;

  public TransactionDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.transactionInsertionAdapter = new f<BnbTransaction>(__db) {
      @Override
      public String c() {
        // With INSERT OR REPLACE, a row that clashes with an existing one on a unique or primary
        // key is deleted and the new row is written, so re-inserting a transaction overwrites it
        // instead of failing. The eleven placeholders are numbered in the column order listed
        // here, and e(...) must bind them with the same numbers.
        return "INSERT OR REPLACE INTO `bnb_transactions` (`transaction_hash`,`id_credential`,`value`,`date`,`address_from`,`address_to`,`fee`,`confirmations`,`is_send`,`color_index`,`memo`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one transaction by position, with indexes 1 to 11 following the column list in c().
      // Each nullable String field goes through a0 with its index when null and through m
      // otherwise. The int fields and the long date go through E.
      @Override
      public void e(final l0.v.a.f statement, final BnbTransaction value) {
        if (value.getTransactionHash() == null) {
          statement.a0(1);
        } else {
          statement.m(1, value.getTransactionHash());
        }
        statement.E(2, value.getCredentialId());
        // value and fee are converted by b(...) and bound through m, with no null branch of their
        // own.
        statement.m(3, bigIntConverter.b(value.getValue()));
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
        statement.m(7, bigIntConverter.b(value.getFee()));
        statement.E(8, value.getConfirmations());
        final int _tmp;
        // The boolean flag is bound as an int: true becomes 1 and false becomes 0.
        _tmp = value.isSend() ? 1 : 0;
        statement.E(9, _tmp);
        statement.E(10, value.getColorIndex());
        if (value.getMemo() == null) {
          statement.a0(11);
        } else {
          statement.m(11, value.getMemo());
        }
      }
    };
  }

  /**
   * Emits every row whose value is not the text '0', largest date first, and emits again whenever
   * Room reports a change to bnb_transactions. Rows whose value is NULL are left out too, because
   * NULL != '0' is not true in SQL.
   */
  @Override
  public Flowable<List<BnbTransaction>> observeTransactions() {
    final String _sql = "SELECT `bnb_transactions`.`transaction_hash` AS `transaction_hash`, `bnb_transactions`.`id_credential` AS `id_credential`, `bnb_transactions`.`value` AS `value`, `bnb_transactions`.`date` AS `date`, `bnb_transactions`.`address_from` AS `address_from`, `bnb_transactions`.`address_to` AS `address_to`, `bnb_transactions`.`fee` AS `fee`, `bnb_transactions`.`confirmations` AS `confirmations`, `bnb_transactions`.`is_send` AS `is_send`, `bnb_transactions`.`color_index` AS `color_index`, `bnb_transactions`.`memo` AS `memo` FROM bnb_transactions WHERE value != '0' ORDER BY date DESC";
    // The query has zero bind arguments. The same acquired object is reused for every run of the
    // callable and is only given back in finalize().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, new String[] {"bnb_transactions"}, new Callable<List<BnbTransaction>>() {
      @Override
      public List<BnbTransaction> call() throws Exception {
        // Runs once per emission. The cursor is closed in finally, even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by alias once per run rather than once per row, and the
          // getters below use them.
          final int _cursorIndexOfTransactionHash = l0.s.a.i(_cursor, "transaction_hash");
          final int _cursorIndexOfIdCredential = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfValue = l0.s.a.i(_cursor, "value");
          final int _cursorIndexOfDate = l0.s.a.i(_cursor, "date");
          final int _cursorIndexOfAddressFrom = l0.s.a.i(_cursor, "address_from");
          final int _cursorIndexOfAddressTo = l0.s.a.i(_cursor, "address_to");
          final int _cursorIndexOfFee = l0.s.a.i(_cursor, "fee");
          final int _cursorIndexOfConfirmations = l0.s.a.i(_cursor, "confirmations");
          final int _cursorIndexOfIsSend = l0.s.a.i(_cursor, "is_send");
          final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
          final int _cursorIndexOfMemo = l0.s.a.i(_cursor, "memo");
          // Capacity comes from the row count, so an empty result yields an empty list, not null.
          final List<BnbTransaction> _result = new ArrayList<BnbTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BnbTransaction _item;
            final String _tmpTransactionHash;
            if (_cursor.isNull(_cursorIndexOfTransactionHash)) {
              _tmpTransactionHash = null;
            } else {
              _tmpTransactionHash = _cursor.getString(_cursorIndexOfTransactionHash);
            }
            final int _tmpCredentialId;
            // The int, long and boolean columns have no null check and are read directly.
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfIdCredential);
            final BigInteger _tmpValue;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValue);
            }
            // The text read above, or null, goes to g(...) to produce the BigInteger value; fee
            // below is handled the same way.
            _tmpValue = bigIntConverter.g(_tmp);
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
            final BigInteger _tmpFee;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFee)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFee);
            }
            _tmpFee = bigIntConverter.g(_tmp_1);
            final int _tmpConfirmations;
            _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
            final boolean _tmpIsSend;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSend);
            // Any nonzero is_send reads as true: a stored 1 gives true and a stored 0 gives false.
            _tmpIsSend = _tmp_2 != 0;
            final int _tmpColorIndex;
            _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            // The constructor argument order mirrors the column order of the INSERT in the write
            // adapter.
            _item = new BnbTransaction(_tmpTransactionHash,_tmpCredentialId,_tmpValue,_tmpDate,_tmpAddressFrom,_tmpAddressTo,_tmpFee,_tmpConfirmations,_tmpIsSend,_tmpColorIndex,_tmpMemo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query to Room when the callable is garbage-collected, so the query stays
      // usable for as long as the flowable can re-run it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Nothing runs until the Completable is subscribed, and each subscription writes the list again.
   * Anything thrown inside call() reaches the subscriber as an error. That includes the exception
   * from assertNotMainThread() when call() runs on the main thread.
   */
  @Override
  public io.reactivex.Completable insertTransactions(final List<BnbTransaction> transaction) {
    return Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        // The whole list is written between beginTransaction() and setTransactionSuccessful(). setTransactionSuccessful() is reached only if f(transaction)
        // returns normally, and endTransaction() in finally runs either way.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          transactionInsertionAdapter.f(transaction);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Uses the same row mapping as observeTransactions, limited to rows whose transaction_hash
   * equals the argument and whose value is not '0', largest date first. SELECT * takes its column
   * order from the table itself, and the by-name lookups below keep the mapping independent of
   * that order.
   */
  @Override
  public Flowable<List<BnbTransaction>> observeTransactionsByHash(final String transactionHash) {
    final String _sql = "SELECT * FROM bnb_transactions WHERE transaction_hash = ? AND value != '0' ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The hash is bound once, before the flowable exists, so every re-run of the query matches the
    // same hash.
    _statement.bindString(_argIndex, transactionHash);
    return RxRoom.createFlowable(database, new String[] {"bnb_transactions"}, new Callable<List<BnbTransaction>>() {
      @Override
      public List<BnbTransaction> call() throws Exception {
        // Rebuilt from scratch after each change to bnb_transactions; when no row matches, the
        // result is an empty list.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfTransactionHash = l0.s.a.i(_cursor, "transaction_hash");
          final int _cursorIndexOfIdCredential = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfValue = l0.s.a.i(_cursor, "value");
          final int _cursorIndexOfDate = l0.s.a.i(_cursor, "date");
          final int _cursorIndexOfAddressFrom = l0.s.a.i(_cursor, "address_from");
          final int _cursorIndexOfAddressTo = l0.s.a.i(_cursor, "address_to");
          final int _cursorIndexOfFee = l0.s.a.i(_cursor, "fee");
          final int _cursorIndexOfConfirmations = l0.s.a.i(_cursor, "confirmations");
          final int _cursorIndexOfIsSend = l0.s.a.i(_cursor, "is_send");
          final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
          final int _cursorIndexOfMemo = l0.s.a.i(_cursor, "memo");
          final List<BnbTransaction> _result = new ArrayList<BnbTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BnbTransaction _item;
            final String _tmpTransactionHash;
            if (_cursor.isNull(_cursorIndexOfTransactionHash)) {
              _tmpTransactionHash = null;
            } else {
              _tmpTransactionHash = _cursor.getString(_cursorIndexOfTransactionHash);
            }
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfIdCredential);
            final BigInteger _tmpValue;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValue);
            }
            _tmpValue = bigIntConverter.g(_tmp);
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
            final BigInteger _tmpFee;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFee)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFee);
            }
            _tmpFee = bigIntConverter.g(_tmp_1);
            final int _tmpConfirmations;
            _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
            final boolean _tmpIsSend;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSend);
            _tmpIsSend = _tmp_2 != 0;
            final int _tmpColorIndex;
            _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            _item = new BnbTransaction(_tmpTransactionHash,_tmpCredentialId,_tmpValue,_tmpDate,_tmpAddressFrom,_tmpAddressTo,_tmpFee,_tmpConfirmations,_tmpIsSend,_tmpColorIndex,_tmpMemo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the acquired query, together with its bound hash, when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
