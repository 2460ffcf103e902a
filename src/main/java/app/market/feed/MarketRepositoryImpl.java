/*
 * Implements MarketGateway by joining the remote settings, promo, price and favorites APIs with
 * local DAOs for blocks, news, rates, watchlist, fiat currency, wallet names and credentials.
 * Reads map DAO streams or API responses through the mapper and combiner classes of this package.
 * The combined views use Flowable.combineLatest, so they emit only after every source has emitted
 * once, and they rebuild on any later change. Writes turn MarketRate or News values into cache
 * entities and hand them to a DAO or a replace task, and each returned stream subscribes on
 * scheduler.io().
 */
package app.market.feed;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.rxjava2.PagingRx;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.RecordDao;
import app.db.buy.BuyWalletNameDao;
import app.db.exchange.ExchangeWalletNameDao;
import app.error.AppException;
import app.market.block.MarketBlock;
import app.market.block.MarketNews;
import app.market.block.MarketRates;
import app.market.block.MarketWatchlist;
import app.market.cache.BlockDao;
import app.market.cache.CoinDao;
import app.market.cache.CoinReplaceTask;
import app.market.cache.NewsDao;
import app.market.cache.NewsReplaceTask;
import app.market.cache.RateDao;
import app.market.cache.RateReplaceTask;
import app.wallet.model.chart.ChartInterval;
import app.market.model2.Holding;
import app.market.model2.HomeSection;
import app.market.model2.MarketRate;
import app.market.model2.News;
import app.market.model2.SortField;
import app.ui.SchedulerProvider;
import app.wallet.api.WalletApi;
import app.wallet.api.request.FavoritesRequest;
import app.wallet.coinrates.api.CoinRatesApi;
import app.wallet.coinrates.request.CmcListRequest;
import app.wallet.coinrates.request.HistoryRequest;
import app.wallet.coinrates.request.LastOhlcvRequest;
import app.wallet.coinrates.response.CmcListResponse;
import app.wallet.coinrates.response.OhlcvResponse;
import app.wallet.keys.CredentialEntity;
import app.wallet.promo.api.PromoApi;
import app.wallet.promo.request.NewsListRequest;
import app.wallet.settings.SettingsApi;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MarketRepositoryImpl implements MarketGateway {

  /**
   * All dependencies are set once by the constructor and are final. The DAOs form the local cache
   * and the API services form the remote side.
   */
  public final WalletApi configApiService;
  public final CoinRatesApi priceApiService;
  public final PromoApi promoCardApiService;
  public final SettingsApi commonSettingsApiService;
  public final FiatCurrencyDao fiatCurrencyDao;
  public final RateDao marketRatesDao;
  public final NewsDao marketNewsDao;
  public final CoinDao marketWatchlistDao;
  public final BlockDao marketBlockDao;
  public final RecordDao credentialDao;
  public final BuyWalletNameDao buyWalletNameDao;
  public final ExchangeWalletNameDao exchangeWalletNameDao;
  public final SchedulerProvider scheduler;

  public MarketRepositoryImpl(WalletApi configApiService, CoinRatesApi priceApiService,
      PromoApi promoCardApiService, SettingsApi commonSettingsApiService,
      FiatCurrencyDao fiatCurrencyDao, RateDao marketRatesDao, NewsDao marketNewsDao,
      CoinDao marketWatchlistDao, BlockDao marketBlockDao, RecordDao credentialDao,
      BuyWalletNameDao buyWalletNameDao, ExchangeWalletNameDao exchangeWalletNameDao,
      SchedulerProvider scheduler) {

    this.configApiService = configApiService;
    this.priceApiService = priceApiService;
    this.promoCardApiService = promoCardApiService;
    this.commonSettingsApiService = commonSettingsApiService;
    this.fiatCurrencyDao = fiatCurrencyDao;
    this.marketRatesDao = marketRatesDao;
    this.marketNewsDao = marketNewsDao;
    this.marketWatchlistDao = marketWatchlistDao;
    this.marketBlockDao = marketBlockDao;
    this.credentialDao = credentialDao;
    this.buyWalletNameDao = buyWalletNameDao;
    this.exchangeWalletNameDao = exchangeWalletNameDao;
    this.scheduler = scheduler;
  }

  /**
   * Emits the stored home sections for each list the block DAO emits, converted by
   * BlockTypeMapper.
   */
  @Override
  public Flowable<List<HomeSection>> observeSavedCoins() {
    Flowable<List<HomeSection>> flowable =
        marketBlockDao.getAll().map(new BlockTypeMapper());
    // subscribeOn moves the subscription to the DAO onto the io scheduler. It does not change
    // where downstream operators observe results.
    return flowable.subscribeOn(scheduler.io());
  }

  /**
   * Pages news with Paging 3. The factory returns a new NewsPagingSource on every call, because a
   * PagingSource cannot be reused after invalidation and the Pager asks for a fresh one.
   */
  @Override
  public Flowable<PagingData<News>> observeNewsFeed() {
    class NewsPagingSourceFactory1 implements Function0 {
      @Override
      public Object invoke() {
        return new NewsPagingSource(MarketRepositoryImpl.this);
      }
    }

    // PagingConfig(20, 20, false) means pages of 20, a prefetch distance of 20 and no
    // placeholders. The null is the initial key, so the source picks its own first key.
    Flowable<PagingData<News>> flowable = PagingRx.getFlowable(
        new Pager<>(
            new PagingConfig(20, 20, false), null,
            new NewsPagingSourceFactory1()));
    return flowable.subscribeOn(scheduler.io());
  }

  @Override
  public Flowable<PagingData<MarketRate>> observeCoinsByCategory(String category) {
    // Uses the same paging setup as observeNewsFeed, but each RatesPagingSource gets the category
    // captured from this call.
    class RatesPagingSourceFactory1 implements Function0 {
      @Override
      public Object invoke() {
        return new RatesPagingSource(MarketRepositoryImpl.this, category);
      }
    }

    // The fourth PagingConfig argument also sets the initial load to 20, instead of the default of
    // three pages.
    Flowable<PagingData<MarketRate>> flowable = PagingRx.getFlowable(
        new Pager<>(
            new PagingConfig(20, 20, false, 20), null,
            new RatesPagingSourceFactory1()));
    return flowable.subscribeOn(scheduler.io());
  }

  /**
   * Converts each MarketRate into a MarketRates row tagged with the RATES block and passes the
   * whole list to RateReplaceTask. fromAction defers the DAO work until subscription and turns any
   * exception it throws into an error.
   */
  @Override
  public Completable saveCoins(List<MarketRate> rates) {
    List<MarketRates> list = new ArrayList<>(rates.size());
    for (MarketRate rate : rates) {
      // marketRank is boxed back into an Integer. A MarketRate built by MarketRatesCombiner for an
      // unranked coin carries Integer.MAX_VALUE, so that value is stored rather than null.
      list.add(new MarketRates(rate.name, MarketBlock.BlockName.RATES, rate.ticker,
          rate.logoUrl, rate.totalSupply, rate.maxSupply,
          Integer.valueOf(rate.marketRank), rate.priceUsd, rate.volume24hUsd,
          rate.change1h, rate.change24h, rate.change7d, rate.marketCapUsd,
          rate.chartData));
    }
    Completable completable = Completable.fromAction(new RateReplaceTask(marketRatesDao, list));
    return completable.subscribeOn(scheduler.io());
  }

  /**
   * Reads the home section layout from the remote settings. BlockResponseMapper throws for a
   * failed response, and map turns that into an error of the Single.
   */
  @Override
  public Single<List<HomeSection>> fetchSavedCoins() {
    Single<List<HomeSection>> single = commonSettingsApiService.fetchSettings()
        .map(new BlockResponseMapper());
    return single.subscribeOn(scheduler.io());
  }

  /**
   * skip, limit and tags go straight into the promo news request. NewsResponseMapper fails the
   * Single when the status is not "success".
   */
  @Override
  public Single<List<News>> fetchNews(int skip, int limit, List<String> tags) {
    Single<List<News>> single =
        promoCardApiService.listNews(new NewsListRequest(skip, limit, tags, null, 8))
            .map(new NewsResponseMapper());
    return single.subscribeOn(scheduler.io());
  }

  /**
   * Emits cached news in the order the DAO returns it, converted back to News.
   */
  @Override
  public Flowable<List<News>> observeSavedNews() {
    Flowable<List<News>> flowable = marketNewsDao.getAll().map(new TopNewsMapper());
    return flowable.subscribeOn(scheduler.io());
  }

  /**
   * Writes the given sections as MarketBlock rows through marketBlockDao.insert, all owned by the
   * first stored credential. Only the first credentials list is taken, and firstOrError errors if
   * the DAO stream completes without emitting.
   */
  @Override
  public Completable removeCoins(List<? extends HomeSection> blocks) {
    Completable completable = credentialDao.observeAll().firstOrError().flatMapCompletable(
        new Function() {
          @Override
          public Object apply(Object value) {
            return invoke((List<CredentialEntity>) value);
          }

          public final Completable invoke(List<CredentialEntity> credentials) {
            // With no credential there is no id to attach, so nothing is written and the
            // Completable just completes.
            if (credentials.isEmpty()) {
              return Completable.complete();
            } else {
              // Blocks are stored for the first credential only
              List<MarketBlock> blockList = new ArrayList<>(blocks.size());
              for (HomeSection section : blocks) {
                // The id is the same on every pass. Example: sections [RATES, NEWS] with a first
                // credential of id 7 give rows (RATES, 7) and (NEWS, 7).
                int id = CollectionsKt.first(credentials).getId();
                MarketBlock.BlockName blockName;
                switch (section) {
                  case RATES:
                    blockName = MarketBlock.BlockName.RATES;
                    break;
                  case NEWS:
                    blockName = MarketBlock.BlockName.NEWS;
                    break;
                  case MORE_TO_EXPLORE:
                    blockName = MarketBlock.BlockName.MORE_TO_EXPLORE;
                    break;
                  // UNKNOWN, and any HomeSection constant not listed above, becomes
                  // BlockName.UNKNOWN. So this mapping never fails, unlike BlockTypeMapper on the
                  // way back.
                  default:
                    blockName = MarketBlock.BlockName.UNKNOWN;
                    break;
                }
                blockList.add(new MarketBlock(blockName, id));
              }

              return marketBlockDao.insert(blockList);
            }
          }
        });
    return completable.subscribeOn(scheduler.io());
  }

  /**
   * This is the watchlist view: WatchlistRatesCombiner rebuilds all rows from the selected
   * currency, the watchlist and both ticker lists whenever any of the four emits.
   */
  @Override
  public Flowable<List<MarketRate>> observeCoins() {
    Flowable<List<MarketRate>> flowable = Flowable.combineLatest(
        fiatCurrencyDao.getSelectedFiatCurrency(),
        marketWatchlistDao.observeAll(),
        buyWalletNameDao.getAll()
            .map(new BuyWalletTickersForWatchlist()),
        exchangeWalletNameDao.getAll()
            .map(new ExchangeWalletTickersForWatchlist()),
        new WatchlistRatesCombiner()
    );
    return flowable.subscribeOn(scheduler.io());
  }

  /**
   * Stores one MarketRate as a watchlist row tagged RATES. The insert is the DAO's own
   * Completable, so nothing runs until subscription.
   */
  @Override
  public Completable saveCoin(MarketRate rate) {
    Completable completable =
        marketWatchlistDao.insert(new MarketWatchlist(rate.name,
            MarketBlock.BlockName.RATES, rate.ticker, rate.logoUrl,
            rate.totalSupply, rate.maxSupply, Integer.valueOf(rate.marketRank),
            rate.priceUsd, rate.volume24hUsd, rate.change1h, rate.change24h,
            rate.change7d, rate.marketCapUsd, rate.chartData));
    return completable.subscribeOn(scheduler.io());
  }

  /**
   * Does the same conversion as saveCoin for a whole list and hands it to CoinReplaceTask inside
   * fromAction, so the write runs only on subscription.
   */
  @Override
  public Completable updateCoins(List<MarketRate> rates) {
    List<MarketWatchlist> list = new ArrayList<>(rates.size());
    for (MarketRate rate : rates) {
      list.add(new MarketWatchlist(rate.name, MarketBlock.BlockName.RATES, rate.ticker,
          rate.logoUrl, rate.totalSupply, rate.maxSupply,
          Integer.valueOf(rate.marketRank), rate.priceUsd, rate.volume24hUsd,
          rate.change1h, rate.change24h, rate.change7d, rate.marketCapUsd,
          rate.chartData));
    }
    Completable completable =
        Completable.fromAction(new CoinReplaceTask(marketWatchlistDao, list));
    return completable.subscribeOn(scheduler.io());
  }

  /**
   * Converts each News into a MarketNews row tagged NEWS, keeping its millisecond timestamps, and
   * hands the list to NewsReplaceTask.
   */
  @Override
  public Completable saveNews(List<News> news) {
    List<MarketNews> list = new ArrayList<>(news.size());
    for (News item : news) {
      list.add(new MarketNews(item.id, MarketBlock.BlockName.NEWS, item.title,
          item.url, item.source, item.createdAt, item.updatedAt));
    }
    Completable completable =
        Completable.fromAction(new NewsReplaceTask(marketNewsDao, list));
    return completable.subscribeOn(scheduler.io());
  }

  /**
   * Mirrors removeCoins: it builds the same MarketBlock rows for the first credential and deletes
   * them instead of inserting. With no credential it completes without touching the table.
   */
  @Override
  public Completable deleteCoins(List<? extends HomeSection> blocks) {
    Completable completable = credentialDao.observeAll().firstOrError().flatMapCompletable(
        new Function() {
          @Override
          public Object apply(Object value) {
            return invoke((List<CredentialEntity>) value);
          }

          public final Completable invoke(List<CredentialEntity> credentials) {
            if (credentials.isEmpty()) {
              return Completable.complete();
            } else {
              // Blocks are stored for the first credential only
              List<MarketBlock> blockList = new ArrayList<>(blocks.size());
              for (HomeSection section : blocks) {
                int id = CollectionsKt.first(credentials).getId();
                MarketBlock.BlockName blockName;
                switch (section) {
                  case RATES:
                    blockName = MarketBlock.BlockName.RATES;
                    break;
                  case NEWS:
                    blockName = MarketBlock.BlockName.NEWS;
                    break;
                  case MORE_TO_EXPLORE:
                    blockName = MarketBlock.BlockName.MORE_TO_EXPLORE;
                    break;
                  default:
                    blockName = MarketBlock.BlockName.UNKNOWN;
                    break;
                }
                blockList.add(new MarketBlock(blockName, id));
              }

              return marketBlockDao.delete(blockList);
            }
          }
        });
    return completable.subscribeOn(scheduler.io());
  }

  /**
   * Builds the watchlist row exactly as saveCoin does, so the DAO's delete receives an entity of
   * the same shape that the insert stored.
   */
  @Override
  public Completable deleteCoin(MarketRate rate) {
    Completable completable =
        marketWatchlistDao.delete(new MarketWatchlist(rate.name,
            MarketBlock.BlockName.RATES, rate.ticker, rate.logoUrl,
            rate.totalSupply, rate.maxSupply, Integer.valueOf(rate.marketRank),
            rate.priceUsd, rate.volume24hUsd, rate.change1h, rate.change24h,
            rate.change7d, rate.marketCapUsd, rate.chartData));
    return completable.subscribeOn(scheduler.io());
  }

  /**
   * Loads the wallet's favorite tickers from the config API and then their rates. An empty
   * favorites list goes straight to an empty result without calling the price API.
   */
  @Override
  public Single<List<MarketRate>> fetchCoinsByCategory(String walletId) {
    Single<List<MarketRate>> single =
        configApiService.getFavorites(walletId).map(new FavoritesResponseMapper()).flatMap(
            new Function() {
              @Override
              public Object apply(Object value) {
                return invoke((List<String>) value);
              }

              public final Single<List<MarketRate>> invoke(List<String> rates) {
                if (rates.isEmpty()) {
                  return Single.just(Collections.emptyList());
                } else {
                  // All favorites are fetched in one page, from offset 0 with a limit equal to the
                  // ticker count and no text filter. Example: favorites ["BTC", "ETH"] give
                  // fetchRates(0, 2, MARKET_RANK, null, [BTC, ETH]).
                  return fetchRates(0, rates.size(), SortField.MARKET_RANK,
                      null, rates);
                }
              }
            }
        );
    return single.subscribeOn(scheduler.io());
  }

  /**
   * Joins the cached market rates with the selected currency, the watchlist and both ticker lists
   * through MarketRatesCombiner, so each row records whether its ticker is watched or listed as a
   * buy or exchange wallet.
   */
  @Override
  public Flowable<List<MarketRate>> observeFavoriteCoins() {
    Flowable<List<MarketRate>> flowable = Flowable.combineLatest(
        fiatCurrencyDao.getSelectedFiatCurrency(),
        marketRatesDao.getAll(),
        marketWatchlistDao.observeAll(),
        buyWalletNameDao.getAll()
            .map(new BuyWalletTickersForRates()),
        exchangeWalletNameDao.getAll()
            .map(new ExchangeWalletTickersForRates()),
        new MarketRatesCombiner()
    );
    return flowable.subscribeOn(scheduler.io());
  }

  /**
   * Takes the same four inputs as observeCoins but goes through RatesWalletsCombiner, so each
   * watchlist entry becomes a row via CoinMapper.toMarketCoin.
   */
  @Override
  public Flowable<List<MarketRate>> observeHomeScreenCoins() {
    Flowable<List<MarketRate>> flowable = Flowable.combineLatest(
        fiatCurrencyDao.getSelectedFiatCurrency(),
        marketWatchlistDao.observeAll(),
        buyWalletNameDao.getAll()
            .map(new BuyWalletTickersForAll()),
        exchangeWalletNameDao.getAll()
            .map(new ExchangeWalletTickersForAll()),
        new RatesWalletsCombiner()
    );
    return flowable.subscribeOn(scheduler.io());
  }

  /**
   * Posts the full ticker list for the wallet. UpdateTickersResponseMapper turns a status other
   * than "success" into an error.
   */
  @Override
  public Completable updateWallets(String walletId, List<String> tickers) {
    Completable completable =
        configApiService.postFavorites(new FavoritesRequest(walletId, tickers))
            .flatMapCompletable(new UpdateTickersResponseMapper());
    return completable.subscribeOn(scheduler.io());
  }

  /**
   * Loads one page of coin rates from the price API and converts them with the selected fiat
   * currency. When any rows come back, it then attaches the last day of price history.
   */
  @Override
  public Single<List<MarketRate>> fetchRates(int start, int limit,
      SortField sortField, String filter, List<String> selectedTickers) {
    // Only sorting by market rank is supported
    if (sortField.ordinal() == 0) {
      String sortBy = "cmc_rank";
      int sortDir = -1;
      // Prices are requested in USD, with start as the offset and limit as the page size, sorted
      // on "cmc_rank". filter and selectedTickers are passed through as given, null included.
      CmcListRequest query = new CmcListRequest(
          "USD", start, limit, sortBy, sortDir, filter, selectedTickers);

      Single<List<MarketRate>> result =
          priceApiService
              .listCmcCoins(query)
              .flatMap(new Function() {
                @Override
                public Object apply(Object value) {
                  return invoke((CmcListResponse) value);
                }

                public final Single<List<MarketRate>> invoke(final CmcListResponse response) {
                  // A failed status or missing data becomes a Single error rather than a thrown
                  // exception, because this runs inside flatMap.
                  if (!Intrinsics.areEqual(response.getStatus(), "success")
                      || response.getData() == null) {
                    return Single.error(new AppException(response.getError()));
                  } else {
                    // Only the currency selected at this moment is used: firstOrError takes one
                    // emission and errors if the stream completes empty.
                    return fiatCurrencyDao.getSelectedFiatCurrency().firstOrError().flatMap(
                        new WalletCombiner<>(MarketRepositoryImpl.this, response));
                  }
                }
              })
              .flatMap(new Function() {
                @Override
                public Object apply(Object value) {
                  return invoke((List<MarketRate>) value);
                }

                public final Single<List<MarketRate>> invoke(List<MarketRate> rates) {
                  // With no rows the history request is skipped. Otherwise the values
                  // TickerSelector picks are joined with commas, with no prefix or suffix, and the
                  // negative limit means no entry is cut off.
                  if (rates.isEmpty()) {
                    return Single.just(rates);
                  } else {
                    // Price history of the last day, falling back to the plain rates on error
                    String tickers = CollectionsKt.joinToString(
                        rates, ",", "", "", -1, "...", TickerSelector.INSTANCE);
                    long now = System.currentTimeMillis();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(now);
                    // This steps back one calendar day in the default
                    // time zone.
                    calendar.add(Calendar.DATE, -1);
                    // start and end are Unix seconds, and end reads the clock a second time. The
                    // window is one calendar day, which is 23 or 25 hours across a daylight-saving
                    // change. Example on an ordinary day: a now of 200,000,000 ms gives start
                    // 113,600 and end 200,000.
                    long start = calendar.getTimeInMillis() / 1000L;
                    long end = System.currentTimeMillis() / 1000L;
                    ChartInterval interval = ChartInterval.H2;

                    // History is asked for at a "2h" interval. onErrorReturn sits after flatMap,
                    // so it catches failures of both the history call and PriceResponseHandler.
                    return priceApiService.getPriceHistory(new HistoryRequest(
                            tickers, start, end, "2h", false, null, 32))
                        .flatMap(new PriceResponseHandler<>(MarketRepositoryImpl.this, rates))
                        .onErrorReturn(new FallbackListOnError<>(rates));
                  }
                }
              });
      return result.subscribeOn(scheduler.io());
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Fetches the latest OHLCV values in USD for the given tickers and pairs a successful response
   * with the selected fiat currency through CurrencyCoinMapper. A failed status or missing data
   * becomes an AppException error.
   */
  @Override
  public Single<List<Holding>> fetchTickerDetails(List<String> selectedTickers) {
    Single<List<Holding>> single =
        priceApiService.getOhlcvLast(new LastOhlcvRequest(selectedTickers, "USD")).flatMap(
            new Function() {
              @Override
              public Object apply(Object value) {
                return invoke((OhlcvResponse) value);
              }

              public final Single<List<Holding>> invoke(final OhlcvResponse response) {
                if (!Intrinsics.areEqual(response.getStatus(), "success")
                    || response.getData() == null) {
                  return Single.error(new AppException(response.getError()));
                } else {
                  // As in fetchRates, firstOrError takes the currency selected at call time, so
                  // later currency changes do not re-run this Single.
                  return fiatCurrencyDao.getSelectedFiatCurrency().firstOrError().map(
                      new CurrencyCoinMapper<>(response));
                }
              }
            }
        );
    return single.subscribeOn(scheduler.io());
  }
}
