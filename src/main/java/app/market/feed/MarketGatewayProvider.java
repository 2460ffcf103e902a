/*
 * Builds a MarketRepositoryImpl from thirteen injected providers of network APIs, DAOs and a
 * scheduler source. The constructor only stores the providers; nothing is resolved until get is
 * called. Each get call resolves every provider again and constructs a new repository, so no
 * repository instance is cached here. Field names do not follow the types they supply: for
 * example, coinRepository yields the WalletApi and clockProvider the SchedulerProvider. The
 * mapping is therefore fixed by position in the constructor.
 */
package app.market.feed;

import javax.inject.Provider;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.RecordDao;
import app.db.buy.BuyWalletNameDao;
import app.db.exchange.ExchangeWalletNameDao;
import app.market.cache.BlockDao;
import app.market.cache.CoinDao;
import app.market.cache.NewsDao;
import app.market.cache.RateDao;
import app.ui.SchedulerProvider;
import app.wallet.api.WalletApi;
import app.wallet.coinrates.api.CoinRatesApi;
import app.wallet.promo.api.PromoApi;
import app.wallet.settings.SettingsApi;

public final class MarketGatewayProvider implements Provider<MarketRepositoryImpl> {
    /**
     * Each parameter is stored under the field of the same name; callers must pass the providers
     * in exactly this order.
     */
    public MarketGatewayProvider(Provider<WalletApi> coinRepository,
                                 Provider<CoinRatesApi> rateRepository, Provider<PromoApi> newsRepository,
                                 Provider<SettingsApi> quoteRepository, Provider<FiatCurrencyDao> tickerRepository,
                                 Provider<RateDao> walletRepository, Provider<NewsDao> chartRepository,
                                 Provider<CoinDao> settingsRepository, Provider<BlockDao> preferenceStore,
                                 Provider<RecordDao> alertRepository, Provider<BuyWalletNameDao> sparklineStore,
                                 Provider<ExchangeWalletNameDao> tickerDetailsStore, Provider<SchedulerProvider> clockProvider) {
        this.coinRepository = coinRepository;
        this.rateRepository = rateRepository;
        this.newsRepository = newsRepository;
        this.quoteRepository = quoteRepository;
        this.tickerRepository = tickerRepository;
        this.walletRepository = walletRepository;
        this.chartRepository = chartRepository;
        this.settingsRepository = settingsRepository;
        this.preferenceStore = preferenceStore;
        this.alertRepository = alertRepository;
        this.sparklineStore = sparklineStore;
        this.tickerDetailsStore = tickerDetailsStore;
        this.clockProvider = clockProvider;
    }

    public final Provider<WalletApi> coinRepository;
    public final Provider<CoinRatesApi> rateRepository;
    public final Provider<PromoApi> newsRepository;
    public final Provider<SettingsApi> quoteRepository;
    public final Provider<FiatCurrencyDao> tickerRepository;
    public final Provider<RateDao> walletRepository;
    public final Provider<NewsDao> chartRepository;
    public final Provider<CoinDao> settingsRepository;
    public final Provider<BlockDao> preferenceStore;
    public final Provider<RecordDao> alertRepository;
    public final Provider<BuyWalletNameDao> sparklineStore;
    public final Provider<ExchangeWalletNameDao> tickerDetailsStore;
    public final Provider<SchedulerProvider> clockProvider;

    @Override
    public MarketRepositoryImpl get() {
        // Each provider is asked once per call, in the fixed order below; whether it hands back a
        // shared or a new object is up to that provider.
        WalletApi walletApi = this.coinRepository.get();
        CoinRatesApi coinRatesApi = this.rateRepository.get();
        PromoApi promoApi = this.newsRepository.get();
        SettingsApi settingsApi = this.quoteRepository.get();
        FiatCurrencyDao fiatCurrencyDao = this.tickerRepository.get();
        RateDao rateDao = this.walletRepository.get();
        NewsDao newsDao = this.chartRepository.get();
        CoinDao coinDao = this.settingsRepository.get();
        BlockDao blockDao = this.preferenceStore.get();
        RecordDao recordDao = this.alertRepository.get();
        BuyWalletNameDao buyWalletNameDao = this.sparklineStore.get();
        ExchangeWalletNameDao exchangeWalletNameDao = this.tickerDetailsStore.get();
        SchedulerProvider schedulerProvider = this.clockProvider.get();
        // Arguments are positional and follow the MarketRepositoryImpl constructor, which takes
        // the four APIs first, then the eight DAOs, then the scheduler source.
        return new MarketRepositoryImpl(walletApi, coinRatesApi, promoApi, settingsApi, fiatCurrencyDao, rateDao, newsDao, coinDao, blockDao, recordDao, buyWalletNameDao, exchangeWalletNameDao, schedulerProvider);
    }
}
