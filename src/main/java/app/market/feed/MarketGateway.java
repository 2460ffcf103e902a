/*
 * Contract for market data access. Completable methods write or remove stored coins, news and
 * wallet links. Single methods fetch once, and Flowable methods stream updates, with PagingData
 * streams for paged category and news lists. The paging sources in this package call fetchNews and
 * fetchRates with an item offset, the load size as limit, and null tickers.
 */
package app.market.feed;

import java.util.List;

import androidx.paging.PagingData;

import app.market.model2.Holding;
import app.market.model2.HomeSection;
import app.market.model2.MarketRate;
import app.market.model2.News;
import app.market.model2.SortField;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

public interface MarketGateway {
    Completable deleteCoin(MarketRate marketRate);

    Completable deleteCoins(List<? extends HomeSection> sections);

    Single<List<MarketRate>> fetchCoinsByCategory(String category);

    Single<List<News>> fetchNews(int offset, int limit, List<String> tickers);

    /**
     * RatesPagingSource passes SortField.MARKET_RANK as the sort field and its category as
     * coinType.
     */
    Single<List<MarketRate>> fetchRates(int offset, int limit, SortField rank, String coinType, List<String> tickers);

    Single<List<HomeSection>> fetchSavedCoins();

    Single<List<Holding>> fetchTickerDetails(List<String> tickers);

    Flowable<PagingData<MarketRate>> observeCoinsByCategory(String category);

    Flowable<List<MarketRate>> observeCoins();

    Flowable<List<MarketRate>> observeFavoriteCoins();

    Flowable<List<MarketRate>> observeHomeScreenCoins();

    Flowable<PagingData<News>> observeNewsFeed();

    Flowable<List<HomeSection>> observeSavedCoins();

    Flowable<List<News>> observeSavedNews();

    Completable removeCoins(List<? extends HomeSection> sections);

    Completable saveCoin(MarketRate marketRate);

    Completable saveCoins(List<MarketRate> coins);

    Completable saveNews(List<News> news);

    Completable updateCoins(List<MarketRate> coins);

    Completable updateWallets(String ticker, List<String> wallets);
}
