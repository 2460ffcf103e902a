/*
 * Retry callback created by the presenter's NewsListener on a stream error. Invoking it reaches
 * the presenter through the listener and calls loadNews again.
 */
package app.market.newslist;

import kotlin.Unit;
import r0.s.c.l;

public final class RetryAfterErrorAction extends l implements kotlin.jvm.functions.Function0<Unit> {
    public final MarketNewsListPresenter.NewsListener owner;

    public RetryAfterErrorAction(MarketNewsListPresenter.NewsListener newsListener) {
        super(0);
        this.owner = newsListener;
    }

    @Override
    public Unit invoke() {
        this.owner.presenter.loadNews();
        return Unit.INSTANCE;
    }
}
