/*
 * Holds a NewsDao and a news list so an RxJava Action can run the replacement later; each run()
 * calls replace with the same list.
 */
package app.market.cache;

import io.reactivex.functions.Action;

import app.market.block.MarketNews;

import java.util.List;

public final class NewsReplaceTask implements io.reactivex.functions.Action {
    public final NewsDao dao;
    public final List<MarketNews> items;

    public NewsReplaceTask(NewsDao dao, List<MarketNews> items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public void run() {
        dao.replace(items);
    }
}
