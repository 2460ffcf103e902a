package app.market.newslist;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RetryAfterErrorAction extends Lambda<Unit> implements Function0<Unit> {
    public final MarketNewsListPresenter.NewsListener owner;

    public RetryAfterErrorAction(MarketNewsListPresenter.NewsListener newsListener) {
        super(0);
        this.owner = newsListener;
    }

    @Override
    public Unit invoke() {
        // A retry repeats the whole of loadNews, so the loading state shows again before the new
        // stream starts.
        this.owner.presenter.loadNews();
        return Unit.INSTANCE;
    }
}
