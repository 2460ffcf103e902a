/*
 * Stores and streams token transfer records in the eth_token_transactions table through Room. The
 * constructor builds one insertion adapter that binds each EthTokenTransaction into a 14-column
 * INSERT OR REPLACE, and insertAssets runs it for a whole list inside one transaction. The two
 * queries read rows back field by field into new EthTokenTransaction objects, turning the value
 * and fee text back into BigInteger through the shared Converters instance. Both return Flowables
 * that Room re-runs whenever eth_token_transactions changes, so an insert made through this class
 * pushes fresh lists to attached subscribers.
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
import app.wallet.eth.storage.EthTokenTransaction;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RxRoom;

public final class EthTokenTransactionDaoImpl implements AssetDao {
   /**
    * This database handle is shared by the adapter, the queries and the transaction calls, so the
    * adapter's writes run inside the transaction that insertAssets opens.
    */
   public final RoomDatabase __db;
   /**
    * The adapter is compiled once from createQuery and reused for every insert, calling bind once
    * per entity in the list.
    */
   public final EntityInsertionAdapter<EthTokenTransaction> __insertionAdapterOfEthTokenTransaction;
   /**
    * One converter serves both directions: bigIntegerToString when binding value and fee, and
    * toBigInteger when reading them back, so the stored text and the parsed number must keep the
    * same format.
    */
   public final Converters __converters = new Converters();

   public EthTokenTransactionDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfEthTokenTransaction = new EntityInsertionAdapter<EthTokenTransaction>(__db) {
         @Override
         public String createQuery() {
            // With OR REPLACE, a row that collides on a unique or primary key constraint of the
            // table makes SQLite delete the stored row first, so re-inserting a colliding row
            // overwrites it instead of failing. The fourteen columns listed here fix the 1-based
            // positions used in bind.
            return "INSERT OR REPLACE INTO `eth_token_transactions` (`transaction_hash`,`id_credential`,`account_index`,`contract_address`,`value`,`decimals`,`coin_name`,`date`,`address_from`,`address_to`,`fee`,`is_send`,`confirmations`,`color_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Binds the entity's fields to the placeholders of the insert statement
         @Override
         public void bind(SupportSQLiteStatement statement, EthTokenTransaction value) {
            // A null string is written as SQL NULL through bindNull, and the contract address,
            // coin name and both addresses follow the same pattern.
            if (value.getTransactionHash() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getTransactionHash());
            }

            statement.bindLong(2, (long)value.getCredentialId());
            statement.bindLong(3, (long)value.getAccountIndex());
            if (value.getContractAddress() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getContractAddress());
            }

            // Amounts are bound as the converter's text rather than as numbers. getAllAssets later
            // compares this text with '0', so the converter's output for zero decides which rows
            // that query hides.
            String valueString = EthTokenTransactionDaoImpl.this.__converters.bigIntegerToString(value.getValue());
            statement.bindString(5, valueString);
            statement.bindLong(6, (long)value.getDecimals());
            if (value.getCoinName() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getCoinName());
            }

            statement.bindLong(8, value.getDate());
            if (value.getAddressFrom() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, value.getAddressFrom());
            }

            if (value.getAddressTo() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, value.getAddressTo());
            }

            String feeString = EthTokenTransactionDaoImpl.this.__converters.bigIntegerToString(value.getFee());
            statement.bindString(11, feeString);
            // SQLite has no boolean column type, so the flag is stored as 1 or 0.
            long isSendFlag;
            if (value.isSend()) {
               isSendFlag = 1L;
            } else {
               isSendFlag = 0L;
            }

            statement.bindLong(12, isSendFlag);
            statement.bindLong(13, (long)value.getConfirmations());
            statement.bindLong(14, (long)value.getColorIndex());
         }
      };
   }

   @Override
   public Flowable<List<EthTokenTransaction>> getAllAssets() {
      // Lists only rows whose value text is not exactly '0', with the highest date first. Because
      // the comparison is textual, only the literal string 0 is excluded. Each column is aliased
      // to its own name for the lookups below.
      String sql = "SELECT `eth_token_transactions`.`transaction_hash` AS `transaction_hash`, `eth_token_transactions`.`id_credential` AS `id_credential`, `eth_token_transactions`.`account_index` AS `account_index`, `eth_token_transactions`.`contract_address` AS `contract_address`, `eth_token_transactions`.`value` AS `value`, `eth_token_transactions`.`decimals` AS `decimals`, `eth_token_transactions`.`coin_name` AS `coin_name`, `eth_token_transactions`.`date` AS `date`, `eth_token_transactions`.`address_from` AS `address_from`, `eth_token_transactions`.`address_to` AS `address_to`, `eth_token_transactions`.`fee` AS `fee`, `eth_token_transactions`.`is_send` AS `is_send`, `eth_token_transactions`.`confirmations` AS `confirmations`, `eth_token_transactions`.`color_index` AS `color_index` FROM eth_token_transactions WHERE value != '0' ORDER BY date DESC";
      // The query has no placeholders, so it takes zero arguments; the callable keeps this
      // statement and reuses it every time Room re-runs the query.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
      // Room emits a first result on subscription, then calls call again after every write that
      // invalidates eth_token_transactions, so subscribers see inserts from insertAssets without
      // resubscribing.
      return RxRoom.createFlowable(this.__db, new String[]{"eth_token_transactions"}, new Callable<List<EthTokenTransaction>>() {
         @Override
         public List<EthTokenTransaction> call() throws Exception {
            // Passing false means the cursor is not copied into memory, and null means no
            // cancellation signal, so the finally block below must close it.
            Cursor _cursor = DBUtil.query(EthTokenTransactionDaoImpl.this.__db, statement, false, null);
            ArrayList<EthTokenTransaction> _result;
            try {
               // Each of these lookups runs once per execution, before the loop, and the loop
               // reuses all fourteen results for every row.
               int _cursorIndexOfTransactionHash = l0.s.a.i(_cursor, "transaction_hash");
               int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
               int _cursorIndexOfAccountIndex = l0.s.a.i(_cursor, "account_index");
               int _cursorIndexOfContractAddress = l0.s.a.i(_cursor, "contract_address");
               int _cursorIndexOfValue = l0.s.a.i(_cursor, "value");
               int _cursorIndexOfDecimals = l0.s.a.i(_cursor, "decimals");
               int _cursorIndexOfCoinName = l0.s.a.i(_cursor, "coin_name");
               int _cursorIndexOfDate = l0.s.a.i(_cursor, "date");
               int _cursorIndexOfAddressFrom = l0.s.a.i(_cursor, "address_from");
               int _cursorIndexOfAddressTo = l0.s.a.i(_cursor, "address_to");
               int _cursorIndexOfFee = l0.s.a.i(_cursor, "fee");
               int _cursorIndexOfIsSend = l0.s.a.i(_cursor, "is_send");
               int _cursorIndexOfConfirmations = l0.s.a.i(_cursor, "confirmations");
               int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
               // The list's capacity is the row count, so it never grows while filling, and an
               // empty result gives an empty list rather than null.
               _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  String _tmpTransactionHash = _cursor.isNull(_cursorIndexOfTransactionHash) ? null : _cursor.getString(_cursorIndexOfTransactionHash);
                  int _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
                  int _tmpAccountIndex = _cursor.getInt(_cursorIndexOfAccountIndex);
                  String _tmpContractAddress = _cursor.isNull(_cursorIndexOfContractAddress) ? null : _cursor.getString(_cursorIndexOfContractAddress);
                  String _tmpValueString;
                  if (_cursor.isNull(_cursorIndexOfValue)) {
                     _tmpValueString = null;
                  } else {
                     _tmpValueString = _cursor.getString(_cursorIndexOfValue);
                  }
                  BigInteger _tmpValue = EthTokenTransactionDaoImpl.this.__converters.toBigInteger(_tmpValueString);
                  int _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
                  String _tmpCoinName = _cursor.isNull(_cursorIndexOfCoinName) ? null : _cursor.getString(_cursorIndexOfCoinName);
                  long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                  String _tmpAddressFrom = _cursor.isNull(_cursorIndexOfAddressFrom) ? null : _cursor.getString(_cursorIndexOfAddressFrom);
                  String _tmpAddressTo = _cursor.isNull(_cursorIndexOfAddressTo) ? null : _cursor.getString(_cursorIndexOfAddressTo);
                  String _tmpFeeString = _cursor.isNull(_cursorIndexOfFee) ? null : _cursor.getString(_cursorIndexOfFee);
                  BigInteger _tmpFee = EthTokenTransactionDaoImpl.this.__converters.toBigInteger(_tmpFeeString);
                  boolean _tmpIsSend;
                  // Reverses the 1/0 encoding from bind, reading any non-zero integer as true.
                  if (_cursor.getInt(_cursorIndexOfIsSend) != 0) {
                     _tmpIsSend = true;
                  } else {
                     _tmpIsSend = false;
                  }
                  int _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
                  int _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                  // Each row becomes a new object, so later table changes do not alter a list
                  // already emitted; a fresh list comes from the next re-run.
                  _result.add(new EthTokenTransaction(_tmpTransactionHash, _tmpCredentialId, _tmpAccountIndex, _tmpContractAddress, _tmpValue, _tmpDecimals, _tmpCoinName, _tmpDate, _tmpAddressFrom, _tmpAddressTo, _tmpFee, _tmpIsSend, _tmpConfirmations,
                          _tmpColorIndex));
               }
            } finally {
               // The cursor is closed even when a read or a conversion throws, and that exception
               // then reaches the Flowable as an error.
               _cursor.close();
            }
            return _result;
         }

         @Override
         public void finalize() {
            // The shared statement returns to Room's pool only when the garbage collector
            // finalizes this callable, not when a subscriber disposes.
            statement.release();
         }
      });
   }

   @Override
   public Completable insertAssets(final List<EthTokenTransaction> tokens) {
      final Callable<Void> _callable = new Callable<Void>() {
         @Override
         public Void call() throws Exception {
            RoomDatabase db = EthTokenTransactionDaoImpl.this.__db;
            // This throws on the main thread unless the database allows main-thread queries, so
            // callers must subscribe on a background scheduler.
            db.assertNotMainThread();
            // All entities share one transaction. If the third of three fails to bind or insert,
            // setTransactionSuccessful is skipped and endTransaction rolls back the first two as
            // well.
            db.beginTransaction();
            try {
               EthTokenTransactionDaoImpl.this.__insertionAdapterOfEthTokenTransaction.insert(tokens);
               EthTokenTransactionDaoImpl.this.__db.setTransactionSuccessful();
            } finally {
               // endTransaction must run on every path, or the transaction would stay open on this
               // connection.
               EthTokenTransactionDaoImpl.this.__db.endTransaction();
            }
            return null;
         }
      };
      return Completable.fromCallable(_callable);
   }

   @Override
   public Flowable<List<EthTokenTransaction>> getAssetsByContractAndAccount(String tx, int accountIndex) {
      // The first argument is compared with transaction_hash, within the given account index. Both
      // values are bound once here and reused on every re-run.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM eth_token_transactions WHERE transaction_hash = ? AND account_index = ?", 2);
      statement.bindString(1, tx);
      statement.bindLong(2, (long)accountIndex);
      // Change tracking works as in getAllAssets: any write to eth_token_transactions, even to
      // rows that do not match, makes Room re-run this query and emit again.
      return RxRoom.createFlowable(this.__db, new String[]{"eth_token_transactions"}, new Callable<List<EthTokenTransaction>>() {
         @Override
         public List<EthTokenTransaction> call() throws Exception {
            Cursor _cursor = DBUtil.query(EthTokenTransactionDaoImpl.this.__db, statement, false, null);
            ArrayList<EthTokenTransaction> _result;
            try {
               // SELECT * yields columns in the table's own order rather than the aliased order of
               // getAllAssets. The lookups take each column by name, and the loop decodes rows
               // exactly as getAllAssets does.
               int _cursorIndexOfTransactionHash = l0.s.a.i(_cursor, "transaction_hash");
               int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
               int _cursorIndexOfAccountIndex = l0.s.a.i(_cursor, "account_index");
               int _cursorIndexOfContractAddress = l0.s.a.i(_cursor, "contract_address");
               int _cursorIndexOfValue = l0.s.a.i(_cursor, "value");
               int _cursorIndexOfDecimals = l0.s.a.i(_cursor, "decimals");
               int _cursorIndexOfCoinName = l0.s.a.i(_cursor, "coin_name");
               int _cursorIndexOfDate = l0.s.a.i(_cursor, "date");
               int _cursorIndexOfAddressFrom = l0.s.a.i(_cursor, "address_from");
               int _cursorIndexOfAddressTo = l0.s.a.i(_cursor, "address_to");
               int _cursorIndexOfFee = l0.s.a.i(_cursor, "fee");
               int _cursorIndexOfIsSend = l0.s.a.i(_cursor, "is_send");
               int _cursorIndexOfConfirmations = l0.s.a.i(_cursor, "confirmations");
               int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
               _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  String _tmpTransactionHash = _cursor.isNull(_cursorIndexOfTransactionHash) ? null : _cursor.getString(_cursorIndexOfTransactionHash);
                  int _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
                  int _tmpAccountIndex = _cursor.getInt(_cursorIndexOfAccountIndex);
                  String _tmpContractAddress = _cursor.isNull(_cursorIndexOfContractAddress) ? null : _cursor.getString(_cursorIndexOfContractAddress);
                  String _tmpValueString;
                  if (_cursor.isNull(_cursorIndexOfValue)) {
                     _tmpValueString = null;
                  } else {
                     _tmpValueString = _cursor.getString(_cursorIndexOfValue);
                  }
                  BigInteger _tmpValue = EthTokenTransactionDaoImpl.this.__converters.toBigInteger(_tmpValueString);
                  int _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
                  String _tmpCoinName = _cursor.isNull(_cursorIndexOfCoinName) ? null : _cursor.getString(_cursorIndexOfCoinName);
                  long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                  String _tmpAddressFrom = _cursor.isNull(_cursorIndexOfAddressFrom) ? null : _cursor.getString(_cursorIndexOfAddressFrom);
                  String _tmpAddressTo = _cursor.isNull(_cursorIndexOfAddressTo) ? null : _cursor.getString(_cursorIndexOfAddressTo);
                  String _tmpFeeString = _cursor.isNull(_cursorIndexOfFee) ? null : _cursor.getString(_cursorIndexOfFee);
                  BigInteger _tmpFee = EthTokenTransactionDaoImpl.this.__converters.toBigInteger(_tmpFeeString);
                  boolean _tmpIsSend;
                  if (_cursor.getInt(_cursorIndexOfIsSend) != 0) {
                     _tmpIsSend = true;
                  } else {
                     _tmpIsSend = false;
                  }
                  int _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
                  int _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                  _result.add(new EthTokenTransaction(_tmpTransactionHash, _tmpCredentialId, _tmpAccountIndex, _tmpContractAddress, _tmpValue, _tmpDecimals, _tmpCoinName, _tmpDate, _tmpAddressFrom, _tmpAddressTo, _tmpFee, _tmpIsSend, _tmpConfirmations,
                          _tmpColorIndex));
               }
            } finally {
               _cursor.close();
            }
            // The result is an empty list, not null, when no row has that hash and account index.
            return _result;
         }

         @Override
         public void finalize() {
            statement.release();
         }
      });
   }
}
