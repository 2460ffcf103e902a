/*
 * Callback holding a MarketNewsListPresenter. Invoking it calls that presenter's loadNews, which
 * shows loading and resubscribes to the feed, and returns Unit.
 */
package app.market.newslist;

import kotlin.Unit;
import r0.s.c.l;

public final class ReloadNewsAction extends l implements kotlin.jvm.functions.Function0<Unit> {
    public final MarketNewsListPresenter owner;

    public ReloadNewsAction(MarketNewsListPresenter newsListPresenter) {
        super(0);
        this.owner = newsListPresenter;
    }

    @Override
    public Unit invoke() {
        this.owner.loadNews();
        return Unit.INSTANCE;
    }
}
