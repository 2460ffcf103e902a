package app.wallet.db.dao;

import android.database.Cursor;

import app.wallet.eth.storage.EthAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import l0.t.l;
import l0.t.n;
import l0.t.p;

/**
 * Every SQL statement in this class runs inside the Callables handed to the returned objects,
 * never directly in these methods.
 */
public final class AccountDaoImpl implements AccountDao {
  public final l0.t.j __db;

  public final l0.t.f<EthAccount> __insertionAdapterOfEthAccount;

  public final p __preparedStmtOfUpdateAlias;

  public AccountDaoImpl(l0.t.j __db) {
    this.__db = __db;
    this.__insertionAdapterOfEthAccount = new l0.t.f<EthAccount>(__db) {
      @Override
      public String c() {
        // OR REPLACE means an account that conflicts with an existing row overwrites it, including
        // alias and archived, instead of failing.
        return "INSERT OR REPLACE INTO `eth_accounts` (`id_credential`,`account_index`,`alias`,`archived`) VALUES (?,?,?,?)";
      }

      @Override
      public void e(l0.v.a.f f, EthAccount value) {
        // Bind positions 1 to 4 follow the column list above. Reordering either side stores fields
        // in the wrong columns without any error.
        f.E(1, value.getCredentialId());
        f.E(2, value.getAccountIndex());
        if (value.getAlias() == null) {
          f.a0(3);
        } else {
          f.m(3, value.getAlias());
        }
        final int _tmp;
        // archived is stored as 1 or 0, and getAccounts reads any non-zero value back as true.
        _tmp = value.getArchived() ? 1 : 0;
        f.E(4, _tmp);
      }
    };
    this.__preparedStmtOfUpdateAlias = new p(__db) {
      @Override
      public String c() {
        // This matches on account_index alone, so every row with that index gets the alias,
        // whatever its id_credential.
        final String _query = "UPDATE eth_accounts SET alias = ? WHERE account_index = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public o0.b.b_2 insertAccount(final EthAccount account) {
    return new o0.b.e0.e.a.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.a();
        __db.g();
        // k() sits after the write and h() in finally, so an exception skips k() but never h().
        try {
          __insertionAdapterOfEthAccount.g(account);
          __db.k();
          return null;
        } finally {
          __db.h();
        }
      }
    });
  }

  @Override
  public o0.b.b_2 insertAccounts(final List<EthAccount> accounts) {
    return new o0.b.e0.e.a.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.a();
        __db.g();
        try {
          // The whole list is written inside one g()/h() bracket rather than one bracket per
          // account.
          __insertionAdapterOfEthAccount.f(accounts);
          __db.k();
          return null;
        } finally {
          __db.h();
        }
      }
    });
  }

  @Override
  public o0.b.b_2 updateAlias(final int accountIndex, final String alias) {
    return new o0.b.e0.e.a.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Arguments are bound before g(). An exception while binding leaves the method before g()
        // and its matching finally are reached.
        final l0.v.a.f _stmt = __preparedStmtOfUpdateAlias.a();
        int _argIndex = 1;
        if (alias == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, alias);
        }
        _argIndex = 2;
        _stmt.E(_argIndex, accountIndex);
        __db.a();
        __db.g();
        try {
          _stmt.o();
          __db.k();
          return null;
        } finally {
          __db.h();
          // release the shared statement for reuse
          if (_stmt == __preparedStmtOfUpdateAlias.c) {
            __preparedStmtOfUpdateAlias.a.set(false);
          }
        }
      }
    });
  }

  @Override
  public o0.b.g<List<EthAccount>> getAccounts() {
    final String _sql = "SELECT `eth_accounts`.`id_credential` AS `id_credential`, `eth_accounts`.`account_index` AS `account_index`, `eth_accounts`.`alias` AS `alias`, `eth_accounts`.`archived` AS `archived` FROM eth_accounts";
    // The count is 0 because this query has no placeholders.
    final l _statement = l.h(_sql, 0);
    return n.a(__db, false, new String[]{"eth_accounts"}, new Callable<List<EthAccount>>() {
      @Override
      public List<EthAccount> call() throws Exception {
        final Cursor _cursor = l0.t.s.b_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfAccountIndex = l0.s.a.i(_cursor, "account_index");
          final int _cursorIndexOfAlias = l0.s.a.i(_cursor, "alias");
          final int _cursorIndexOfArchived = l0.s.a.i(_cursor, "archived");
          // Capacity comes from the row count. An empty table yields an empty list, never null.
          final List<EthAccount> _result = new ArrayList<EthAccount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EthAccount _item;
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
            final int _tmpAccountIndex;
            _tmpAccountIndex = _cursor.getInt(_cursorIndexOfAccountIndex);
            final String _tmpAlias;
            // alias is the only nullable column here, so NULL stays null instead of being read as
            // text.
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

      // _statement is built once per getAccounts() call and reused by every run of this Callable,
      // so it is released only when the Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
