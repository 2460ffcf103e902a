/*
 * Holds a CoinDao and a watchlist so an RxJava Action can run the bulk replacement later; every
 * run() calls replaceAll with the same stored list.
 */
package app.market.cache;

import io.reactivex.functions.Action;

import app.market.block.MarketWatchlist;

import java.util.List;

public final class CoinReplaceTask implements io.reactivex.functions.Action {
    public final CoinDao dao;
    public final List<MarketWatchlist> items;

    public CoinReplaceTask(CoinDao dao, List<MarketWatchlist> items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public void run() {
        dao.replaceAll(items);
    }
}
