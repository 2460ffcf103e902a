/*
 * Writes suggested tokens into the suggested_tokens table through Room. The constructor prepares a
 * single insertion adapter, and insertSuggestedTokens returns a Completable that inserts the whole
 * list inside one transaction on each subscription.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.wallet.keys.SuggestedToken;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import java.util.List;
import java.util.concurrent.Callable;

public final class SuggestedTokenDaoImpl implements SuggestedTokenDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SuggestedToken> __insertionAdapterOfSuggestedToken;

  public SuggestedTokenDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuggestedToken = new EntityInsertionAdapter<SuggestedToken>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that clashes on a unique or primary key instead of failing.
        return "INSERT OR REPLACE INTO `suggested_tokens` (`id_credential`,`contract`,`family`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuggestedToken value) {
        // credentialId comes from a primitive getter and is bound with no null check; contract and
        // family bind NULL when they are null.
        stmt.bindLong(1, value.getCredentialId());
        if (value.getContract() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContract());
        }
        if (value.getFamily() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFamily());
        }
      }
    };
  }

  @Override
  public Completable insertSuggestedTokens(final List<SuggestedToken> token) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // If any token fails, setTransactionSuccessful is skipped and endTransaction also rolls
          // back the tokens written before it.
          __insertionAdapterOfSuggestedToken.insert(token);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
