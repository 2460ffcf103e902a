/*
 * Drives the paged news list screen. Every attach calls loadNews, which shows loading and builds a
 * Flowable from the market gateway's news feed. Each PagingData is mapped with PagingDataMapper,
 * gets a Header from HeaderInserter and goes to the view on the main thread. A stream error shows
 * a loading error with a RetryAfterErrorAction that runs loadNews again. The presenter is also a
 * CoroutineScope on the main dispatcher, and c clears the Rx subscriptions and cancels its job.
 */
package app.market.newslist;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.market.blocks.removal.BlockLoadHolder;
import app.prefs.PrefsHolder;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.App;

import androidx.paging.PagingData;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import r0.s.c.j;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

public final class MarketNewsListPresenter extends BasePresenter<NewsListView> implements CoroutineScope {
    public BlockLoadHolder getNewsPagingDataUseCase;
    public final kotlin.coroutines.CoroutineContext coroutineContext;
    public final CompletableJob job;
    /**
     * Holds the latest feed subscription so that a reload can dispose it before subscribing again.
     */
    private io.reactivex.disposables.Disposable newsSubscription;

    public MarketNewsListPresenter() {
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        this.router = appComponent.routerProvider.get();
        this.getNewsPagingDataUseCase = new BlockLoadHolder(appComponent.marketGatewayProvider.get());
        // A SupervisorJob with no parent: a failing child coroutine does not cancel the others,
        // and cancelling the job in c ends them all.
        this.job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        this.coroutineContext = this.job.plus(dispatcher);
    }

    @Override
    public void a(com.arellomobile.mvp.MvpView newsListView) {
        super.a((NewsListView) newsListView);
        // No list is cached here, so each attach starts a new feed subscription and disposes the
        // old one.
        loadNews();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public void c() {
        this.disposables.clear();
        this.job.cancel(null);
    }

    public final void loadNews() {
        ((NewsListView) this.C).showLoading();
        BlockLoadHolder blockLoadHolder = this.getNewsPagingDataUseCase;
        if (blockLoadHolder == null) {
            j.k("getNewsPagingDataUseCase");
            throw null;
        }
        io.reactivex.Flowable pagingData = blockLoadHolder.marketGateway.observeNewsFeed().map(PagingDataMapper.instance).map(HeaderInserter.instance);
        j.d(pagingData, "getNewsPagingDataUseCase\u2026 = NewsListItem.Header) }");
        // Disposing the earlier subscription first leaves only one feed sending to the view after
        // a retry or a reattach.
        if (this.newsSubscription != null) {
            this.newsSubscription.dispose();
        }
        // The presenter, which is a CoroutineScope, is passed with the flowable to l0.i.b.e.e.
        // RequestMax asks for an unbounded number of items, and completion does nothing.
        io.reactivex.disposables.Disposable subscription = l0.i.b.e.e(pagingData, this).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                PagingData data = (PagingData) obj;
                NewsListView newsView = (NewsListView) MarketNewsListPresenter.this.C;
                j.d(data, "data");
                newsView.showNewsList(data);
            }
        }, new NewsListener(), Functions.EMPTY_ACTION, RequestMax.INSTANCE);
        j.d(subscription, "getNewsPagingDataUseCase\u2026adNews() }\n            })");
        this.newsSubscription = subscription;
        AppExtensionsKt.addToComposite(subscription, this.disposables);
    }

    // Error handler of the paging stream; offers a retry that reloads the news.
    public final class NewsListener implements io.reactivex.functions.Consumer {
        /**
         * Read by RetryAfterErrorAction to call loadNews on this presenter.
         */
        public final MarketNewsListPresenter presenter = MarketNewsListPresenter.this;

        @Override
        public void accept(Object obj) {
            ((Throwable) obj).printStackTrace();
            ((NewsListView) MarketNewsListPresenter.this.C).showLoadingError(new RetryAfterErrorAction(this));
        }
    }
}
