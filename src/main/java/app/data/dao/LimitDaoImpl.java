package app.data.dao;

import android.database.Cursor;

import app.db.converters.Converters;
import app.wallet.keys.TokenLimit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LimitDaoImpl implements WalletDao {
  public final l0.t.j __db;
  public final l0.t.f<TokenLimit> __insertionAdapterOfTokenLimit;
  public final Converters __converters = new Converters();

  public LimitDaoImpl(l0.t.j __db) {
    this.__db = __db;
    this.__insertionAdapterOfTokenLimit = new l0.t.f<TokenLimit>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `limits` (`type`,`id_credential`,`limit_usd`) VALUES (?,?,?)";
      }

      @Override
      public void e(l0.v.a.f statement, TokenLimit value) {
        if (value.getType() == null) {
          statement.a0(1);
        } else {
          statement.m(1, value.getType());
        }
        statement.E(2, value.getCredentialId());
        final String _tmp;
        _tmp = __converters.fromBigDecimal(value.getLimitUsd());
        if (_tmp == null) {
          statement.a0(3);
        } else {
          statement.m(3, _tmp);
        }
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public o0.b.b_2 insert(final TokenLimit data) {
    return new o0.b.e0.e.a.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.a();
        __db.g();
        try {
          __insertionAdapterOfTokenLimit.g(data);
          __db.k();
          return null;
        } finally {
          __db.h();
        }
      }
    });
  }

  @Override
  public o0.b.g<List<TokenLimit>> findWallets(int credentialsId, String type) {
    final String _sql = "SELECT * FROM limits WHERE id_credential = ? AND type = ?";
    final l0.t.l _statement = l0.t.l.h(_sql, 2);
    _statement.E(1, credentialsId);
    if (type == null) {
      _statement.a0(2);
    } else {
      _statement.m(2, type);
    }
    return l0.t.n.a(__db, false, new String[]{"limits"}, new Callable<List<TokenLimit>>() {
      @Override
      public List<TokenLimit> call() throws Exception {
        final Cursor _cursor = l0.t.s.b_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = l0.s.a.i(_cursor, "type");
          final int _cursorIndexOfIdCredential = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfLimitUsd = l0.s.a.i(_cursor, "limit_usd");
          final List<TokenLimit> _result = new ArrayList<TokenLimit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpIdCredential;
            _tmpIdCredential = _cursor.getInt(_cursorIndexOfIdCredential);
            final BigDecimal _tmpLimitUsd;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLimitUsd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLimitUsd);
            }
            _tmpLimitUsd = __converters.toBigDecimal(_tmp);
            _result.add(new TokenLimit(_tmpType, _tmpIdCredential, _tmpLimitUsd));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
