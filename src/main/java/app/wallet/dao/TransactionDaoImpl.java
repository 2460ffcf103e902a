/*
 * Stores and reads DogeTransaction rows in the doge_transactions table through Room. Writes go
 * through one insertion adapter built in the constructor, which maps the eleven entity fields to
 * positional parameters. Reads build a RoomSQLiteQuery and wrap a cursor-to-list callable in an
 * RxRoom Flowable that runs again whenever doge_transactions changes. Both read paths map columns
 * back through the same Converters instance and build entities with the same argument order as the
 * insert. A column added to the table therefore has to be added to the INSERT text, to bind and to
 * both readers together. Nothing touches the database until the returned Completable or Flowable
 * is subscribed.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.Flowable;
import io.reactivex.Completable;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RxRoom;

import app.db.converters.Converters;
import app.wallet.doge.DogeTransaction;

/**
 * Every field is public and final and is assigned once, either in the constructor or by a field
 * initializer.
 */
public final class TransactionDaoImpl implements TransactionDao {
  public final RoomDatabase __db;

  /**
   * One adapter is shared by all insertAll calls, so its statement text is compiled once and
   * rebound for each row instead of being rebuilt per call.
   */
  public final EntityInsertionAdapter<DogeTransaction> __insertionAdapterOfDogeTransaction;

  

  public TransactionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDogeTransaction = new EntityInsertionAdapter<DogeTransaction>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that conflicts on a unique or primary key overwrite the
        // stored row instead of failing, so saving an already stored transaction again refreshes
        // its other columns, such as confirmations. The column list fixes the parameter positions
        // that bind must follow.
        return "INSERT OR REPLACE INTO `doge_transactions` (`transaction_hash`,`id_credential`,`address_type`,`value`,`date`,`address_from`,`address_to`,`fee`,`confirmations`,`is_send`,`color_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter indexes are 1-based and follow the column order of createQuery; for example
      // color_index is the eleventh column, so it binds at 11. Nullable strings bind SQL NULL
      // explicitly, while primitive getters bind directly.
      @Override
      public void bind(SupportSQLiteStatement statement, DogeTransaction value) {
        if (value.getTransactionHash() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTransactionHash());
        }
        statement.bindLong(2, value.getCredentialId());
        if (value.getAddressType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAddressType());
        }
        final String _tmpValue;
        // value and fee are BigIntegers turned into text by the shared converter and bound as
        // strings, so these columns hold text. The '0' filter in getAllTransactions compares
        // against that text.
        _tmpValue = __converter.bigIntegerToString(value.getValue());
        statement.bindString(4, _tmpValue);
        statement.bindLong(5, value.getDate());
        if (value.getAddressFrom() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAddressFrom());
        }
        if (value.getAddressTo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAddressTo());
        }
        final String _tmpFee;
        _tmpFee = __converter.bigIntegerToString(value.getFee());
        statement.bindString(8, _tmpFee);
        statement.bindLong(9, value.getConfirmations());
        final int _tmp;
        // Booleans are stored as 1 or 0; the readers turn any non-zero integer back into true.
        _tmp = value.isSend() ? 1 : 0;
        statement.bindLong(10, _tmp);
        statement.bindLong(11, value.getColorIndex());
      }
    };
  }

  /**
   * It is declared after the constructor, but as a field initializer it is assigned before the
   * constructor body runs. bind reads it only later, during an insert.
   */
  public final Converters __converter = new Converters();

  @Override
  public Flowable<List<DogeTransaction>> getAllTransactions() {
    // value != '0' is a text comparison, so only rows whose stored value is exactly the string '0'
    // are dropped. A NULL value is dropped as well, because comparing NULL yields NULL rather than
    // true. ORDER BY date DESC emits the largest date first.
    final String _sql = "SELECT `doge_transactions`.`transaction_hash` AS `transaction_hash`, `doge_transactions`.`id_credential` AS `id_credential`, `doge_transactions`.`address_type` AS `address_type`, `doge_transactions`.`value` AS `value`, `doge_transactions`.`date` AS `date`, `doge_transactions`.`address_from` AS `address_from`, `doge_transactions`.`address_to` AS `address_to`, `doge_transactions`.`fee` AS `fee`, `doge_transactions`.`confirmations` AS `confirmations`, `doge_transactions`.`is_send` AS `is_send`, `doge_transactions`.`color_index` AS `color_index` FROM doge_transactions WHERE value != '0' ORDER BY date DESC";
    // The query has no parameters, hence 0. The pooled statement goes back to the pool in the
    // callable's finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable runs call on subscription and again each time Room marks doge_transactions as
    // changed, for example after insertAll commits, and it emits a fresh list each time.
    return RxRoom.createFlowable(__db, new String[] {"doge_transactions"}, new Callable<List<DogeTransaction>>() {
      @Override
      public List<DogeTransaction> call() throws Exception {
        // The finally block closes the cursor even when reading a column or converting a value
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // getCount only presizes the list. When no row matches, the Flowable still emits an
          // empty list rather than nothing.
          final List<DogeTransaction> _result = new ArrayList<DogeTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DogeTransaction _item;
            final String _tmpTransactionHash;
            if (_cursor.isNull(_cursorIndexOfTransactionHash)) {
              _tmpTransactionHash = null;
            } else {
              _tmpTransactionHash = _cursor.getString(_cursorIndexOfTransactionHash);
            }
            final int _tmpCredentialId;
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
            // A NULL value column reaches the converter as null; whatever the converter returns
            // for it is stored in the entity unchanged.
            _tmpValue = __converter.toBigInteger(_tmp);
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
            // fee takes the same path as value: a NULL column reaches the converter as null.
            _tmpFee = __converter.toBigInteger(_tmp_1);
            final int _tmpConfirmations;
            _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
            final boolean _tmpIsSend;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSend);
            // An is_send value of 1 becomes true and 0 becomes false, the reverse of the 1 or 0
            // mapping in bind.
            _tmpIsSend = _tmp_2 != 0;
            final int _tmpColorIndex;
            _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
            // The constructor arguments follow the same field order as the insert columns, so the
            // entity written and the entity read back line up.
            _item = new DogeTransaction(_tmpTransactionHash,_tmpCredentialId,_tmpAddressType,_tmpValue,_tmpDate,_tmpAddressFrom,_tmpAddressTo,_tmpFee,_tmpConfirmations,_tmpIsSend,_tmpColorIndex);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when this callable object is finalized, so the
        // statement stays usable for as long as the Flowable may run it again.
        _statement.release();
      }
    });
  }

  /**
   * Every row goes in one transaction. If any insert throws, setTransactionSuccessful is skipped
   * and endTransaction rolls back the whole list, so a batch is saved entirely or not at all. An
   * empty list commits an empty transaction.
   */
  @Override
  public Completable insertAll(final List<DogeTransaction> transactions) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // This throws when the call runs on the main thread, unless the database was built to
        // allow main-thread queries, so subscribers need a background scheduler.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          __insertionAdapterOfDogeTransaction.insert(transactions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<DogeTransaction>> getByHashAndType(final String transaction_hash,
      final String address_type) {
    // Both filters use =, so a null argument binds SQL NULL. Because NULL = NULL is not true, no
    // row matches and the Flowable emits only empty lists.
    final String _sql = "SELECT * FROM doge_transactions WHERE transaction_hash = ? AND address_type = ?";
    // The arguments are bound once, here, when the Flowable is built, and the same bound statement
    // serves every later run of the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (transaction_hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transaction_hash);
    }
    _argIndex = 2;
    if (address_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address_type);
    }
    // The query runs again after any change to doge_transactions, not only after changes to the
    // matching rows, so subscribers may receive an unchanged list again.
    return RxRoom.createFlowable(__db, new String[] {"doge_transactions"}, new Callable<List<DogeTransaction>>() {
      @Override
      public List<DogeTransaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // With no match this yields an empty list, not an error.
          final List<DogeTransaction> _result = new ArrayList<DogeTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DogeTransaction _item;
            final String _tmpTransactionHash;
            if (_cursor.isNull(_cursorIndexOfTransactionHash)) {
              _tmpTransactionHash = null;
            } else {
              _tmpTransactionHash = _cursor.getString(_cursorIndexOfTransactionHash);
            }
            final int _tmpCredentialId;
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
            _tmpValue = __converter.toBigInteger(_tmp);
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
            _tmpFee = __converter.toBigInteger(_tmp_1);
            final int _tmpConfirmations;
            _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
            final boolean _tmpIsSend;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSend);
            _tmpIsSend = _tmp_2 != 0;
            final int _tmpColorIndex;
            _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
            // The mapping is the same as in getAllTransactions, so both readers turn a given row
            // into an identical entity.
            _item = new DogeTransaction(_tmpTransactionHash,_tmpCredentialId,_tmpAddressType,_tmpValue,_tmpDate,_tmpAddressFrom,_tmpAddressTo,_tmpFee,_tmpConfirmations,_tmpIsSend,_tmpColorIndex);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // As in getAllTransactions, the two-argument query returns to the pool only when the
        // callable is finalized.
        _statement.release();
      }
    });
  }
}
