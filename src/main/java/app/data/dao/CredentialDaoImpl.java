/*
 * Reads and writes rows of the credentials table through Room as CredentialEntity objects. Writes
 * go through one insertion adapter. Its bind step encrypts the seed and mnemonic with a cipher
 * held in a static field of the database class, so that field must be set before any insert runs.
 * Reads come in three forms that map rows the same way: a Flowable of every row, a one-shot list
 * of every row, and a Flowable filtered by profile email. The Flowables re-run their query
 * whenever Room reports a change to the credentials table. Stored seed blobs and mnemonic strings
 * are turned back into objects by the shared converter.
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

import android.database.Cursor;

import app.crypto.CipherProvider;
import app.db.converters.Converters;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Seed;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CredentialDaoImpl implements RecordDao {
  /**
   * Room database used by every query, statement and transaction in this class.
   */
  public final RoomDatabase database;

  /**
   * Built once in the constructor and reused for every insert; each execution binds one entity
   * into the compiled INSERT statement.
   */
  public final EntityInsertionAdapter<CredentialEntity> insertionAdapter;

  /**
   * Used only on the read path, to rebuild Seed and Mnemonic values from the stored columns.
   */
  public final Converters converter = new Converters();

  public CredentialDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that breaks a table constraint is skipped without an error, so
        // insert still completes. nullif(?, 0) writes an id of 0 as NULL and leaves the key value
        // to the table's own rule; an id of 5 is stored as 5.
        return "INSERT OR IGNORE INTO `credentials` (`profile_email`,`seed`,`mnemonic`,`alias`,`user_id`,`id_credential`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          Object o) {
        final CredentialEntity value = (CredentialEntity) o;
        // Placeholder positions 1 to 6 follow the column list in createQuery. A null string field
        // binds SQL NULL.
        if (value.getProfileEmail() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getProfileEmail());
        }
        // Seed and mnemonic are stored encrypted with the database cipher.
        final Seed _result = value.getSeed();
        // The cipher is read from the static field at each bind, not captured at construction. It
        // may therefore be set after this DAO is built, but it must be present by the first
        // insert.
        final CipherProvider _cipher = LumiDatabase.cipher;
        // With no cipher set, binding ends in an exception before the seed is bound, and the
        // surrounding transaction is never marked successful.
        if (_cipher == null) {
          r0.s.c.j.k("cipher");
          throw null;
        }
        final byte[] _tmp;
        _tmp = _cipher.encryptBytes(_result.getSeed());
        // A null result from encryption stores NULL in the seed column.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindBlob(2, _tmp);
        }
        final Mnemonic _result_1 = value.getMnemonic();
        // The mnemonic repeats the same cipher lookup and check. Its encrypted form is text and is
        // bound at position 3.
        final CipherProvider _cipher_1 = LumiDatabase.cipher;
        if (_cipher_1 == null) {
          r0.s.c.j.k("cipher");
          throw null;
        }
        final String _tmp_1;
        _tmp_1 = _cipher_1.encryptText(_result_1.getMnemonic());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getAlias() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAlias());
        }
        if (value.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUserId());
        }
        // The id is always bound as a long; the nullif in the query is what maps 0 to NULL.
        statement.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public Flowable<List<CredentialEntity>> observeAll() {
    final String _sql = "SELECT `credentials`.`profile_email` AS `profile_email`, `credentials`.`seed` AS `seed`, `credentials`.`mnemonic` AS `mnemonic`, `credentials`.`alias` AS `alias`, `credentials`.`user_id` AS `user_id`, `credentials`.`id_credential` AS `id_credential` FROM credentials";
    // The argument count is zero because this query has no placeholders.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom re-runs the Callable each time the credentials table is invalidated, so every
    // emission is a fresh full list.
    return RxRoom.createFlowable(database, new String[]{"credentials"}, new Callable<List<CredentialEntity>>() {
      @Override
      public List<CredentialEntity> call() throws Exception {
        // The cursor is closed in finally, even when row mapping throws.
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
          // Column indices are resolved once per run, before the row loop, and reused for every
          // row.
          final int _cursorIndexOfProfileEmail = l0.s.a.i(_cursor, "profile_email");
          final int _cursorIndexOfSeed = l0.s.a.i(_cursor, "seed");
          final int _cursorIndexOfMnemonic = l0.s.a.i(_cursor, "mnemonic");
          final int _cursorIndexOfAlias = l0.s.a.i(_cursor, "alias");
          final int _cursorIndexOfUserId = l0.s.a.i(_cursor, "user_id");
          final int _cursorIndexOfId = l0.s.a.i(_cursor, "id_credential");
          // The list is sized by the cursor's row count. An empty table yields an empty list, not
          // null.
          final List<CredentialEntity> _result = new ArrayList<CredentialEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CredentialEntity _item;
            final String _tmpProfileEmail;
            if (_cursor.isNull(_cursorIndexOfProfileEmail)) {
              _tmpProfileEmail = null;
            } else {
              _tmpProfileEmail = _cursor.getString(_cursorIndexOfProfileEmail);
            }
            final Seed _tmpSeed;
            final byte[] _tmp;
            if (_cursor.isNull(_cursorIndexOfSeed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getBlob(_cursorIndexOfSeed);
            }
            // A NULL seed column passes null to the converter, which decides what Seed results.
            _tmpSeed = converter.toSeed(_tmp);
            final Mnemonic _tmpMnemonic;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMnemonic)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMnemonic);
            }
            _tmpMnemonic = converter.toMnemonic(_tmp_1);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpId;
            // The id is read as an int, matching the int id taken by the entity constructor.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new CredentialEntity(_tmpProfileEmail,_tmpSeed,_tmpMnemonic,_tmpAlias,_tmpUserId,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-run of the Callable reuses this query object. It goes back to Room's pool only
      // when the Callable itself is finalized.
      @Override
      public void finalize() {
        statement.release();
      }
    });
  }

  @Override
  public Completable insert(final CredentialEntity credentialEntity) {
    // Nothing runs until subscription, and each subscription performs one insert.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Throws if the Completable is subscribed on the main thread, so callers must subscribe on
        // a background scheduler.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          // Encryption happens during this call. A missing cipher therefore becomes an error of
          // this Completable, and the transaction is not committed.
          insertionAdapter.insert(credentialEntity);
          database.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction commits only if setTransactionSuccessful ran; otherwise the insert is
          // rolled back.
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Runs the same query as observeAll once, on the calling thread, and returns the list. It does
   * not watch for later changes.
   */
  @Override
  public List<CredentialEntity> getAll() {
    final String _sql = "SELECT `credentials`.`profile_email` AS `profile_email`, `credentials`.`seed` AS `seed`, `credentials`.`mnemonic` AS `mnemonic`, `credentials`.`alias` AS `alias`, `credentials`.`user_id` AS `user_id`, `credentials`.`id_credential` AS `id_credential` FROM credentials";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking read is not made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, statement, false, null);
    try {
      final int _cursorIndexOfProfileEmail = l0.s.a.i(_cursor, "profile_email");
      final int _cursorIndexOfSeed = l0.s.a.i(_cursor, "seed");
      final int _cursorIndexOfMnemonic = l0.s.a.i(_cursor, "mnemonic");
      final int _cursorIndexOfAlias = l0.s.a.i(_cursor, "alias");
      final int _cursorIndexOfUserId = l0.s.a.i(_cursor, "user_id");
      final int _cursorIndexOfId = l0.s.a.i(_cursor, "id_credential");
      final List<CredentialEntity> _result = new ArrayList<CredentialEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CredentialEntity _item;
        final String _tmpProfileEmail;
        if (_cursor.isNull(_cursorIndexOfProfileEmail)) {
          _tmpProfileEmail = null;
        } else {
          _tmpProfileEmail = _cursor.getString(_cursorIndexOfProfileEmail);
        }
        final Seed _tmpSeed;
        final byte[] _tmp;
        if (_cursor.isNull(_cursorIndexOfSeed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getBlob(_cursorIndexOfSeed);
        }
        _tmpSeed = converter.toSeed(_tmp);
        final Mnemonic _tmpMnemonic;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMnemonic)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMnemonic);
        }
        _tmpMnemonic = converter.toMnemonic(_tmp_1);
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new CredentialEntity(_tmpProfileEmail,_tmpSeed,_tmpMnemonic,_tmpAlias,_tmpUserId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is used only once here, so it is released as soon as the cursor closes, unlike
      // in the Flowable forms.
      statement.release();
    }
  }

  /**
   * Emits the rows whose profile_email equals the given email and re-queries on every credentials
   * change. The email is bound once, before the Flowable exists, so every later emission uses the
   * same value.
   */
  @Override
  public Flowable<List<CredentialEntity>> observeByName(String email) {
    final String _sql = "SELECT * FROM credentials WHERE profile_email = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null email binds NULL, and profile_email = NULL is never true in SQL, so the Flowable then
    // only emits empty lists.
    if (email == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, email);
    }
    return RxRoom.createFlowable(database, new String[]{"credentials"}, new Callable<List<CredentialEntity>>() {
      @Override
      public List<CredentialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
          final int _cursorIndexOfProfileEmail = l0.s.a.i(_cursor, "profile_email");
          final int _cursorIndexOfSeed = l0.s.a.i(_cursor, "seed");
          final int _cursorIndexOfMnemonic = l0.s.a.i(_cursor, "mnemonic");
          final int _cursorIndexOfAlias = l0.s.a.i(_cursor, "alias");
          final int _cursorIndexOfUserId = l0.s.a.i(_cursor, "user_id");
          final int _cursorIndexOfId = l0.s.a.i(_cursor, "id_credential");
          final List<CredentialEntity> _result = new ArrayList<CredentialEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CredentialEntity _item;
            final String _tmpProfileEmail;
            if (_cursor.isNull(_cursorIndexOfProfileEmail)) {
              _tmpProfileEmail = null;
            } else {
              _tmpProfileEmail = _cursor.getString(_cursorIndexOfProfileEmail);
            }
            final Seed _tmpSeed;
            final byte[] _tmp;
            if (_cursor.isNull(_cursorIndexOfSeed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getBlob(_cursorIndexOfSeed);
            }
            _tmpSeed = converter.toSeed(_tmp);
            final Mnemonic _tmpMnemonic;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMnemonic)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMnemonic);
            }
            _tmpMnemonic = converter.toMnemonic(_tmp_1);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new CredentialEntity(_tmpProfileEmail,_tmpSeed,_tmpMnemonic,_tmpAlias,_tmpUserId,_tmpId);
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
}
