/*
 * Abstract watchlist store whose subclass supplies the queries, while the concrete methods build
 * bulk replacement and observation from the abstract ones.
 */
package app.market.cache;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import app.market.block.MarketWatchlist;

import java.util.List;

public abstract class CoinDao {

    public abstract Completable insert(MarketWatchlist item);

    public abstract void insertAll(List<MarketWatchlist> items);

    public void clear() { deleteAll(); }

    public abstract void deleteAll();

    /**
     * Clears before inserting so the given list ends up as the whole content; this method wraps
     * the two calls in no transaction of its own.
     */
    public void replaceAll(List<MarketWatchlist> items) {
        r0.s.c.j.e(items, "rates");
        clear();
        insertAll(items);
    }

    public abstract Completable delete(MarketWatchlist item);

    public abstract Flowable<List<MarketWatchlist>> getAll();

    public Flowable<List<MarketWatchlist>> observeAll() { return getAll(); }

    public abstract Flowable<List<MarketWatchlist>> getTopRanked();

}
