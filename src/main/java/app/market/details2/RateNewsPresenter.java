/*
 * Loads news for one rate ticker and shows them through a MarketNewsView. Each load first shows
 * three Divider placeholders, then fetches news for the ticker through the market gateway and maps
 * them with NewsMapper. On the main thread it shows them, or on error shows a loading error whose
 * ReloadAction calls loadNews again. newsItems is the shared state: it holds the last real list,
 * so an attach after a successful load redisplays that list without a new request.
 */
package app.market.details2;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.market.blocks.removal.BlockSaveHolder;
import app.market.model.NewsListItem;
import app.market.news.MarketNewsView;
import app.prefs.PrefsHolder;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import r0.s.c.j;

public final class RateNewsPresenter extends BasePresenter<MarketNewsView> {
    public final String rateTicker;
    public List<? extends NewsListItem> newsItems;
    public BlockSaveHolder getNewsForRateUseCase;

    public RateNewsPresenter(String str) {
        j.e(str, "rateTicker");
        this.rateTicker = str;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        this.router = appComponent.routerProvider.get();
        this.getNewsForRateUseCase = new BlockSaveHolder(appComponent.marketGatewayProvider.get());
    }

    /**
     * On attach, items already shown are shown again, and news is requested only while newsItems
     * is still null. newsItems is set only once real news arrives, so later attaches then only
     * redisplay.
     */
    @Override
    public void a(com.arellomobile.mvp.MvpView marketNewsView) {
        super.a((MarketNewsView) marketNewsView);
        List<? extends NewsListItem> list = this.newsItems;
        if (list != null) {
            showNews(list);
        } else {
            loadNews();
        }
    }

    public final void loadNews() {
        ((MarketNewsView) this.C).hideLoadingError();
        ArrayList arrayList = new ArrayList();
        // Three Divider items fill the list until the answer arrives; they are not kept in
        // newsItems.
        int i = 0;
        while (i < 3) {
            arrayList.add(NewsListItem.Divider.INSTANCE);
            i++;
        }
        showNews(arrayList);
        // showNews has just stored the placeholders. Resetting to null means an attach before the
        // answer arrives starts another load instead of redisplaying three dividers.
        this.newsItems = null;
        BlockSaveHolder blockSaveHolder = this.getNewsForRateUseCase;
        if (blockSaveHolder == null) {
            j.k("getNewsForRateUseCase");
            throw null;
        }
        String str = this.rateTicker;
        Objects.requireNonNull(blockSaveHolder);
        j.e(str, "ticker");
        // Asks for news of this one ticker with the arguments 0 and 3 and maps the answer with
        // NewsMapper before switching to the main thread. Success goes to showNews, which stores
        // the list. Any error goes to RateNewsListener and leaves newsItems null, so the next
        // attach loads again.
        io.reactivex.disposables.Disposable subscription = blockSaveHolder.marketGateway.fetchNews(0, 3, java.util.Collections.singletonList(str)).map(NewsMapper.instance).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                List list = (List) obj;
                RateNewsPresenter presenter = RateNewsPresenter.this;
                j.d(list, "news");
                presenter.showNews(list);
            }
        }, new RateNewsListener());
        j.d(subscription, "getNewsForRateUseCase(ra\u2026wsList() }\n            })");
        AppExtensionsKt.addToComposite(subscription, this.disposables);
    }

    /**
     * Stores the given list itself as newsItems, then gives the view a new list of each item's
     * copy() result in the same order. For example, after three news arrive, newsItems holds those
     * three and a later attach shows three fresh copies.
     */
    public final void showNews(List<? extends NewsListItem> list) {
        this.newsItems = list;
        MarketNewsView newsView = (MarketNewsView) this.C;
        ArrayList arrayList = new ArrayList(AppExtensionsKt.sizeOrDefault(list, 10));
        Iterator<? extends NewsListItem> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().copy());
        }
        newsView.showNewsList(arrayList);
    }

    // Error handler of the news request; offers a retry that reloads the news.
    public final class RateNewsListener implements io.reactivex.functions.Consumer {
        /**
         * Read by ReloadAction, which calls loadNews on this presenter when the user retries.
         */
        public final RateNewsPresenter presenter = RateNewsPresenter.this;

        /**
         * Prints the stack trace and shows the loading error with a ReloadAction built from this
         * listener; newsItems is not touched.
         */
        @Override
        public void accept(Object obj) {
            ((Throwable) obj).printStackTrace();
            ((MarketNewsView) RateNewsPresenter.this.C).showLoadingError(new ReloadAction(this));
        }
    }
}
