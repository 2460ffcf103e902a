/*
 * Defines wallet-name storage whose default replaceAll clears the table and then inserts the new
 * list, built only from the abstract delete and insert steps.
 */
package app.db.buy;

import io.reactivex.Flowable;

import java.util.List;


import r0.s.c.j;

import app.buy.transactions.BuyWalletName;

public abstract class BuyWalletNameDao {
    public abstract Flowable<List<BuyWalletName>> getAll();

    public abstract void insertAll(List<BuyWalletName> rates);

    public abstract void deleteAll();

    /**
     * Delete runs first so names absent from the new list do not survive.
     */
    public void replaceAll(List<BuyWalletName> rates) {
        j.e(rates, "rates");
        deleteAll();
        insertAll(rates);
    }

    /** Saves the names as one Completable, for the repository's streams. */
    public io.reactivex.Completable saveRatesAsync(List<BuyWalletName> rates) {
        // Only inserts, without deleting first, and runs when subscribed.
        return io.reactivex.Completable.fromAction(() -> insertAll(rates));
    }
}
