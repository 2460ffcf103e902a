/*
 * Implements profile storage for the profiles table with Room. Inserts go through an adapter that
 * binds email and password into an insert that skips conflicting rows. The two deletes use shared
 * prepared statements that are acquired per call, bound, run in a transaction and handed back.
 * Reads and the Completable writes defer their work until subscription, while deleteAll does its
 * work immediately on the calling thread.
 */
package app.data.dao;

import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import app.wallet.keys.Profile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProfileDaoImpl implements ProfileDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByEmail;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProfileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a profile whose row conflicts with an existing one is skipped silently,
        // and the insert Completable still completes without error.
        return "INSERT OR IGNORE INTO `profiles` (`email`,`password`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Profile value) {
        if (value.getEmail() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getEmail());
        }
        if (value.getPassword() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPassword());
        }
      }
    };
    this.__preparedStmtOfDeleteByEmail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM profiles WHERE email = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM profiles";
        return _query;
      }
    };
  }

  @Override
  public Flowable<List<Profile>> loadAll() {
    // No arguments are bound, so the query is acquired with zero slots; the explicit aliases give
    // the cursor the column names read below.
    final String _sql = "SELECT `profiles`.`email` AS `email`, `profiles`.`password` AS `password` FROM profiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom re-runs this callable and emits a fresh list each time the profiles table is
    // invalidated.
    return RxRoom.createFlowable(__db, new String[]{"profiles"}, new Callable<List<Profile>>() {
      @Override
      public List<Profile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
  public Completable deleteByEmail(final String email) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction and released in the finally
        // block, so it returns for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEmail.acquire();
        // A null email binds SQL NULL, which equality never matches, so no row is removed.
        if (email == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, email);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByEmail.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable insert(final Profile profile) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // An exception here skips setTransactionSuccessful, so endTransaction rolls back and the
          // error reaches the subscriber.
          __insertionAdapterOfProfile.insert(profile);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteAll() {
    // Unlike the other writes this runs at call time, so the caller must already be off the main
    // thread or assertNotMainThread throws, unless the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Deletes every row; the surrounding transaction makes the wipe all-or-nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
