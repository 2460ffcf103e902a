/*
 * Declares one Room bulk insert for suggested tokens that replaces clashing rows and is deferred
 * as an RxJava Completable.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import app.wallet.keys.SuggestedToken;
import io.reactivex.Completable;
import java.util.List;

@Dao
public interface SuggestedTokenDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertSuggestedTokens(List<SuggestedToken> token);
}
