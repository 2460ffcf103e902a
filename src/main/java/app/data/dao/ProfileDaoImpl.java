package app.data.dao;

import android.database.Cursor;

import app.wallet.keys.Profile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProfileDaoImpl implements ProfileDao {
  public final l0.t.j __db;

  public final l0.t.f<Profile> __insertionAdapterOfProfile;

  public final l0.t.p __preparedStmtOfDeleteByEmail;

  public final l0.t.p __preparedStmtOfDeleteAll;

  public ProfileDaoImpl(l0.t.j __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new l0.t.f<Profile>(__db) {
      @Override
      public String c() {
        return "INSERT OR IGNORE INTO `profiles` (`email`,`password`) VALUES (?,?)";
      }

      @Override
      public void e(l0.v.a.f statement, Profile value) {
        if (value.getEmail() == null) {
          statement.a0(1);
        } else {
          statement.m(1, value.getEmail());
        }
        if (value.getPassword() == null) {
          statement.a0(2);
        } else {
          statement.m(2, value.getPassword());
        }
      }
    };
    this.__preparedStmtOfDeleteByEmail = new l0.t.p(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM profiles WHERE email = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new l0.t.p(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM profiles";
        return _query;
      }
    };
  }

  @Override
  public o0.b.g<List<Profile>> loadAll() {
    final String _sql = "SELECT `profiles`.`email` AS `email`, `profiles`.`password` AS `password` FROM profiles";
    final l0.t.l _statement = l0.t.l.h(_sql, 0);
    return l0.t.n.a(__db, false, new String[]{"profiles"}, new Callable<List<Profile>>() {
      @Override
      public List<Profile> call() throws Exception {
        final Cursor _cursor = l0.t.s.b_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEmail = l0.s.a.i(_cursor, "email");
          final int _cursorIndexOfPassword = l0.s.a.i(_cursor, "password");
          final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            _result.add(new Profile(_tmpEmail,_tmpPassword));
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

  @Override
  public o0.b.b_2 deleteByEmail(final String email) {
    return new o0.b.e0.e.a.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = __preparedStmtOfDeleteByEmail.a();
        if (email == null) {
          _stmt.a0(1);
        } else {
          _stmt.m(1, email);
        }
        __db.a();
        __db.g();
        try {
          _stmt.o();
          __db.k();
          return null;
        } finally {
          __db.h();
          __preparedStmtOfDeleteByEmail.d(_stmt);
        }
      }
    });
  }

  @Override
  public o0.b.b_2 insert(final Profile profile) {
    return new o0.b.e0.e.a.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.a();
        __db.g();
        try {
          __insertionAdapterOfProfile.g(profile);
          __db.k();
          return null;
        } finally {
          __db.h();
        }
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.b();
    final l0.v.a.f _stmt = __preparedStmtOfDeleteAll.a();
    __db.a();
    __db.g();
    try {
      _stmt.o();
      __db.k();
    } finally {
      __db.h();
      __preparedStmtOfDeleteAll.d(_stmt);
    }
  }
}
