package app.market.newslist;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.market.blocks.removal.BlockLoadHolder;
import app.prefs.PrefsHolder;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.App;

import l0.r.c1;

import o0.b.e0.e.b.v;

import r0.s.c.j;

import s0.a.b0;
import s0.a.d0;
import s0.a.f1;
import s0.a.k0_2;
import s0.a.t;

public final class MarketNewsListPresenter extends BasePresenter<NewsListView> implements d0 {
    public BlockLoadHolder getNewsPagingDataUseCase;
    public final r0.p.f coroutineContext;
    public final t job;

    public MarketNewsListPresenter() {
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        this.router = appComponent.routerProvider.get();
        this.fiatValueConverter = appComponent.fiatValueConverter();
        this.userSettings = appComponent.userSettingsProvider.get();
        this.analyticsTracker = appComponent.analyticsTrackerProvider.get();
        this.getNewsPagingDataUseCase = new BlockLoadHolder(appComponent.marketGatewayProvider.get());
        this.job = AppExtensionsKt.createSupervisorJob(null, 1, null);
        b0 dispatcher = k0_2.c;
        // job combined with the k0_2.c dispatcher. Cancelling job in c() ends everything that runs
        // in this context.
        this.coroutineContext = r0.p.f.a.a_2.d((f1) this.job, dispatcher);
    }

    @Override
    public void a(NewsListView newsListView) {
        super.a((NewsListView) newsListView);
        // Unlike RateNewsPresenter, nothing is cached here: every attach starts a new load.
        loadNews();
    }

    @Override
    public r0.p.f q() {
        return this.coroutineContext;
    }

    @Override
    public void c() {
        // Clears disposables and cancels job; the view subscription lives in viewDisposables
        // instead.
        this.disposables.d();
        AppExtensionsKt.cancelJob(this.job, null, 1, null);
    }

    public final void loadNews() {
        ((NewsListView) this.C).showLoading();
        BlockLoadHolder blockLoadHolder = this.getNewsPagingDataUseCase;
        if (blockLoadHolder == null) {
            j.k("getNewsPagingDataUseCase");
            throw null;
        }
        // Order matters: items become NewsListItem.News first and Header is added afterwards. The
        // reverse order would send Header through the (News) cast in MapNewsItemCoroutine.
        o0.b.g pagingData = blockLoadHolder.marketGateway.getNewsPagingData().p(PagingDataMapper.instance).p(HeaderInserter.instance);
        j.d(pagingData, "getNewsPagingDataUseCase\u2026 = NewsListItem.Header) }");
        // The presenter itself is passed in as the d0 whose q() returns coroutineContext.
        o0.b.b0.c subscription = l0.i.b.e.e(pagingData, this).q(o0.b.a0.a.a.a()).r(new o0.b.d0.d() {
            @Override
            public void c(Object obj) {
                c1 data = (c1) obj;
                NewsListView newsView = (NewsListView) MarketNewsListPresenter.this.C;
                j.d(data, "data");
                newsView.showNewsList(data);
            }
        }, new NewsListener(), o0.b.e0.b.a.c, v.INSTANCE);
        j.d(subscription, "getNewsPagingDataUseCase\u2026adNews() }\n            })");
        AppExtensionsKt.addToComposite(subscription, this.viewDisposables);
    }

    // Error handler of the paging stream; offers a retry that reloads the news.
    public final class NewsListener implements o0.b.d0.d {
        /**
         * Lets RetryAfterErrorAction reach loadNews.
         */
        public final MarketNewsListPresenter presenter = MarketNewsListPresenter.this;

        @Override
        public void c(Object obj) {
            ((Throwable) obj).printStackTrace();
            ((NewsListView) MarketNewsListPresenter.this.C).showLoadingError(new RetryAfterErrorAction(this));
        }
    }
}
