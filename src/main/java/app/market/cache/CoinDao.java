package app.market.cache;

import app.market.block.MarketWatchlist;

import java.util.List;

public abstract class CoinDao {

    public abstract o0.b.b_2 insert(MarketWatchlist item);

    public abstract void insertAll(List<MarketWatchlist> items);

    public abstract void clear();

    /**
     * clear() runs before insertAll(), and nothing here groups the two, so an implementation that
     * needs them atomic must override this.
     */
    public void replaceAll(List<MarketWatchlist> items) {
        r0.s.c.j.e(items, "rates");
        clear();
        insertAll(items);
    }

    public abstract o0.b.b_2 delete(MarketWatchlist item);

    public abstract o0.b.g<List<MarketWatchlist>> observeAll();

    public abstract o0.b.g<List<MarketWatchlist>> observeTop();

}
