package app.wallet.db.dao;

import android.database.Cursor;

import app.db.converters.Converters;
import app.wallet.eth.storage.EthToken;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import l0.t.l;
import l0.t.n;
import l0.t.p;

/**
 * Balances are written as text through Converters and turned back into BigInteger on every read.
 */
public final class TokenDaoImpl implements TokenDao {
  public final l0.t.j __db;

  /**
   * One converter serves both directions: bigIntegerToString on each write and toBigInteger on
   * each read.
   */
  public final Converters balanceConverter = new Converters();

  public final l0.t.f<EthToken> __insertionAdapterOfEthToken;

  public final l0.t.e<EthToken> __updateAdapterOfEthToken;

  public final p updateSorting;

  public final p updateItemSorting;

  public final p updateBalance;

  public final p updateLastSyncTime;

  public final p __preparedStmtOfDeleteToken;

  public TokenDaoImpl(l0.t.j __db) {
    this.__db = __db;
    this.__insertionAdapterOfEthToken = new l0.t.f<EthToken>(__db) {
      @Override
      public String c() {
        // OR IGNORE means inserting a token whose key already exists leaves the stored row
        // untouched, balance included. Change it with updateToken or the single-column updates.
        return "INSERT OR IGNORE INTO `eth_tokens` (`id_credential`,`account_index`,`contract_address`,`balance`,`decimals`,`name`,`short_name`,`color_index`,`sorting`,`alias`,`last_sync_time`,`item_sorting`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(l0.v.a.f f, EthToken value) {
        f.E(1, value.getCredentialId());
        f.E(2, value.getAccountIndex());
        if (value.getContractAddress() == null) {
          f.a0(3);
        } else {
          f.m(3, value.getContractAddress());
        }
        final String _tmp;
        // Balance is bound as text, not as a number. The read side must parse the same text with
        // toBigInteger.
        _tmp = balanceConverter.bigIntegerToString(value.getBalance());
        f.m(4, _tmp);
        f.E(5, value.getDecimals());
        if (value.getName() == null) {
          f.a0(6);
        } else {
          f.m(6, value.getName());
        }
        if (value.getShortName() == null) {
          f.a0(7);
        } else {
          f.m(7, value.getShortName());
        }
        f.E(8, value.getColorIndex());
        f.E(9, value.getSorting());
        if (value.getAlias() == null) {
          f.a0(10);
        } else {
          f.m(10, value.getAlias());
        }
        // last_sync_time is bound as a long and read back with getLong. Reading it as an int would
        // truncate it.
        f.E(11, value.getLastSyncTime());
        f.E(12, value.getItemSorting());
      }
    };
    new AtomicBoolean(false);
    this.__updateAdapterOfEthToken = new l0.t.e<EthToken>(__db) {
      @Override
      public String c() {
        // OR ABORT means a conflicting update fails the statement instead of replacing or skipping
        // the other row.
        return "UPDATE OR ABORT `eth_tokens` SET `id_credential` = ?,`account_index` = ?,`contract_address` = ?,`balance` = ?,`decimals` = ?,`name` = ?,`short_name` = ?,`color_index` = ?,`sorting` = ?,`alias` = ?,`last_sync_time` = ?,`item_sorting` = ? WHERE `id_credential` = ? AND `account_index` = ? AND `contract_address` = ?";
      }

      @Override
      public void e(l0.v.a.f f, EthToken value) {
        f.E(1, value.getCredentialId());
        f.E(2, value.getAccountIndex());
        if (value.getContractAddress() == null) {
          f.a0(3);
        } else {
          f.m(3, value.getContractAddress());
        }
        final String _tmp;
        _tmp = balanceConverter.bigIntegerToString(value.getBalance());
        f.m(4, _tmp);
        f.E(5, value.getDecimals());
        if (value.getName() == null) {
          f.a0(6);
        } else {
          f.m(6, value.getName());
        }
        if (value.getShortName() == null) {
          f.a0(7);
        } else {
          f.m(7, value.getShortName());
        }
        f.E(8, value.getColorIndex());
        f.E(9, value.getSorting());
        if (value.getAlias() == null) {
          f.a0(10);
        } else {
          f.m(10, value.getAlias());
        }
        f.E(11, value.getLastSyncTime());
        f.E(12, value.getItemSorting());
        // Positions 13 to 15 repeat the key from the same object. An update therefore targets the
        // row matching the token's current id_credential, account_index and contract_address, and
        // cannot change that key.
        f.E(13, value.getCredentialId());
        f.E(14, value.getAccountIndex());
        // A null contract_address binds NULL. In SQL "= NULL" is never true, so such a token
        // matches no row.
        if (value.getContractAddress() == null) {
          f.a0(15);
        } else {
          f.m(15, value.getContractAddress());
        }
      }
    };
    this.updateSorting = new p(__db) {
      @Override
      public String c() {
        // This matches contract_address only, so the sorting changes for that token in every
        // account and under every credential.
        final String _query = "UPDATE eth_tokens SET sorting = ? WHERE contract_address = ?";
        return _query;
      }
    };
    this.updateItemSorting = new p(__db) {
      @Override
      public String c() {
        // id_credential is not in the filter, so every credential's row for this account and
        // contract is changed.
        final String _query = "UPDATE eth_tokens SET item_sorting = ? WHERE account_index = ? AND contract_address = ?";
        return _query;
      }
    };
    this.updateBalance = new p(__db) {
      @Override
      public String c() {
        // The balance text is written as given. Reads parse it with toBigInteger, so callers must
        // pass text in the form the converter accepts.
        final String _query = "UPDATE eth_tokens SET balance = ? WHERE id_credential = ? AND contract_address = ? AND account_index = ?";
        return _query;
      }
    };
    this.updateLastSyncTime = new p(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE eth_tokens SET last_sync_time = ? WHERE id_credential = ? AND contract_address = ? AND account_index = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteToken = new p(__db) {
      @Override
      public String c() {
        // id_credential is not in the filter, so this deletes the token for that account under
        // every credential.
        final String _query = "DELETE FROM eth_tokens WHERE contract_address = ? AND account_index = ?";
        return _query;
      }
    };
  }

  @Override
  public o0.b.b_2 insertToken(final EthToken token) {
    return new o0.b.e0.e.a.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.a();
        __db.g();
        try {
          __insertionAdapterOfEthToken.g(token);
          __db.k();
          return null;
        } finally {
          __db.h();
        }
      }
    });
  }

  @Override
  public o0.b.b_2 updateToken(final EthToken token) {
    return new o0.b.e0.e.a.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.a();
        __db.g();
        try {
          __updateAdapterOfEthToken.f(token);
          __db.k();
          return null;
        } finally {
          __db.h();
        }
      }
    });
  }

  @Override
  public o0.b.b_2 updateBalance(final int credentialId, final String contractAddress,
      final int accountIndex, final String balance) {
    return new o0.b.e0.e.a.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Placeholder order is balance, credentialId, contractAddress, accountIndex. This differs
        // from the parameter order of updateBalance, where balance comes last.
        final l0.v.a.f _stmt = updateBalance.a();
        int _argIndex = 1;
        if (balance == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, balance);
        }
        _argIndex = 2;
        _stmt.E(_argIndex, credentialId);
        _argIndex = 3;
        // A null contractAddress binds NULL, which no contract_address can equal in SQL, so the
        // update changes nothing.
        if (contractAddress == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, contractAddress);
        }
        _argIndex = 4;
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
          if (_stmt == updateBalance.c) {
            updateBalance.a.set(false);
          }
        }
      }
    });
  }

  @Override
  public o0.b.b_2 updateLastSyncTime(final int credentialId, final String contractAddress,
      final int accountIndex, final long lastSyncTime) {
    return new o0.b.e0.e.a.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // lastSyncTime takes position 1 even though it is the method's last parameter, because SET
        // comes before WHERE in the SQL.
        final l0.v.a.f _stmt = updateLastSyncTime.a();
        int _argIndex = 1;
        _stmt.E(_argIndex, lastSyncTime);
        _argIndex = 2;
        _stmt.E(_argIndex, credentialId);
        _argIndex = 3;
        if (contractAddress == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, contractAddress);
        }
        _argIndex = 4;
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
          if (_stmt == updateLastSyncTime.c) {
            updateLastSyncTime.a.set(false);
          }
        }
      }
    });
  }

  @Override
  public o0.b.b_2 updateItemSorting(final int itemSorting, final int accountIndex,
      final String contractAddress) {
    return new o0.b.e0.e.a.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Positions follow the SQL (item_sorting, account_index, contract_address), which here
        // matches the parameter order.
        final l0.v.a.f _stmt = updateItemSorting.a();
        int _argIndex = 1;
        _stmt.E(_argIndex, itemSorting);
        _argIndex = 2;
        _stmt.E(_argIndex, accountIndex);
        _argIndex = 3;
        if (contractAddress == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, contractAddress);
        }
        __db.a();
        __db.g();
        try {
          _stmt.o();
          __db.k();
          return null;
        } finally {
          __db.h();
          // release the shared statement for reuse
          if (_stmt == updateItemSorting.c) {
            updateItemSorting.a.set(false);
          }
        }
      }
    });
  }

  @Override
  public o0.b.b_2 updateSorting(final int sorting, final String contractAddress) {
    return new o0.b.e0.e.a.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = updateSorting.a();
        int _argIndex = 1;
        _stmt.E(_argIndex, sorting);
        _argIndex = 2;
        // A null contractAddress matches no row, so the sorting stays unchanged everywhere.
        if (contractAddress == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, contractAddress);
        }
        __db.a();
        __db.g();
        try {
          _stmt.o();
          __db.k();
          return null;
        } finally {
          __db.h();
          // release the shared statement for reuse
          if (_stmt == updateSorting.c) {
            updateSorting.a.set(false);
          }
        }
      }
    });
  }

  @Override
  public o0.b.b_2 deleteToken(final String contractAddress, final int accountIndex) {
    return new o0.b.e0.e.a.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Binding happens before g(). An exception here exits before g() and its finally are
        // reached.
        final l0.v.a.f _stmt = __preparedStmtOfDeleteToken.a();
        int _argIndex = 1;
        if (contractAddress == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, contractAddress);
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
          if (_stmt == __preparedStmtOfDeleteToken.c) {
            __preparedStmtOfDeleteToken.a.set(false);
          }
        }
      }
    });
  }

  @Override
  public o0.b.g<List<EthToken>> getTokensByContractAndAccount(final String contractAddress,
      final int accountIndex) {
    final String _sql = "SELECT * FROM eth_tokens WHERE contract_address = ? AND account_index = ?";
    // The count of 2 must match the two placeholders in the SQL above.
    final l _statement = l.h(_sql, 2);
    int _argIndex = 1;
    _statement.m(_argIndex, contractAddress);
    _argIndex = 2;
    _statement.E(_argIndex, accountIndex);
    // The arguments are bound once, before this Callable exists, so every run repeats the same
    // contract and account filter.
    return n.a(__db, false, new String[]{"eth_tokens"}, new Callable<List<EthToken>>() {
      @Override
      public List<EthToken> call() throws Exception {
        final Cursor _cursor = l0.t.s.b_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfAccountIndex = l0.s.a.i(_cursor, "account_index");
          final int _cursorIndexOfContractAddress = l0.s.a.i(_cursor, "contract_address");
          final int _cursorIndexOfBalance = l0.s.a.i(_cursor, "balance");
          final int _cursorIndexOfDecimals = l0.s.a.i(_cursor, "decimals");
          final int _cursorIndexOfName = l0.s.a.i(_cursor, "name");
          final int _cursorIndexOfShortName = l0.s.a.i(_cursor, "short_name");
          final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
          final int _cursorIndexOfSorting = l0.s.a.i(_cursor, "sorting");
          final int _cursorIndexOfAlias = l0.s.a.i(_cursor, "alias");
          final int _cursorIndexOfLastSyncTime = l0.s.a.i(_cursor, "last_sync_time");
          final int _cursorIndexOfItemSorting = l0.s.a.i(_cursor, "item_sorting");
          // No matching rows yields an empty list, never null.
          final List<EthToken> _result = new ArrayList<EthToken>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EthToken _item;
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
            final int _tmpAccountIndex;
            _tmpAccountIndex = _cursor.getInt(_cursorIndexOfAccountIndex);
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final BigInteger _tmpBalance;
            final String _tmp;
            // A NULL balance is handed to toBigInteger as null rather than read as text.
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBalance);
            }
            _tmpBalance = balanceConverter.toBigInteger(_tmp);
            final int _tmpDecimals;
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final int _tmpColorIndex;
            _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
            final int _tmpSorting;
            _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final long _tmpLastSyncTime;
            // getLong keeps the full range that was bound as a long on write.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final int _tmpItemSorting;
            _tmpItemSorting = _cursor.getInt(_cursorIndexOfItemSorting);
            _item = new EthToken(_tmpCredentialId,_tmpAccountIndex,_tmpContractAddress,_tmpBalance,_tmpDecimals,_tmpName,_tmpShortName,_tmpColorIndex,_tmpSorting,_tmpAlias,_tmpLastSyncTime,_tmpItemSorting);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement is shared by every run of this Callable, so it is released only when the
      // Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public o0.b.g<List<EthToken>> getAllTokens() {
    // Each column is aliased to its plain name, so the name lookups below find the same columns as
    // in getTokensByContractAndAccount.
    final String _sql = "SELECT `eth_tokens`.`id_credential` AS `id_credential`, `eth_tokens`.`account_index` AS `account_index`, `eth_tokens`.`contract_address` AS `contract_address`, `eth_tokens`.`balance` AS `balance`, `eth_tokens`.`decimals` AS `decimals`, `eth_tokens`.`name` AS `name`, `eth_tokens`.`short_name` AS `short_name`, `eth_tokens`.`color_index` AS `color_index`, `eth_tokens`.`sorting` AS `sorting`, `eth_tokens`.`alias` AS `alias`, `eth_tokens`.`last_sync_time` AS `last_sync_time`, `eth_tokens`.`item_sorting` AS `item_sorting` FROM eth_tokens";
    final l _statement = l.h(_sql, 0);
    return n.a(__db, false, new String[]{"eth_tokens"}, new Callable<List<EthToken>>() {
      @Override
      public List<EthToken> call() throws Exception {
        final Cursor _cursor = l0.t.s.b_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfAccountIndex = l0.s.a.i(_cursor, "account_index");
          final int _cursorIndexOfContractAddress = l0.s.a.i(_cursor, "contract_address");
          final int _cursorIndexOfBalance = l0.s.a.i(_cursor, "balance");
          final int _cursorIndexOfDecimals = l0.s.a.i(_cursor, "decimals");
          final int _cursorIndexOfName = l0.s.a.i(_cursor, "name");
          final int _cursorIndexOfShortName = l0.s.a.i(_cursor, "short_name");
          final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
          final int _cursorIndexOfSorting = l0.s.a.i(_cursor, "sorting");
          final int _cursorIndexOfAlias = l0.s.a.i(_cursor, "alias");
          final int _cursorIndexOfLastSyncTime = l0.s.a.i(_cursor, "last_sync_time");
          final int _cursorIndexOfItemSorting = l0.s.a.i(_cursor, "item_sorting");
          // An empty table yields an empty list, never null.
          final List<EthToken> _result = new ArrayList<EthToken>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EthToken _item;
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
            final int _tmpAccountIndex;
            _tmpAccountIndex = _cursor.getInt(_cursorIndexOfAccountIndex);
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final BigInteger _tmpBalance;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBalance);
            }
            _tmpBalance = balanceConverter.toBigInteger(_tmp);
            final int _tmpDecimals;
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final int _tmpColorIndex;
            _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
            final int _tmpSorting;
            _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final int _tmpItemSorting;
            _tmpItemSorting = _cursor.getInt(_cursorIndexOfItemSorting);
            _item = new EthToken(_tmpCredentialId,_tmpAccountIndex,_tmpContractAddress,_tmpBalance,_tmpDecimals,_tmpName,_tmpShortName,_tmpColorIndex,_tmpSorting,_tmpAlias,_tmpLastSyncTime,_tmpItemSorting);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement is shared by every run of this Callable, so it is released only when the
      // Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
