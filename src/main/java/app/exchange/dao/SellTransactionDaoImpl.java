/*
 * Stores and reads SellTransaction rows in the sell_transactions table of a Room database, and
 * exposes that work as RxJava types. Writes go through an insertion object built once in the
 * constructor: its c() supplies an INSERT OR REPLACE statement with sixteen placeholders, and its
 * e() fills them from one SellTransaction, turning the four BigDecimal amounts into strings
 * through the shared decimalConverter. insertAll wraps that object in a database transaction
 * inside a Completable, so nothing runs until something subscribes. getAll and getById each
 * prepare a query and hand RxRoom a Callable that maps every cursor row back into a
 * SellTransaction, turning amount strings back into BigDecimal through the same converter.
 */
package app.exchange.dao;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.converters.Converters;
import app.sell.model.SellTransaction;
import l0.t.f;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * Each of the three methods works on the database passed to the constructor. The two reads repeat
 * the same row-mapping code, so a column change must be made in e(), in the INSERT text and in
 * both mapping loops.
 */
public final class SellTransactionDaoImpl implements ExchangeDao {
  /**
   * Set once in the constructor and used by the insertion object, by the transaction calls in
   * insertAll and by the RxRoom queries, so all of them act on one database.
   */
  public final RoomDatabase database;

  /**
   * Built once in the constructor and reused by every insertAll call, which passes it the whole
   * list through its f method.
   */
  public final f<SellTransaction> __insertionAdapterOfSellTransaction;

  /**
   * One converter instance serves both directions: e() turns each BigDecimal amount into a string
   * before passing it on, and the read loops turn the stored string back with toBigDecimal. The
   * stored text format is whatever these two methods agree on.
   */
  public final Converters decimalConverter = new Converters();

  public SellTransactionDaoImpl(RoomDatabase database) {
    this.database = database;
    // The anonymous subclass is given the same database and supplies the statement text through
    // c() and the per-object values through e(). Its methods reach decimalConverter through
    // SellTransactionDaoImpl.this; that field is already set here, because Java runs field
    // initialisers before the constructor body.
    this.__insertionAdapterOfSellTransaction = new f<SellTransaction>(database) {
      @Override
      public String c() {
        // The column order fixes the position numbers e() uses: 1 with the id, 6 with the digital
        // amount, 12 with created_at and 16 with the refund amount. OR REPLACE means a row that
        // clashes with an existing row on a unique or primary key constraint takes that row's
        // place, so the insert does not fail.
        return "INSERT OR REPLACE INTO `sell_transactions` (`id_sell`,`id_credential`,`payment_id`,`mode`,`digital_currency`,`digital_amount`,`fiat_currency`,`fiat_amount`,`refund_address`,`status`,`status_timestamp`,`created_at`,`pay_address`,`digital_amount_paid`,`tx`,`digital_amount_refund`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(l0.v.a.f statement, SellTransaction value) {
        // Each nullable String field follows one pattern: when the getter returns null its
        // position is passed to a0, otherwise the value is passed to m with the same position. For
        // example, a transaction with a null id sends position 1 to a0.
        if (value.getId() == null) {
          statement.a0(1);
        } else {
          statement.m(1, value.getId());
        }
        // The credential id goes to E directly with no null branch, as do the two long timestamps
        // at positions 11 and 12.
        statement.E(2, value.getCredentialId());
        if (value.getPaymentId() == null) {
          statement.a0(3);
        } else {
          statement.m(3, value.getPaymentId());
        }
        if (value.getMode() == null) {
          statement.a0(4);
        } else {
          statement.m(4, value.getMode());
        }
        if (value.getDigitalCurrency() == null) {
          statement.a0(5);
        } else {
          statement.m(5, value.getDigitalCurrency());
        }
        // The amount is converted first and the null test is made on the converted string, not on
        // the BigDecimal, so whatever decimalToString returns decides between a0 and m for
        // position 6. Positions 8, 14 and 16 repeat this.
        final String _tmp;
        _tmp = SellTransactionDaoImpl.this.decimalConverter.decimalToString(value.getDigitalAmount());
        if (_tmp == null) {
          statement.a0(6);
        } else {
          statement.m(6, _tmp);
        }
        if (value.getFiatCurrency() == null) {
          statement.a0(7);
        } else {
          statement.m(7, value.getFiatCurrency());
        }
        final String _tmp_1;
        _tmp_1 = SellTransactionDaoImpl.this.decimalConverter.decimalToString(value.getFiatAmount());
        if (_tmp_1 == null) {
          statement.a0(8);
        } else {
          statement.m(8, _tmp_1);
        }
        if (value.getRefundAddress() == null) {
          statement.a0(9);
        } else {
          statement.m(9, value.getRefundAddress());
        }
        if (value.getStatus() == null) {
          statement.a0(10);
        } else {
          statement.m(10, value.getStatus());
        }
        // Position 11 is status_timestamp and position 12 is created_at, the column getAll sorts
        // on.
        statement.E(11, value.getStatusTimestamp());
        statement.E(12, value.getCreatedAt());
        if (value.getPayAddress() == null) {
          statement.a0(13);
        } else {
          statement.m(13, value.getPayAddress());
        }
        final String _tmp_2;
        _tmp_2 = SellTransactionDaoImpl.this.decimalConverter.decimalToString(value.getDigitalAmountPaid());
        if (_tmp_2 == null) {
          statement.a0(14);
        } else {
          statement.m(14, _tmp_2);
        }
        if (value.getTx() == null) {
          statement.a0(15);
        } else {
          statement.m(15, value.getTx());
        }
        final String _tmp_3;
        _tmp_3 = SellTransactionDaoImpl.this.decimalConverter.decimalToString(value.getDigitalAmountRefund());
        if (_tmp_3 == null) {
          statement.a0(16);
        } else {
          statement.m(16, _tmp_3);
        }
      }
    };
  }

  /**
   * Calling insertAll does no database work by itself. The Callable runs only on subscription, on
   * whatever thread the subscriber's scheduler supplies, and any exception it throws becomes the
   * Completable's error.
   */
  @Override
  public io.reactivex.Completable insertAll(final List<SellTransaction> sellTransactions) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // setTransactionSuccessful() is reached only if f(sellTransactions) returns without throwing. endTransaction() runs on every
        // exit, including a failed insert partway through the list.
        database.assertNotMainThread();
        // assertNotMainThread runs before beginTransaction, so a subscription on the main thread
        // fails without opening a transaction, unless the database is set to allow main-thread
        // queries.
        database.beginTransaction();
        try {
          // All rows of the list share one transaction, so when the transaction ends without the
          // success mark, the rows already inserted from this list are rolled back with the rest.
          __insertionAdapterOfSellTransaction.f(sellTransactions);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Emits every sell transaction, newest first by created_at. For example, rows with created_at
   * 300, 100 and 200 come out as 300, 200, 100; rows with equal created_at have no order fixed by
   * the query.
   */
  @Override
  public Flowable<List<SellTransaction>> getAll() {
    // The query has no placeholders, hence the argument count 0. Each column is aliased to its own
    // name, so the name lookups below find it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `sell_transactions`.`id_sell` AS `id_sell`, `sell_transactions`.`id_credential` AS `id_credential`, `sell_transactions`.`payment_id` AS `payment_id`, `sell_transactions`.`mode` AS `mode`, `sell_transactions`.`digital_currency` AS `digital_currency`, `sell_transactions`.`digital_amount` AS `digital_amount`, `sell_transactions`.`fiat_currency` AS `fiat_currency`, `sell_transactions`.`fiat_amount` AS `fiat_amount`, `sell_transactions`.`refund_address` AS `refund_address`, `sell_transactions`.`status` AS `status`, `sell_transactions`.`status_timestamp` AS `status_timestamp`, `sell_transactions`.`created_at` AS `created_at`, `sell_transactions`.`pay_address` AS `pay_address`, `sell_transactions`.`digital_amount_paid` AS `digital_amount_paid`, `sell_transactions`.`tx` AS `tx`, `sell_transactions`.`digital_amount_refund` AS `digital_amount_refund` FROM sell_transactions ORDER BY created_at DESC", 0);
    // RxRoom runs the Callable for the first emission and runs it again whenever Room reports a
    // change to sell_transactions, so subscribers get a fresh full list after each insertAll.
    return RxRoom.createFlowable(database, new String[] {"sell_transactions"}, new Callable<List<SellTransaction>>() {
      @Override
      public List<SellTransaction> call() throws Exception {
        // The query runs with the sort flag off and no cancellation signal. The finally block
        // closes the cursor even when mapping a row throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each column position is looked up once, by name, before the loop. The returned value
          // then serves as the index for every row, so the loop itself does no name lookups.
          final int _cursorIndexOfId = l0.s.a.i(_cursor, "id_sell");
          final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfPaymentId = l0.s.a.i(_cursor, "payment_id");
          final int _cursorIndexOfMode = l0.s.a.i(_cursor, "mode");
          final int _cursorIndexOfDigitalCurrency = l0.s.a.i(_cursor, "digital_currency");
          final int _cursorIndexOfDigitalAmount = l0.s.a.i(_cursor, "digital_amount");
          final int _cursorIndexOfFiatCurrency = l0.s.a.i(_cursor, "fiat_currency");
          final int _cursorIndexOfFiatAmount = l0.s.a.i(_cursor, "fiat_amount");
          final int _cursorIndexOfRefundAddress = l0.s.a.i(_cursor, "refund_address");
          final int _cursorIndexOfStatus = l0.s.a.i(_cursor, "status");
          final int _cursorIndexOfStatusTimestamp = l0.s.a.i(_cursor, "status_timestamp");
          final int _cursorIndexOfCreatedAt = l0.s.a.i(_cursor, "created_at");
          final int _cursorIndexOfPayAddress = l0.s.a.i(_cursor, "pay_address");
          final int _cursorIndexOfDigitalAmountPaid = l0.s.a.i(_cursor, "digital_amount_paid");
          final int _cursorIndexOfTx = l0.s.a.i(_cursor, "tx");
          final int _cursorIndexOfDigitalAmountRefund = l0.s.a.i(_cursor, "digital_amount_refund");
          // The list is sized to the row count up front; when no rows match, the result is an
          // empty list, not null.
          final List<SellTransaction> _result = new ArrayList<SellTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SellTransaction _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Read with getInt and no isNull check, matching the primitive int the SellTransaction
            // constructor takes here. The two timestamps below are read the same way with getLong.
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
            final String _tmpPaymentId;
            if (_cursor.isNull(_cursorIndexOfPaymentId)) {
              _tmpPaymentId = null;
            } else {
              _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
            }
            final String _tmpMode;
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _tmpMode = null;
            } else {
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
            }
            final String _tmpDigitalCurrency;
            if (_cursor.isNull(_cursorIndexOfDigitalCurrency)) {
              _tmpDigitalCurrency = null;
            } else {
              _tmpDigitalCurrency = _cursor.getString(_cursorIndexOfDigitalCurrency);
            }
            // Amount columns are read as text, with SQL NULL kept as a Java null, and then passed
            // to toBigDecimal. The same two-step read applies to fiat_amount, digital_amount_paid
            // and digital_amount_refund.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDigitalAmount)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDigitalAmount);
            }
            final BigDecimal _tmpDigitalAmount;
            _tmpDigitalAmount = decimalConverter.toBigDecimal(_tmp);
            final String _tmpFiatCurrency;
            if (_cursor.isNull(_cursorIndexOfFiatCurrency)) {
              _tmpFiatCurrency = null;
            } else {
              _tmpFiatCurrency = _cursor.getString(_cursorIndexOfFiatCurrency);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFiatAmount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFiatAmount);
            }
            final BigDecimal _tmpFiatAmount;
            _tmpFiatAmount = decimalConverter.toBigDecimal(_tmp_1);
            final String _tmpRefundAddress;
            if (_cursor.isNull(_cursorIndexOfRefundAddress)) {
              _tmpRefundAddress = null;
            } else {
              _tmpRefundAddress = _cursor.getString(_cursorIndexOfRefundAddress);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpStatusTimestamp;
            _tmpStatusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpPayAddress;
            if (_cursor.isNull(_cursorIndexOfPayAddress)) {
              _tmpPayAddress = null;
            } else {
              _tmpPayAddress = _cursor.getString(_cursorIndexOfPayAddress);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDigitalAmountPaid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDigitalAmountPaid);
            }
            final BigDecimal _tmpDigitalAmountPaid;
            _tmpDigitalAmountPaid = decimalConverter.toBigDecimal(_tmp_2);
            final String _tmpTx;
            if (_cursor.isNull(_cursorIndexOfTx)) {
              _tmpTx = null;
            } else {
              _tmpTx = _cursor.getString(_cursorIndexOfTx);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDigitalAmountRefund)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDigitalAmountRefund);
            }
            final BigDecimal _tmpDigitalAmountRefund;
            _tmpDigitalAmountRefund = decimalConverter.toBigDecimal(_tmp_3);
            // The constructor arguments follow the sixteen-column order of the INSERT statement.
            // Swapping two arguments of the same type here would still compile but would put
            // values into the wrong fields.
            _item = new SellTransaction(_tmpId,_tmpCredentialId,_tmpPaymentId,_tmpMode,_tmpDigitalCurrency,_tmpDigitalAmount,_tmpFiatCurrency,_tmpFiatAmount,_tmpRefundAddress,_tmpStatus,_tmpStatusTimestamp,_tmpCreatedAt,_tmpPayAddress,_tmpDigitalAmountPaid,_tmpTx,_tmpDigitalAmountRefund);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query to RoomSQLiteQuery's pool once the Callable is garbage-collected, that
      // is, after the Flowable and its subscribers no longer hold it. Until then the statement
      // stays held.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits, as a list, the rows whose id_sell equals sellId, and re-runs on every change to
   * sell_transactions. The list is empty when no row matches, and the query sets no order.
   */
  @Override
  public Flowable<List<SellTransaction>> getById(String sellId) {
    // Acquired with one bind argument for the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sell_transactions WHERE id_sell = ?", 1);
    int _argIndex = 1;
    // SQLite bind positions start at 1. The id is bound once, here, and the same bound statement
    // is reused on every re-run of the Callable.
    _statement.bindString(_argIndex, sellId);
    return RxRoom.createFlowable(database, new String[] {"sell_transactions"}, new Callable<List<SellTransaction>>() {
      @Override
      public List<SellTransaction> call() throws Exception {
        // The query uses SELECT *, so the name lookups below rely on the table's column names
        // matching those in the INSERT statement. From here on, the mapping is the same as in
        // getAll.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = l0.s.a.i(_cursor, "id_sell");
          final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfPaymentId = l0.s.a.i(_cursor, "payment_id");
          final int _cursorIndexOfMode = l0.s.a.i(_cursor, "mode");
          final int _cursorIndexOfDigitalCurrency = l0.s.a.i(_cursor, "digital_currency");
          final int _cursorIndexOfDigitalAmount = l0.s.a.i(_cursor, "digital_amount");
          final int _cursorIndexOfFiatCurrency = l0.s.a.i(_cursor, "fiat_currency");
          final int _cursorIndexOfFiatAmount = l0.s.a.i(_cursor, "fiat_amount");
          final int _cursorIndexOfRefundAddress = l0.s.a.i(_cursor, "refund_address");
          final int _cursorIndexOfStatus = l0.s.a.i(_cursor, "status");
          final int _cursorIndexOfStatusTimestamp = l0.s.a.i(_cursor, "status_timestamp");
          final int _cursorIndexOfCreatedAt = l0.s.a.i(_cursor, "created_at");
          final int _cursorIndexOfPayAddress = l0.s.a.i(_cursor, "pay_address");
          final int _cursorIndexOfDigitalAmountPaid = l0.s.a.i(_cursor, "digital_amount_paid");
          final int _cursorIndexOfTx = l0.s.a.i(_cursor, "tx");
          final int _cursorIndexOfDigitalAmountRefund = l0.s.a.i(_cursor, "digital_amount_refund");
          final List<SellTransaction> _result = new ArrayList<SellTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SellTransaction _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
            final String _tmpPaymentId;
            if (_cursor.isNull(_cursorIndexOfPaymentId)) {
              _tmpPaymentId = null;
            } else {
              _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
            }
            final String _tmpMode;
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _tmpMode = null;
            } else {
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
            }
            final String _tmpDigitalCurrency;
            if (_cursor.isNull(_cursorIndexOfDigitalCurrency)) {
              _tmpDigitalCurrency = null;
            } else {
              _tmpDigitalCurrency = _cursor.getString(_cursorIndexOfDigitalCurrency);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDigitalAmount)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDigitalAmount);
            }
            final BigDecimal _tmpDigitalAmount;
            _tmpDigitalAmount = decimalConverter.toBigDecimal(_tmp);
            final String _tmpFiatCurrency;
            if (_cursor.isNull(_cursorIndexOfFiatCurrency)) {
              _tmpFiatCurrency = null;
            } else {
              _tmpFiatCurrency = _cursor.getString(_cursorIndexOfFiatCurrency);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFiatAmount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFiatAmount);
            }
            final BigDecimal _tmpFiatAmount;
            _tmpFiatAmount = decimalConverter.toBigDecimal(_tmp_1);
            final String _tmpRefundAddress;
            if (_cursor.isNull(_cursorIndexOfRefundAddress)) {
              _tmpRefundAddress = null;
            } else {
              _tmpRefundAddress = _cursor.getString(_cursorIndexOfRefundAddress);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpStatusTimestamp;
            _tmpStatusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpPayAddress;
            if (_cursor.isNull(_cursorIndexOfPayAddress)) {
              _tmpPayAddress = null;
            } else {
              _tmpPayAddress = _cursor.getString(_cursorIndexOfPayAddress);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDigitalAmountPaid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDigitalAmountPaid);
            }
            final BigDecimal _tmpDigitalAmountPaid;
            _tmpDigitalAmountPaid = decimalConverter.toBigDecimal(_tmp_2);
            final String _tmpTx;
            if (_cursor.isNull(_cursorIndexOfTx)) {
              _tmpTx = null;
            } else {
              _tmpTx = _cursor.getString(_cursorIndexOfTx);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDigitalAmountRefund)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDigitalAmountRefund);
            }
            final BigDecimal _tmpDigitalAmountRefund;
            _tmpDigitalAmountRefund = decimalConverter.toBigDecimal(_tmp_3);
            // The argument order is the same as in getAll and in the INSERT statement.
            _item = new SellTransaction(_tmpId,_tmpCredentialId,_tmpPaymentId,_tmpMode,_tmpDigitalCurrency,_tmpDigitalAmount,_tmpFiatCurrency,_tmpFiatAmount,_tmpRefundAddress,_tmpStatus,_tmpStatusTimestamp,_tmpCreatedAt,_tmpPayAddress,_tmpDigitalAmountPaid,_tmpTx,_tmpDigitalAmountRefund);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases this method's statement to the pool, as in getAll.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
