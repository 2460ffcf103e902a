/*
 * Abstract rates store: replace clears the table before inserting the list, and subclasses supply
 * the insert, clear and observation queries.
 */
package app.market.cache;

import io.reactivex.Flowable;

import app.market.block.MarketRates;

import java.util.List;

public abstract class RateDao {

    public abstract void insertAll(List<MarketRates> items);

    public abstract void clear();

    public void replace(List<MarketRates> items) {
        r0.s.c.j.e(items, "rates");
        clear();
        insertAll(items);
    }

    public abstract Flowable<List<MarketRates>> getAll();
}
