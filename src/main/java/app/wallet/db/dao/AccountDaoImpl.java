/*
 * Implements AccountDao with Room over the eth_accounts table. The constructor builds two reusable
 * statements, an insert adapter and an alias update, which the write methods share. Each write is
 * wrapped in a Completable whose callable checks it is off the main thread, runs inside a
 * transaction and commits only if nothing throws. getAccounts returns a Flowable that queries
 * again whenever eth_accounts is invalidated and maps each row back to an EthAccount. Nothing
 * touches the database until a returned Completable or Flowable is subscribed.
 */
package app.wallet.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import android.database.Cursor;

import app.wallet.eth.storage.EthAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RxRoom;

public final class AccountDaoImpl implements AccountDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<EthAccount> __insertionAdapterOfEthAccount;

  public final SharedSQLiteStatement __preparedStmtOfUpdateAlias;

  public AccountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEthAccount = new EntityInsertionAdapter<EthAccount>(__db) {
      @Override
      public String createQuery() {
        // REPLACE deletes any existing row that clashes on a unique or primary key and then
        // inserts this one, so re-inserting a clashing account overwrites all four columns instead
        // of failing.
        return "INSERT OR REPLACE INTO `eth_accounts` (`id_credential`,`account_index`,`alias`,`archived`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement f, EthAccount value) {
        // Bind positions 1 to 4 follow the column list in the query above, so a change to one
        // needs the same change to the other.
        f.bindLong(1, value.getCredentialId());
        f.bindLong(2, value.getAccountIndex());
        // A null alias is stored as SQL NULL, and getAccounts reads it back as null.
        if (value.getAlias() == null) {
          f.bindNull(3);
        } else {
          f.bindString(3, value.getAlias());
        }
        final int _tmp;
        // archived is stored as an integer: true binds 1 and false binds 0, and getAccounts treats
        // any nonzero value as true.
        _tmp = value.getArchived() ? 1 : 0;
        f.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfUpdateAlias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on account_index alone, so every row with that index gets the alias whatever its
        // id_credential; with accountIndex 0, rows (1, 0) and (2, 0) both change.
        final String _query = "UPDATE eth_accounts SET alias = ? WHERE account_index = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public Completable insertAccount(final EthAccount account) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Throws before any work if the callable runs on the main thread, unless the database
        // allows main-thread queries, so subscribers need a background scheduler.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          __insertionAdapterOfEthAccount.insert(account);
          // Marks the transaction for commit; if insert throws, this is skipped and endTransaction
          // in the finally block rolls the insert back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertAccounts(final List<EthAccount> accounts) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // The whole list goes in under one transaction, so either every account is written or,
          // if one fails, none are; an empty list commits nothing.
          __insertionAdapterOfEthAccount.insert(accounts);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateAlias(final int accountIndex, final String alias) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlias.acquire();
        // Placeholder 1 is the new alias and placeholder 2 the account index, matching the SET and
        // then WHERE order of the query.
        int _argIndex = 1;
        if (alias == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, alias);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, accountIndex);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so an index that matches no row still completes
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // release the shared statement for reuse
          __preparedStmtOfUpdateAlias.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<EthAccount>> getAccounts() {
    final String _sql = "SELECT `eth_accounts`.`id_credential` AS `id_credential`, `eth_accounts`.`account_index` AS `account_index`, `eth_accounts`.`alias` AS `alias`, `eth_accounts`.`archived` AS `archived` FROM eth_accounts";
    // Zero bound arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"eth_accounts"}, new Callable<List<EthAccount>>() {
      @Override
      public List<EthAccount> call() throws Exception {
        // The cursor is closed in the finally block, so a failing row read still frees it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfAccountIndex = l0.s.a.i(_cursor, "account_index");
          final int _cursorIndexOfAlias = l0.s.a.i(_cursor, "alias");
          final int _cursorIndexOfArchived = l0.s.a.i(_cursor, "archived");
          // Sized from the row count; an empty table gives an empty list rather than null.
          final List<EthAccount> _result = new ArrayList<EthAccount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EthAccount _item;
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
            final int _tmpAccountIndex;
            _tmpAccountIndex = _cursor.getInt(_cursorIndexOfAccountIndex);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final boolean _tmpArchived;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp != 0;
            _item = new EthAccount(_tmpCredentialId,_tmpAccountIndex,_tmpAlias,_tmpArchived);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once this callable is finalized, because the Flowable may run
        // the same statement again on every change to eth_accounts.
        _statement.release();
      }
    });
  }
}
