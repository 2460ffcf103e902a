/*
 * Persists and streams plain transaction records in the eth_transactions table through Room.
 * insertAll hands the whole list to one insertion adapter, built in the constructor, which binds
 * twelve columns per EthTransaction inside a single transaction. getAll and getByHashAndAccount
 * each keep one acquired query and rebuild fresh EthTransaction lists from a cursor, decoding the
 * value and fee text back into BigInteger through the shared Converters. Both queries are
 * Flowables registered on eth_transactions, so any insert here re-runs them for subscribers that
 * are still attached.
 */
package app.wallet.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import android.database.Cursor;

import app.db.converters.Converters;
import app.wallet.eth.storage.EthTransaction;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RxRoom;

public final class EthTransactionDaoImpl implements EthTransactionDao {
   public final RoomDatabase __db;
   /**
    * The adapter is compiled once from createQuery and reused; for each list element it calls bind
    * and then executes the insert.
    */
   public final EntityInsertionAdapter<EthTransaction> __insertionAdapterOfEthTransaction;
   /**
    * The converter is used both for writing and for reading value and fee, so changing its text
    * format changes what the '0' filter in getAll matches.
    */
   public final Converters __converters = new Converters();

   public EthTransactionDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfEthTransaction = new EntityInsertionAdapter<EthTransaction>(__db) {
         @Override
         public String createQuery() {
            // OR REPLACE makes a row that conflicts on a unique or primary key constraint of the
            // table replace the stored one, so saving the same records twice does not fail. bind
            // must follow this twelve-column order, with input at position 5 and confirmations
            // before is_send.
            return "INSERT OR REPLACE INTO `eth_transactions` (`transaction_hash`,`id_credential`,`account_index`,`value`,`input`,`date`,`address_from`,`address_to`,`fee`,`confirmations`,`is_send`,`color_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Binds the entity's fields to the placeholders of the insert statement
         @Override
         public void bind(SupportSQLiteStatement statement, EthTransaction value) {
            // Absent text is bound as SQL NULL, and input and both addresses follow the same rule.
            if (value.getTransactionHash() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getTransactionHash());
            }

            statement.bindLong(2, (long)value.getCredentialId());
            statement.bindLong(3, (long)value.getAccountIndex());
            // Both amounts are bound as converter text rather than numbers, which is why getAll
            // compares value with the string '0'.
            String valueString = EthTransactionDaoImpl.this.__converters.bigIntegerToString(value.getValue());
            statement.bindString(4, valueString);
            if (value.getInput() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getInput());
            }

            // date is written as a raw long, and the ordering in getAll relies on these numbers.
            statement.bindLong(6, value.getDate());
            if (value.getAddressFrom() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getAddressFrom());
            }

            if (value.getAddressTo() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, value.getAddressTo());
            }

            String feeString = EthTransactionDaoImpl.this.__converters.bigIntegerToString(value.getFee());
            statement.bindString(9, feeString);
            statement.bindLong(10, (long)value.getConfirmations());
            // The flag is stored as 1 or 0, since SQLite has no boolean column type; the readers
            // turn any non-zero value back into true.
            long isSendFlag = value.isSend() ? 1L : 0L;
            statement.bindLong(11, isSendFlag);
            statement.bindLong(12, (long)value.getColorIndex());
         }
      };
   }

   @Override
   public Flowable<List<EthTransaction>> getAll() {
      // Skips rows whose value text is exactly '0' and puts the largest date first. The explicit
      // aliases keep each column reachable by its plain name.
      String sql = "SELECT `eth_transactions`.`transaction_hash` AS `transaction_hash`, `eth_transactions`.`id_credential` AS `id_credential`, `eth_transactions`.`account_index` AS `account_index`, `eth_transactions`.`value` AS `value`, `eth_transactions`.`input` AS `input`, `eth_transactions`.`date` AS `date`, `eth_transactions`.`address_from` AS `address_from`, `eth_transactions`.`address_to` AS `address_to`, `eth_transactions`.`fee` AS `fee`, `eth_transactions`.`confirmations` AS `confirmations`, `eth_transactions`.`is_send` AS `is_send`, `eth_transactions`.`color_index` AS `color_index` FROM eth_transactions WHERE value != '0' ORDER BY date DESC";
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
      // The Flowable emits once on subscription and again after every invalidation of
      // eth_transactions, including those caused by insertAll.
      return RxRoom.createFlowable(this.__db, new String[]{"eth_transactions"}, new Callable<List<EthTransaction>>() {
         @Override
         public List<EthTransaction> call() throws Exception {
            // The cursor is not copied into memory and has no cancellation signal, so it stays
            // open until the finally block closes it.
            Cursor _cursor = DBUtil.query(EthTransactionDaoImpl.this.__db, statement, false, null);
            ArrayList<EthTransaction> _result;
            try {
               // These twelve lookups run once per execution, and the loop reuses them for every
               // row.
               int _cursorIndexOfTransactionHash = l0.s.a.i(_cursor, "transaction_hash");
               int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
               int _cursorIndexOfAccountIndex = l0.s.a.i(_cursor, "account_index");
               int _cursorIndexOfValue = l0.s.a.i(_cursor, "value");
               int _cursorIndexOfInput = l0.s.a.i(_cursor, "input");
               int _cursorIndexOfDate = l0.s.a.i(_cursor, "date");
               int _cursorIndexOfAddressFrom = l0.s.a.i(_cursor, "address_from");
               int _cursorIndexOfAddressTo = l0.s.a.i(_cursor, "address_to");
               int _cursorIndexOfFee = l0.s.a.i(_cursor, "fee");
               int _cursorIndexOfConfirmations = l0.s.a.i(_cursor, "confirmations");
               int _cursorIndexOfIsSend = l0.s.a.i(_cursor, "is_send");
               int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
               // The list is sized to the row count, so an empty table gives an empty list rather
               // than null.
               _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  String _tmpTransactionHash = _cursor.isNull(_cursorIndexOfTransactionHash) ? null : _cursor.getString(_cursorIndexOfTransactionHash);
                  int _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
                  int _tmpAccountIndex = _cursor.getInt(_cursorIndexOfAccountIndex);
                  String _tmpValueString;
                  if (_cursor.isNull(_cursorIndexOfValue)) {
                     _tmpValueString = null;
                  } else {
                     _tmpValueString = _cursor.getString(_cursorIndexOfValue);
                  }
                  // Whatever the converter returns for a NULL value column becomes the entity's
                  // value.
                  BigInteger _tmpValue = EthTransactionDaoImpl.this.__converters.toBigInteger(_tmpValueString);
                  String _tmpInput = _cursor.isNull(_cursorIndexOfInput) ? null : _cursor.getString(_cursorIndexOfInput);
                  long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                  String _tmpAddressFrom = _cursor.isNull(_cursorIndexOfAddressFrom) ? null : _cursor.getString(_cursorIndexOfAddressFrom);
                  String _tmpAddressTo = _cursor.isNull(_cursorIndexOfAddressTo) ? null : _cursor.getString(_cursorIndexOfAddressTo);
                  String _tmpFeeString = _cursor.isNull(_cursorIndexOfFee) ? null : _cursor.getString(_cursorIndexOfFee);
                  BigInteger _tmpFee = EthTransactionDaoImpl.this.__converters.toBigInteger(_tmpFeeString);
                  int _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
                  boolean _tmpIsSend = _cursor.getInt(_cursorIndexOfIsSend) != 0;
                  int _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                  _result.add(new EthTransaction(_tmpTransactionHash, _tmpCredentialId, _tmpAccountIndex, _tmpValue, _tmpInput, _tmpDate, _tmpAddressFrom, _tmpAddressTo, _tmpFee, _tmpConfirmations, _tmpIsSend, _tmpColorIndex));
               }
            } finally {
               // The cursor is closed on every path, and an exception from a read or a conversion
               // still reaches the subscriber as an error.
               _cursor.close();
            }
            return _result;
         }

         @Override
         public void finalize() {
            // The query object returns to Room's pool only when the garbage collector finalizes
            // this callable.
            statement.release();
         }
      });
   }

   @Override
   public Completable insertAll(final List<EthTransaction> txs) {
      final Callable<Void> _callable = new Callable<Void>() {
         @Override
         public Void call() throws Exception {
            RoomDatabase db = EthTransactionDaoImpl.this.__db;
            // This throws on the main thread unless the database permits main-thread queries, so
            // callers must subscribe on a background scheduler.
            db.assertNotMainThread();
            // The whole list shares one transaction. A failure on any element skips
            // setTransactionSuccessful, and endTransaction then discards every earlier insert from
            // the same call.
            db.beginTransaction();
            try {
               EthTransactionDaoImpl.this.__insertionAdapterOfEthTransaction.insert(txs);
               EthTransactionDaoImpl.this.__db.setTransactionSuccessful();
            } finally {
               // This runs even after a failure, so the transaction is always closed and commits
               // only when it was marked successful.
               EthTransactionDaoImpl.this.__db.endTransaction();
            }
            return null;
         }
      };
      return Completable.fromCallable(_callable);
   }

   @Override
   public Flowable<List<EthTransaction>> getByHashAndAccount(String tx, int accountIndex) {
      // Matches one transaction hash within one account index. Both arguments are fixed when the
      // query is created and reused each time it re-runs.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM eth_transactions WHERE transaction_hash = ? AND account_index = ?", 2);
      statement.bindString(1, tx);
      statement.bindLong(2, (long)accountIndex);
      // Any write to eth_transactions re-runs this query, even when no matching row changed.
      return RxRoom.createFlowable(this.__db, new String[]{"eth_transactions"}, new Callable<List<EthTransaction>>() {
         @Override
         public List<EthTransaction> call() throws Exception {
            Cursor _cursor = DBUtil.query(EthTransactionDaoImpl.this.__db, statement, false, null);
            ArrayList<EthTransaction> _result;
            try {
               // SELECT * gives columns in the table's order instead of an aliased order, and the
               // loop below decodes each row the same way as getAll.
               int _cursorIndexOfTransactionHash = l0.s.a.i(_cursor, "transaction_hash");
               int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
               int _cursorIndexOfAccountIndex = l0.s.a.i(_cursor, "account_index");
               int _cursorIndexOfValue = l0.s.a.i(_cursor, "value");
               int _cursorIndexOfInput = l0.s.a.i(_cursor, "input");
               int _cursorIndexOfDate = l0.s.a.i(_cursor, "date");
               int _cursorIndexOfAddressFrom = l0.s.a.i(_cursor, "address_from");
               int _cursorIndexOfAddressTo = l0.s.a.i(_cursor, "address_to");
               int _cursorIndexOfFee = l0.s.a.i(_cursor, "fee");
               int _cursorIndexOfConfirmations = l0.s.a.i(_cursor, "confirmations");
               int _cursorIndexOfIsSend = l0.s.a.i(_cursor, "is_send");
               int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
               _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  String _tmpTransactionHash = _cursor.isNull(_cursorIndexOfTransactionHash) ? null : _cursor.getString(_cursorIndexOfTransactionHash);
                  int _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
                  int _tmpAccountIndex = _cursor.getInt(_cursorIndexOfAccountIndex);
                  String _tmpValueString;
                  if (_cursor.isNull(_cursorIndexOfValue)) {
                     _tmpValueString = null;
                  } else {
                     _tmpValueString = _cursor.getString(_cursorIndexOfValue);
                  }
                  BigInteger _tmpValue = EthTransactionDaoImpl.this.__converters.toBigInteger(_tmpValueString);
                  String _tmpInput = _cursor.isNull(_cursorIndexOfInput) ? null : _cursor.getString(_cursorIndexOfInput);
                  long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                  String _tmpAddressFrom = _cursor.isNull(_cursorIndexOfAddressFrom) ? null : _cursor.getString(_cursorIndexOfAddressFrom);
                  String _tmpAddressTo = _cursor.isNull(_cursorIndexOfAddressTo) ? null : _cursor.getString(_cursorIndexOfAddressTo);
                  String _tmpFeeString = _cursor.isNull(_cursorIndexOfFee) ? null : _cursor.getString(_cursorIndexOfFee);
                  BigInteger _tmpFee = EthTransactionDaoImpl.this.__converters.toBigInteger(_tmpFeeString);
                  int _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
                  boolean _tmpIsSend = _cursor.getInt(_cursorIndexOfIsSend) != 0;
                  int _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                  _result.add(new EthTransaction(_tmpTransactionHash, _tmpCredentialId, _tmpAccountIndex, _tmpValue, _tmpInput, _tmpDate, _tmpAddressFrom, _tmpAddressTo, _tmpFee, _tmpConfirmations, _tmpIsSend, _tmpColorIndex));
               }
            } finally {
               _cursor.close();
            }
            // An empty list is emitted when no row has the given hash and account index.
            return _result;
         }

         @Override
         public void finalize() {
            statement.release();
         }
      });
   }
}
