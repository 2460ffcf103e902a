/*
 * Implements the inactive wallet operations on the inactive_wallets table with Room. Inserts skip
 * rows that conflict with a table constraint, and reads come as a Flowable that re-queries on each
 * table change. Deletes and sorting updates use shared statements that are acquired, bound and run
 * in a transaction on each call. Every write is a deferred Completable and must be subscribed off
 * the main thread.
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

import app.wallet.keys.InactiveWalletEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class InactiveWalletDaoImpl implements InactiveWalletDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<InactiveWalletEntity> insertionAdapter;

  /**
   * Its UPDATE has no WHERE clause, so it writes to every row.
   */
  public final SharedSQLiteStatement updateSortingStatement;

  public final SharedSQLiteStatement deleteByNameStatement;

  public InactiveWalletDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        // With OR IGNORE, an entity whose row breaks a constraint is dropped silently, and insert
        // still completes.
        return "INSERT OR IGNORE INTO `inactive_wallets` (`id_credential`,`decimals`,`name`,`short_name`,`color_index`,`sorting`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          Object o) {
        final InactiveWalletEntity value = (InactiveWalletEntity) o;
        // Numeric fields are bound as longs and read back with getInt. Null names bind NULL.
        statement.bindLong(1, value.getCredentialId());
        statement.bindLong(2, value.getDecimals());
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getShortName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getShortName());
        }
        statement.bindLong(5, value.getColorIndex());
        statement.bindLong(6, value.getSorting());
      }
    };
    this.updateSortingStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Applies one sorting value to all rows. For example, updateSorting(3) leaves every
        // inactive wallet with sorting 3.
        final String _query = "UPDATE inactive_wallets SET sorting = ?";
        return _query;
      }
    };
    this.deleteByNameStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // An exact match on name, so every row with that name is removed, not just one.
        final String _query = "DELETE FROM inactive_wallets WHERE name = ?";
        return _query;
      }
    };
  }

  @Override
  public Flowable<List<InactiveWalletEntity>> getAllInactiveWallets() {
    final String _sql = "SELECT `inactive_wallets`.`id_credential` AS `id_credential`, `inactive_wallets`.`decimals` AS `decimals`, `inactive_wallets`.`name` AS `name`, `inactive_wallets`.`short_name` AS `short_name`, `inactive_wallets`.`color_index` AS `color_index`, `inactive_wallets`.`sorting` AS `sorting` FROM inactive_wallets";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query whenever inactive_wallets is invalidated. There is no ORDER BY, so row
    // order is whatever SQLite returns.
    return RxRoom.createFlowable(database, new String[]{"inactive_wallets"}, new Callable<List<InactiveWalletEntity>>() {
      @Override
      public List<InactiveWalletEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
          final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfDecimals = l0.s.a.i(_cursor, "decimals");
          final int _cursorIndexOfName = l0.s.a.i(_cursor, "name");
          final int _cursorIndexOfShortName = l0.s.a.i(_cursor, "short_name");
          final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
          final int _cursorIndexOfSorting = l0.s.a.i(_cursor, "sorting");
          // An empty table emits an empty list.
          final List<InactiveWalletEntity> _result = new ArrayList<InactiveWalletEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InactiveWalletEntity _item;
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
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
            _item = new InactiveWalletEntity(_tmpCredentialId,_tmpDecimals,_tmpName,_tmpShortName,_tmpColorIndex,_tmpSorting);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        statement.release();
      }
    });
  }

  @Override
  public Completable insert(final InactiveWalletEntity inactiveWalletEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Throws if subscribed on the main thread.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          insertionAdapter.insert(inactiveWalletEntity);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteByName(final String name) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteByNameStatement.acquire();
        int _argIndex = 1;
        // A null name binds NULL, and name = NULL matches no row, so nothing is deleted.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          deleteByNameStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Each subscription runs the UPDATE once in its own transaction, and the shared statement is
   * released in finally for reuse.
   */
  @Override
  public Completable updateSorting(final int sorting) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = updateSortingStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sorting);
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          updateSortingStatement.release(_stmt);
        }
      }
    });
  }
}
