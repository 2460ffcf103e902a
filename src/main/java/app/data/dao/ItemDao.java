/*
 * Room access to the promo_card table: the queries emit lists as Flowables, and each write returns
 * a Completable that runs when subscribed.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import app.wallet.keys.PromoCard;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import java.util.List;

@Dao
public abstract class ItemDao {

    @Query("SELECT * FROM promo_card")
    public abstract Flowable<List<PromoCard>> loadAll();

    @Query("SELECT * FROM promo_card WHERE is_selected = 1")
    public abstract Flowable<List<PromoCard>> loadActive();

    /**
     * Rows with an existing primary key are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Completable insertAll(List<PromoCard> promoCards);

    /**
     * Updates rows matched by primary key and adds none.
     */
    @Update
    public abstract Completable insert(PromoCard promoCard);

    /**
     * No WHERE clause, so every row gets this sorting_order.
     */
    @Query("UPDATE promo_card SET sorting_order = :id")
    public abstract Completable deleteById(int id);

    /**
     * Deletes rows by profile_email.
     */
    @Query("DELETE FROM promo_card WHERE profile_email = :email")
    public abstract Completable deleteByName(String email);
}
