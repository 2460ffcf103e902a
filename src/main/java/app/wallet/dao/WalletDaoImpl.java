package app.wallet.dao;

import android.database.Cursor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import l0.t.e;
import l0.t.f;
import l0.t.j;
import l0.t.l;
import l0.t.n;
import l0.t.p;

import app.db.converters.Converters;
import app.wallet.doge.DogeWallet;
import o0.b.e0.e.a.h;
import o0.b.g;

/**
 * Each method keeps its database work inside call(), so it runs when that call() is invoked rather
 * than when the method returns. Every write runs a() and g() first, then k() only on success and
 * h() in finally.
 */
public final class WalletDaoImpl implements WalletDao {
  public final j __db;

  public final f<DogeWallet> __insertionAdapterOfDogeWallet;

  public final e<DogeWallet> __updateAdapterOfDogeWallet;

  public final p __preparedStmtOfUpdateSorting;

  public final p __preparedStmtOfDeleteByAddressType;

  public final p __preparedStmtOfUpdateBalance;

  public final p __preparedStmtOfUpdateLastSyncTime;

  public final p __preparedStmtOfUpdateInIndex;

  public final p __preparedStmtOfUpdateOutIndex;

  public WalletDaoImpl(j __db) {
    this.__db = __db;
    // Parameter positions in e() must follow the column list in c(). A new column means
    // renumbering all later indexes.
    this.__insertionAdapterOfDogeWallet = new f<DogeWallet>(__db) {
      @Override
      public String c() {
        // OR IGNORE leaves an existing row untouched, so inserting a wallet that already exists
        // does not refresh its balance, indexes or sync time. Use update for that.
        return "INSERT OR IGNORE INTO `doge_wallets` (`id_credential`,`address_type`,`decimals`,`name`,`short_name`,`alias`,`block_height`,`balance`,`color_index`,`sorting`,`is_hidden`,`last_sync_time`,`in_index`,`out_index`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(l0.v.a.f statement, DogeWallet value) {
        statement.E(1, value.getCredentialId());
        if (value.getAddressType() == null) {
          statement.a0(2);
        } else {
          statement.m(2, value.getAddressType());
        }
        statement.E(3, value.getDecimals());
        if (value.getName() == null) {
          statement.a0(4);
        } else {
          statement.m(4, value.getName());
        }
        if (value.getShortName() == null) {
          statement.a0(5);
        } else {
          statement.m(5, value.getShortName());
        }
        if (value.getAlias() == null) {
          statement.a0(6);
        } else {
          statement.m(6, value.getAlias());
        }
        // Block height and balance are stored as the converter's text form, not as numbers.
        final String _tmpBlockHeight;
        _tmpBlockHeight = __converter.bigIntegerToString(value.getBlockHeight());
        statement.m(7, _tmpBlockHeight);
        final String _tmpBalance;
        _tmpBalance = __converter.bigIntegerToString(value.getBalance());
        statement.m(8, _tmpBalance);
        statement.E(9, value.getColorIndex());
        statement.E(10, value.getSorting());
        final int _tmp;
        // Stored as 1 or 0. getByAddressType reads any non-zero value as hidden.
        _tmp = value.isHidden() ? 1 : 0;
        statement.E(11, _tmp);
        statement.E(12, value.getLastSyncTime());
        statement.E(13, value.getInIndex());
        statement.E(14, value.getOutIndex());
        if (value.getDescription() == null) {
          statement.a0(15);
        } else {
          statement.m(15, value.getDescription());
        }
      }
    };
    this.__updateAdapterOfDogeWallet = new e<DogeWallet>(__db) {
      @Override
      public String c() {
        // The key columns are both SET and matched in WHERE from the same wallet, so the row keeps
        // its key. OR ABORT makes a constraint failure raise an error and undo this statement.
        return "UPDATE OR ABORT `doge_wallets` SET `id_credential` = ?,`address_type` = ?,`decimals` = ?,`name` = ?,`short_name` = ?,`alias` = ?,`block_height` = ?,`balance` = ?,`color_index` = ?,`sorting` = ?,`is_hidden` = ?,`last_sync_time` = ?,`in_index` = ?,`out_index` = ?,`description` = ? WHERE `id_credential` = ? AND `address_type` = ?";
      }

      @Override
      public void e(l0.v.a.f statement, DogeWallet value) {
        statement.E(1, value.getCredentialId());
        if (value.getAddressType() == null) {
          statement.a0(2);
        } else {
          statement.m(2, value.getAddressType());
        }
        statement.E(3, value.getDecimals());
        if (value.getName() == null) {
          statement.a0(4);
        } else {
          statement.m(4, value.getName());
        }
        if (value.getShortName() == null) {
          statement.a0(5);
        } else {
          statement.m(5, value.getShortName());
        }
        if (value.getAlias() == null) {
          statement.a0(6);
        } else {
          statement.m(6, value.getAlias());
        }
        final String _tmpBlockHeight;
        _tmpBlockHeight = __converter.bigIntegerToString(value.getBlockHeight());
        statement.m(7, _tmpBlockHeight);
        final String _tmpBalance;
        _tmpBalance = __converter.bigIntegerToString(value.getBalance());
        statement.m(8, _tmpBalance);
        statement.E(9, value.getColorIndex());
        statement.E(10, value.getSorting());
        final int _tmp;
        _tmp = value.isHidden() ? 1 : 0;
        statement.E(11, _tmp);
        statement.E(12, value.getLastSyncTime());
        statement.E(13, value.getInIndex());
        statement.E(14, value.getOutIndex());
        if (value.getDescription() == null) {
          statement.a0(15);
        } else {
          statement.m(15, value.getDescription());
        }
        // Positions 16 and 17 fill the WHERE clause. A null address type binds NULL, which matches
        // no row, so nothing is updated.
        statement.E(16, value.getCredentialId());
        if (value.getAddressType() == null) {
          statement.a0(17);
        } else {
          statement.m(17, value.getAddressType());
        }
      }
    };
    this.__preparedStmtOfUpdateSorting = new p(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE doge_wallets SET sorting = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAddressType = new p(__db) {
      @Override
      public String c() {
        // A null address type binds NULL and deletes nothing, since address_type = NULL is never
        // true.
        final String _query = "DELETE FROM doge_wallets WHERE address_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBalance = new p(__db) {
      @Override
      public String c() {
        // The balance string is written as given, without the converter. Callers must pass the
        // same text form bigIntegerToString produces, because reads decode it with toBigInteger.
        final String _query = "UPDATE doge_wallets SET balance = ? WHERE id_credential = ? AND address_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSyncTime = new p(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE doge_wallets SET last_sync_time = ? WHERE id_credential = ? AND address_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInIndex = new p(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE doge_wallets SET in_index = ? WHERE id_credential = ? AND address_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOutIndex = new p(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE doge_wallets SET out_index = ? WHERE id_credential = ? AND address_type = ?";
        return _query;
      }
    };
  }

  /**
   * Java runs field initializers before the constructor body. The adapters built there therefore
   * already see this converter, even though it is declared after them.
   */
  public final Converters __converter = new Converters();

  @Override
  public o0.b.b_2 updateSorting(final int sorting) {
    return new h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement taken here is handed back to d() in finally on every path, after h().
        // Arguments are bound before a() and g() run.
        final l0.v.a.f _stmt = __preparedStmtOfUpdateSorting.a();
        int _argIndex = 1;
        _stmt.E(_argIndex, sorting);
        __db.a();
        __db.g();
        try {
          _stmt.o();
          __db.k();
          return null;
        } finally {
          __db.h();
          __preparedStmtOfUpdateSorting.d(_stmt);
        }
      }
    });
  }

  @Override
  public o0.b.b_2 deleteByAddressType(final String address_type) {
    return new h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = __preparedStmtOfDeleteByAddressType.a();
        int _argIndex = 1;
        if (address_type == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, address_type);
        }
        __db.a();
        __db.g();
        try {
          _stmt.o();
          __db.k();
          return null;
        } finally {
          __db.h();
          __preparedStmtOfDeleteByAddressType.d(_stmt);
        }
      }
    });
  }

  @Override
  public o0.b.b_2 updateBalance(final int credential, final String balance,
      final String address_type) {
    return new h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = __preparedStmtOfUpdateBalance.a();
        // Indexes follow the placeholders in the SQL: balance first, then id_credential, then
        // address_type.
        int _argIndex = 1;
        if (balance == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, balance);
        }
        _argIndex = 2;
        _stmt.E(_argIndex, credential);
        _argIndex = 3;
        if (address_type == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, address_type);
        }
        __db.a();
        __db.g();
        try {
          _stmt.o();
          __db.k();
          return null;
        } finally {
          __db.h();
          __preparedStmtOfUpdateBalance.d(_stmt);
        }
      }
    });
  }

  @Override
  public o0.b.b_2 updateLastSyncTime(final int credential, final long last_sync_time,
      final String address_type) {
    return new h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = __preparedStmtOfUpdateLastSyncTime.a();
        // Same placeholder order as updateBalance: the new value, then id_credential, then
        // address_type.
        int _argIndex = 1;
        _stmt.E(_argIndex, last_sync_time);
        _argIndex = 2;
        _stmt.E(_argIndex, credential);
        _argIndex = 3;
        if (address_type == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, address_type);
        }
        __db.a();
        __db.g();
        try {
          _stmt.o();
          __db.k();
          return null;
        } finally {
          __db.h();
          __preparedStmtOfUpdateLastSyncTime.d(_stmt);
        }
      }
    });
  }

  @Override
  public o0.b.b_2 updateOutIndex(final int credential, final int out_index,
      final String address_type) {
    return new h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = __preparedStmtOfUpdateOutIndex.a();
        // Same placeholder order as updateBalance: the new value, then id_credential, then
        // address_type.
        int _argIndex = 1;
        _stmt.E(_argIndex, out_index);
        _argIndex = 2;
        _stmt.E(_argIndex, credential);
        _argIndex = 3;
        if (address_type == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, address_type);
        }
        __db.a();
        __db.g();
        try {
          _stmt.o();
          __db.k();
          return null;
        } finally {
          __db.h();
          __preparedStmtOfUpdateOutIndex.d(_stmt);
        }
      }
    });
  }

  @Override
  public o0.b.b_2 updateInIndex(final int credential, final int in_index,
      final String address_type) {
    return new h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = __preparedStmtOfUpdateInIndex.a();
        // Same placeholder order as updateBalance: the new value, then id_credential, then
        // address_type.
        int _argIndex = 1;
        _stmt.E(_argIndex, in_index);
        _argIndex = 2;
        _stmt.E(_argIndex, credential);
        _argIndex = 3;
        if (address_type == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, address_type);
        }
        __db.a();
        __db.g();
        try {
          _stmt.o();
          __db.k();
          return null;
        } finally {
          __db.h();
          __preparedStmtOfUpdateInIndex.d(_stmt);
        }
      }
    });
  }

  @Override
  public g<List<DogeWallet>> getByAddressType(final String addressType) {
    final String _sql = "SELECT * FROM doge_wallets WHERE address_type = ?";
    // Created once per call of getByAddressType, with its argument bound here, so every run of
    // call() repeats the same query. It is released only in finalize().
    final l _statement = l.h(_sql, 1);
    int _argIndex = 1;
    // A null addressType binds NULL, so the query returns an empty list rather than rows with a
    // null type.
    if (addressType == null) {
      _statement.a0(_argIndex);
    } else {
      _statement.m(_argIndex, addressType);
    }
    return n.a(__db, false, new String[] {"doge_wallets"}, new Callable<List<DogeWallet>>() {
      @Override
      public List<DogeWallet> call() throws Exception {
        final Cursor _cursor = l0.t.s.b_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfAddressType = l0.s.a.i(_cursor, "address_type");
          final int _cursorIndexOfDecimals = l0.s.a.i(_cursor, "decimals");
          final int _cursorIndexOfName = l0.s.a.i(_cursor, "name");
          final int _cursorIndexOfShortName = l0.s.a.i(_cursor, "short_name");
          final int _cursorIndexOfAlias = l0.s.a.i(_cursor, "alias");
          final int _cursorIndexOfBlockHeight = l0.s.a.i(_cursor, "block_height");
          final int _cursorIndexOfBalance = l0.s.a.i(_cursor, "balance");
          final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
          final int _cursorIndexOfSorting = l0.s.a.i(_cursor, "sorting");
          final int _cursorIndexOfIsHidden = l0.s.a.i(_cursor, "is_hidden");
          final int _cursorIndexOfLastSyncTime = l0.s.a.i(_cursor, "last_sync_time");
          final int _cursorIndexOfInIndex = l0.s.a.i(_cursor, "in_index");
          final int _cursorIndexOfOutIndex = l0.s.a.i(_cursor, "out_index");
          final int _cursorIndexOfDescription = l0.s.a.i(_cursor, "description");
          // An empty cursor yields an empty list, never null.
          final List<DogeWallet> _result = new ArrayList<DogeWallet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DogeWallet _item;
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
            final String _tmpAddressType;
            if (_cursor.isNull(_cursorIndexOfAddressType)) {
              _tmpAddressType = null;
            } else {
              _tmpAddressType = _cursor.getString(_cursorIndexOfAddressType);
            }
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
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBlockHeight)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBlockHeight);
            }
            final BigInteger _tmpBlockHeight;
            _tmpBlockHeight = __converter.toBigInteger(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBalance);
            }
            final BigInteger _tmpBalance;
            _tmpBalance = __converter.toBigInteger(_tmp_1);
            final int _tmpColorIndex;
            _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
            final int _tmpSorting;
            _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_2 != 0;
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final int _tmpInIndex;
            _tmpInIndex = _cursor.getInt(_cursorIndexOfInIndex);
            final int _tmpOutIndex;
            _tmpOutIndex = _cursor.getInt(_cursorIndexOfOutIndex);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // Arguments must follow the DogeWallet constructor order. Several neighbouring int and
            // String fields would still compile if swapped.
            _item = new DogeWallet(_tmpCredentialId,_tmpAddressType,_tmpDecimals,_tmpName,_tmpShortName,_tmpAlias,_tmpBlockHeight,_tmpBalance,_tmpColorIndex,_tmpSorting,_tmpIsHidden,_tmpLastSyncTime,_tmpInIndex,_tmpOutIndex,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a read or conversion throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public o0.b.b_2 insert(final DogeWallet wallet) {
    return new h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.a();
        __db.g();
        try {
          // A conflicting row is skipped by OR IGNORE without an error, so this completes normally
          // whether or not a row was added.
          __insertionAdapterOfDogeWallet.g(wallet);
          __db.k();
          return null;
        } finally {
          __db.h();
        }
      }
    });
  }

  @Override
  public o0.b.b_2 update(final DogeWallet wallet) {
    return new h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.a();
        __db.g();
        try {
          // A wallet that matches no row is not an error. The call completes and the table is
          // unchanged.
          __updateAdapterOfDogeWallet.f(wallet);
          __db.k();
          return null;
        } finally {
          __db.h();
        }
      }
    });
  }
}
