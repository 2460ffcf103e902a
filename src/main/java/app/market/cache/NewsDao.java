/*
 * Abstract news store: replace clears the table before inserting the given list, and subclasses
 * supply the insert, clear and observation queries.
 */
package app.market.cache;

import io.reactivex.Flowable;

import app.market.block.MarketNews;

import java.util.List;

public abstract class NewsDao {

    public abstract void insertAll(List<MarketNews> items);

    public abstract void clear();

    public void replace(List<MarketNews> items) {
        r0.s.c.j.e(items, "news");
        clear();
        insertAll(items);
    }

    public abstract Flowable<List<MarketNews>> getAll();
}
