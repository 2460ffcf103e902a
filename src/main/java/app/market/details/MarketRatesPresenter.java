/*
 * Loads market rates for one fixed RateFilter: a paged list of all rates, the watchlist, or the
 * top five rates, each filtered by a search string and pushed to the view on the Android main
 * thread. All three loaders share the subscription field and dispose the previous stream before
 * starting their own, so only the latest load feeds the view. Loading starts from the overrides a
 * and d, and c tears down by clearing disposables, disposing the subscription and cancelling the
 * coroutine Job. selectRate builds the detail model, resolving the watched flag, and records an
 * analytics event.
 */
package app.market.details;

import android.os.Bundle;

import app.analytics.AppExtensionsKt;
import app.di.AppComponent;
import app.market.model.RatesListItem;
import app.market.model2.MarketRate;
import app.market.model2.RateFilter;
import app.market.watchlist.MarketGatewayHolder;
import app.market.watchlist.MarketGatewayWrapper;
import app.market.watchlist.usecase.MarketWatchlistUseCase;
import app.prefs.PrefsHolder;
import app.base.mvp.BasePresenter;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.util.ArrayList;
import java.util.List;

import androidx.paging.PagingData;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlin.text.StringsKt;

/**
 * Also acts as a CoroutineScope whose context is built in the constructor, so loadPagingRates can
 * pass the presenter itself where a scope is needed.
 */
public final class MarketRatesPresenter extends BasePresenter<RatesView> implements CoroutineScope {

    public MarketWatchlistUseCase watchlistUseCase;

    public MarketGatewayHolder pagingUseCase;

    public MarketGatewayWrapper topFiveUseCase;

    /**
     * Passed to every loader by a, d and ReloadRatesAction, and read by the result handlers to
     * tell an empty search from an empty list.
     */
    public String searchQuery = "";

    /**
     * Null until the first load; each loader disposes the current value before storing its own, so
     * reloading or switching never leaves two list streams updating the view.
     */
    public io.reactivex.disposables.Disposable subscription;

    /**
     * Parentless Job from the constructor; cancelling it in c cancels every coroutine running in
     * coroutineContext.
     */
    public final CompletableJob scope;

    public final kotlin.coroutines.CoroutineContext coroutineContext;

    /**
     * Fixed at construction; it picks the loader and decides how selectRate gets the watched flag.
     */
    public final RateFilter filter;

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public void a(@NotNull com.arellomobile.mvp.MvpView target) {
        // After the base call, a loader is picked from the filter; ordinals other than 1 and 2
        // load nothing here, and the paged list for RateFilter.ALL starts from d instead.
        super.a(target);

        // ordinal 1 loads the watchlist, 2 the top five rates
        switch (filter.ordinal()) {
            case 1:
                loadWatchlistRates(searchQuery);
                break;

            case 2:
                loadTopFiveRates(searchQuery);
                break;
        }
    }

    @Override
    public void c() {
        // Clears lookups still in flight from selectRate, then stops the shared list stream and
        // the coroutines, so neither keeps updating the view.
        disposables.clear();

        if (subscription != null) {
            AppExtensionsKt.disposeIfNotDisposed(subscription);
        }

        // A cancelled Job stays cancelled, so a coroutine started later in this scope is cancelled
        // at once.
        scope.cancel(null);
    }

    @Override
    public void d() {
        if (filter == RateFilter.ALL) {
            loadPagingRates(searchQuery);
        }
    }

    public final void loadPagingRates(String query) {
        view.hideLoadingError();
        view.showLoading();

        if (subscription != null) {
            AppExtensionsKt.disposeIfNotDisposed(subscription);
        }

        // The gateway stream for the query is mapped by RatesFlowMapper and passed with this
        // presenter as scope to l0.i.b.e.e, whose result is observed on the main thread. Errors
        // only print through RatesErrorLogger, so the paged list gets no retry action. RequestMax
        // with the empty action matches the three-argument subscribe defaults: nothing on
        // completion and an unbounded request.
        subscription = l0.i.b.e.e(pagingUseCase.marketGateway.observeCoinsByCategory(query).map(RatesFlowMapper.INSTANCE), (CoroutineScope) this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        view.showPagingData((PagingData) o);
                    }
                }, RatesErrorLogger.INSTANCE, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
    }

    public final void loadTopFiveRates(String query) {
        view.showLoading();

        if (subscription != null) {
            AppExtensionsKt.disposeIfNotDisposed(subscription);
        }

        // Fetch the top five, keep those whose name or ticker contains query, map them to
        // RatesListItem.Rate rows, then switch to the main thread; with Bitcoin/BTC and
        // Ethereum/ETH and query "eth", only Ethereum reaches showRates.
        subscription = topFiveUseCase
                .invoke()
                .map(new RatesSearchFilter<>(query))
                .map(RatesToUiModelMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        List rates = (List) o;
                        view.showRates(rates);
                        view.hideLoading();

                        // Checks the searchQuery field, not the query argument, so the
                        // no-search-result state depends on the field.
                        if (rates.isEmpty() && searchQuery.length() > 0) {
                            view.showNoSearchResult();
                        } else {
                            view.hideNoSearchResult();
                        }
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        ((Throwable) o).printStackTrace();

                        view.hideLoading();
                        // The retry action captures this call's query, so a retry repeats the same
                        // search.
                        view.showLoadingError(new RetryTopRatesAction(MarketRatesPresenter.this, query));
                    }
                }, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
    }

    public final void loadWatchlistRates(String query) {
        view.showLoading();

        if (subscription != null) {
            AppExtensionsKt.disposeIfNotDisposed(subscription);
        }

        // Same pipeline as loadTopFiveRates over the watchlist stream; each emission is filtered,
        // mapped and replaces the rows shown.
        subscription = watchlistUseCase
                .getWatchlist()
                .map(new WatchlistSearchFilter<>(query))
                .map(WatchlistToUiModelMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        List rates = (List) o;
                        if (rates.isEmpty()) {
                            view.showEmptyWatchlistMessage();
                        } else {
                            view.hideEmptyWatchlistMessage();
                        }

                        // This check runs after the first and overrides it: an empty list with
                        // searchQuery "" shows the empty-watchlist message, while an empty list
                        // with searchQuery "btc" hides it and shows the no-search-result state.
                        if (rates.isEmpty() && searchQuery.length() > 0) {
                            view.hideEmptyWatchlistMessage();
                            view.showNoSearchResult();
                        } else {
                            view.hideNoSearchResult();
                        }

                        view.showRates(rates);
                        view.hideLoading();
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        ((Throwable) o).printStackTrace();

                        view.hideLoading();
                        view.showLoadingError(new RetryWatchlistAction(MarketRatesPresenter.this, query));
                    }
                }, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
    }

    public final void selectRate(@NotNull RatesListItem.Rate rate) {
        // For RateFilter.ALL the row's own favorite flag is ignored and the watched state is
        // looked up in the watchlist; other filters use rate.getFavorite().
        if (filter == RateFilter.ALL) {
            // firstOrError takes a single watchlist snapshot; a stream that completes empty
            // becomes an error that WatchlistErrorLogger only prints, so no details open.
            io.reactivex.disposables.Disposable disposable = watchlistUseCase
                    .getWatchlist()
                    .firstOrError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object o) {
                            List watchlist = (List) o;

                            // the rate counts as watched when the watchlist holds one of the same name
                            boolean inWatchlist = false;
                            for (Object item : watchlist) {
                                if (r0.s.c.j.a(((MarketRate) item).name, rate.getName())) {
                                    inWatchlist = true;
                                    break;
                                }
                            }

                            // MarketRate takes the watched flag after marketCap and the fiat
                            // fields near the end, unlike RatesListItem.Rate, so keep argument
                            // positions exactly as written.
                            view.showRateDetailsView(new MarketRate(rate.getName(), rate.getTicker(), rate.getLogoUrl(), rate.getTotalSupply(),
                                    rate.getMaxSupply(), rate.getMarketRank(), rate.getPrice(), rate.getVolume24h(), rate.getChange1h(), rate.getChange24h(),
                                    rate.getChange7d(), rate.getMarketCap(), inWatchlist, rate.getAvailableForBuy(),
                                    rate.getAvailableForExchange(), rate.getSelectedFiatRate(), rate.getSelectedFiatName(), rate.getChartData()));
                        }
                    }, WatchlistErrorLogger.INSTANCE);

            // Added to the composite so c disposes a lookup still pending.
            AppExtensionsKt.addToComposite(disposable, disposables);
        } else {
            view.showRateDetailsView(new MarketRate(rate.getName(), rate.getTicker(), rate.getLogoUrl(), rate.getTotalSupply(),
                    rate.getMaxSupply(), rate.getMarketRank(), rate.getPrice(), rate.getVolume24h(), rate.getChange1h(), rate.getChange24h(),
                    rate.getChange7d(), rate.getMarketCap(), rate.getFavorite(), rate.getAvailableForBuy(),
                    rate.getAvailableForExchange(), rate.getSelectedFiatRate(), rate.getSelectedFiatName(), rate.getChartData()));
        }

        // Tracked synchronously in both branches, so for RateFilter.ALL the event is recorded
        // before the asynchronous lookup opens the details.
        Bundle bundle = new Bundle();
        bundle.putString("coin", rate.getTicker());

        analytics.track("rates_select_coin", bundle);
    }

    /**
     * Mapping step of loadPagingRates: casts each emission to PagingData and passes it with a
     * fresh RateMappingCoroutine to l0.i.b.e.w; the singleton holds no fields, so it is reused.
     */
    public static final class RatesFlowMapper<T, R> implements o0.b.d0.j {

        public static final RatesFlowMapper INSTANCE = new RatesFlowMapper();

        @Override
        public Object apply(Object o) {
            return l0.i.b.e.w((PagingData) o, new RateMappingCoroutine(null));
        }
    }

    /**
     * Error handler of the paged stream; it only prints and changes no view state.
     */
    public static final class RatesErrorLogger<T> implements io.reactivex.functions.Consumer {

        public static final RatesErrorLogger INSTANCE = new RatesErrorLogger();

        @Override
        public void accept(Object o) {
            ((Throwable) o).printStackTrace();
        }
    }

    /**
     * Keeps, in input order in a new list, each MarketRate whose name or ticker contains the query
     * ignoring case; a null query is replaced by "" first, and query "bt" keeps Bitcoin/BTC but
     * drops Ethereum/ETH.
     */
    public static final class RatesSearchFilter<T, R> implements o0.b.d0.j {

        public final String query;

        @Override
        public Object apply(Object o) {
            List rates = (List) o;
            List arrayList = new ArrayList();

            for (Object element : rates) {

                MarketRate rate = (MarketRate) element;
                String name = rate.name;
                String query = this.query;
                if (query == null) {
                    query = "";
                }

                if (StringsKt.contains(name, query, true) || StringsKt.contains(rate.ticker, query != null ? query : "", true)) {
                    arrayList.add(element);
                }
            }

            return arrayList;
        }

        public RatesSearchFilter(String query) {
            this.query = query;
        }
    }

    /**
     * Turns each filtered MarketRate into a RatesListItem.Rate row in the same order; priceUsd,
     * volume24hUsd and marketCapUsd fill the slots that selectRate reads back as price, volume and
     * market cap.
     */
    public static final class RatesToUiModelMapper<T, R> implements o0.b.d0.j {

        public static final RatesToUiModelMapper INSTANCE = new RatesToUiModelMapper();

        @Override
        public Object apply(Object o) {
            Iterable rates = (List) o;
            ArrayList list = new ArrayList(AppExtensionsKt.sizeOrDefault(rates, 10));

            for (Object item : rates) {
                MarketRate rate = (MarketRate) item;
                list.add(new RatesListItem.Rate(rate.name, rate.ticker, rate.logoUrl, rate.totalSupply, rate.maxSupply,
                        rate.marketRank, rate.priceUsd, rate.volume24hUsd, rate.change1h, rate.change24h, rate.change7d,
                        rate.marketCapUsd, rate.selectedFiatRate, rate.selectedFiatName, rate.favorite, rate.availableForBuy,
                        rate.availableForExchange, (List) rate.chartData));
            }

            return list;
        }
    }

    /**
     * Same case-insensitive name-or-ticker match as RatesSearchFilter, used by loadWatchlistRates;
     * a change to one rule does not reach the other.
     */
    public static final class WatchlistSearchFilter<T, R> implements o0.b.d0.j {

        public final String query;

        @Override
        public Object apply(Object o) {
            List rates = (List) o;
            List arrayList = new ArrayList();

            for (Object element : rates) {

                MarketRate rate = (MarketRate) element;
                String name = rate.name;
                String query = this.query;
                if (query == null) {
                    query = "";
                }

                if (StringsKt.contains(name, query, true) || StringsKt.contains(rate.ticker, query != null ? query : "", true)) {
                    arrayList.add(element);
                }
            }

            return arrayList;
        }

        public WatchlistSearchFilter(String query) {
            this.query = query;
        }
    }

    public static final class WatchlistToUiModelMapper<T, R> implements o0.b.d0.j {

        public static final WatchlistToUiModelMapper INSTANCE = new WatchlistToUiModelMapper();

        @Override
        public Object apply(Object o) {
            Iterable rates = (List) o;
            ArrayList list = new ArrayList(AppExtensionsKt.sizeOrDefault(rates, 10));

            for (Object item : rates) {
                MarketRate rate = (MarketRate) item;
                list.add(new RatesListItem.Rate(rate.name, rate.ticker, rate.logoUrl, rate.totalSupply, rate.maxSupply,
                        rate.marketRank, rate.priceUsd, rate.volume24hUsd, rate.change1h, rate.change24h, rate.change7d,
                        rate.marketCapUsd, rate.selectedFiatRate, rate.selectedFiatName, rate.favorite, rate.availableForBuy,
                        rate.availableForExchange, (List) rate.chartData));
            }

            return list;
        }
    }

    /**
     * Error handler of selectRate's watchlist lookup; it only prints, so a failed lookup leaves
     * the view unchanged.
     */
    public static final class WatchlistErrorLogger<T> implements io.reactivex.functions.Consumer {

        public static final WatchlistErrorLogger INSTANCE = new WatchlistErrorLogger();

        @Override
        public void accept(Object o) {
            ((Throwable) o).printStackTrace();
        }
    }

    /**
     * Each use case gets its own get() from marketGatewayProvider; the Job joined with the main
     * dispatcher forms coroutineContext before any loader can run.
     */
    public MarketRatesPresenter(@NotNull RateFilter page) {
        super();

        AppComponent appComponent = (AppComponent) App.getAppComponent();

        PrefsHolder prefs = appComponent.prefsHolderProvider.get();

        this.watchlistUseCase = new MarketWatchlistUseCase(appComponent.marketGatewayProvider.get());
        this.pagingUseCase = new MarketGatewayHolder(appComponent.marketGatewayProvider.get());
        this.topFiveUseCase = new MarketGatewayWrapper(appComponent.marketGatewayProvider.get());

        this.scope = kotlinx.coroutines.JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        this.coroutineContext = scope.plus(dispatcher);
        this.searchQuery = "";

        this.filter = page;
    }
}
