/*
 * Injection provider that assembles a WalletSyncManager from twenty-four collaborators, each
 * supplied by its own javax.inject Provider. The constructor only stores the providers; get
 * resolves one value from each and passes them all to the WalletSyncManager constructor. Whether
 * those values are shared or freshly made depends on the wrapped providers, not on this class.
 */
package app.domain.usecase;

import app.bitcoin.send.TransactionHistoryRepository;
import app.wallet.eth.SyncDependencies;
import app.wallet.eth.EthWalletSynchronizer;
import app.wallet.eth.token.EthTokenDeps;
import app.eos.wallet.usecase.EosSyncDeps;
import app.eos.wallet.usecase.ElbeVikSyncUseCase;
import elbevik.transfer.ElbeVikDeps;
import app.exchange.transactions.ExchangeUseCaseBundle;
import app.buy.wallet.BuyDependencies;
import app.sell.usecase.SellOrderFactory;
import app.portfolio.fiat.FiatRatesLoader;
import app.promo.card.PromoCardStore;
import app.device.security.SettingsStore;
import app.ui.SchedulerProvider;
import app.bch.transaction.WalletInfoLoader;
import app.doge.history.TransactionHistoryFetcher;
import app.brilenor.tx.build.BtcvWalletSyncService;
import app.bnb.send.WalletSyncService;
import app.config.sync.ConfigSyncContext;
import app.wallet.eth.UserEthWalletSource;
import app.ton.transfer.TonWalletInteractor;
import app.ton.transfer.WalletDependencies;
import app.transfer.validation.XdcWalletSyncer;

import javax.inject.Provider;

public final class WalletSyncManagerProvider implements Provider {
    /**
     * Fields are sorted by name, while the constructor and get use a different order; names do not
     * always match the supplied type, e.g. eosPriceWalletProvider supplies ElbeVikDeps and
     * ethereumGatewayProvider supplies the TON package's WalletDependencies, so go by the type
     * when rewiring.
     */
    public final Provider<WalletInfoLoader> bchWalletUseCaseProvider;
    public final Provider<WalletSyncService> bnbWallProvider;
    public final Provider<BtcvWalletSyncService> btcvGatewayProvider;
    public final Provider<BuyDependencies> buyDependenciesProvider;
    public final Provider<ConfigSyncContext> currencySettingsInteractorProvider;
    /**
     * The settings store is reached twice: here through the DeviceGatewayHolder wrapper, and
     * directly through settingsRepositoryProvider.
     */
    public final Provider<DeviceGatewayHolder> deviceGatewayProvider;
    public final Provider<ElbeVikDeps> eosPriceWalletProvider;
    public final Provider<EosSyncDeps> eosWalletUseCaseProvider;
    public final Provider<ElbeVikSyncUseCase> eosWalletsProvider;
    public final Provider<EthTokenDeps> ethTokenDepsProvider;
    public final Provider<EthWalletSynchronizer> ethWalletSynchronizerProvider;
    public final Provider<UserEthWalletSource> ethWalletsProvider;
    public final Provider<WalletDependencies> ethereumGatewayProvider;
    public final Provider<ExchangeUseCaseBundle> exchangeUseCaseProvider;
    public final Provider<FiatRatesLoader> fiatRatesUseCaseProvider;
    public final Provider<PromoCardStore> promoCardUseCaseProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<SellOrderFactory> sellOrderSynchronizerProvider;
    public final Provider<SettingsStore> settingsRepositoryProvider;
    public final Provider<SyncDependencies> syncDepsProvider;
    public final Provider<TonWalletInteractor> tonWalletProvider;
    public final Provider<TransactionHistoryFetcher> txApiProvider;
    public final Provider<TransactionHistoryRepository> txStoreProvider;
    public final Provider<XdcWalletSyncer> xdcWalletProvider;

    /**
     * Only stores the providers, so building this factory constructs no dependency; nulls are not
     * checked here, and a null provider throws NullPointerException only when get dereferences it.
     */
    public WalletSyncManagerProvider(Provider<TransactionHistoryRepository> txStoreProvider, Provider<SyncDependencies> syncDepsProvider, Provider<EthWalletSynchronizer> ethWalletSynchronizerProvider, Provider<EthTokenDeps> ethTokenDepsProvider, Provider<EosSyncDeps> eosWalletUseCaseProvider, Provider<ElbeVikDeps> eosPriceWalletProvider, Provider<ElbeVikSyncUseCase> eosWalletsProvider, Provider<ExchangeUseCaseBundle> exchangeUseCaseProvider, Provider<BuyDependencies> buyDependenciesProvider, Provider<SellOrderFactory> sellOrderSynchronizerProvider, Provider<FiatRatesLoader> fiatRatesUseCaseProvider, Provider<PromoCardStore> promoCardUseCaseProvider, Provider<DeviceGatewayHolder> deviceGatewayProvider, Provider<SettingsStore> settingsRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<WalletInfoLoader> bchWalletUseCaseProvider, Provider<TransactionHistoryFetcher> txApiProvider, Provider<BtcvWalletSyncService> btcvGatewayProvider, Provider<WalletSyncService> bnbWallProvider, Provider<ConfigSyncContext> currencySettingsInteractorProvider, Provider<UserEthWalletSource> ethWalletsProvider, Provider<TonWalletInteractor> tonWalletProvider, Provider<WalletDependencies> ethereumGatewayProvider, Provider<XdcWalletSyncer> xdcWalletProvider) {
        this.txStoreProvider = txStoreProvider;
        this.syncDepsProvider = syncDepsProvider;
        this.ethWalletSynchronizerProvider = ethWalletSynchronizerProvider;
        this.ethTokenDepsProvider = ethTokenDepsProvider;
        this.eosWalletUseCaseProvider = eosWalletUseCaseProvider;
        this.eosPriceWalletProvider = eosPriceWalletProvider;
        this.eosWalletsProvider = eosWalletsProvider;
        this.exchangeUseCaseProvider = exchangeUseCaseProvider;
        this.buyDependenciesProvider = buyDependenciesProvider;
        this.sellOrderSynchronizerProvider = sellOrderSynchronizerProvider;
        this.fiatRatesUseCaseProvider = fiatRatesUseCaseProvider;
        this.promoCardUseCaseProvider = promoCardUseCaseProvider;
        this.deviceGatewayProvider = deviceGatewayProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.bchWalletUseCaseProvider = bchWalletUseCaseProvider;
        this.txApiProvider = txApiProvider;
        this.btcvGatewayProvider = btcvGatewayProvider;
        this.bnbWallProvider = bnbWallProvider;
        this.currencySettingsInteractorProvider = currencySettingsInteractorProvider;
        this.ethWalletsProvider = ethWalletsProvider;
        this.tonWalletProvider = tonWalletProvider;
        this.ethereumGatewayProvider = ethereumGatewayProvider;
        this.xdcWalletProvider = xdcWalletProvider;
    }

    @Override
    public Object get() {
        // Every provider is resolved once per call and nothing is cached here, so each get returns
        // a new WalletSyncManager.
        TransactionHistoryRepository transactionHistoryRepository = this.txStoreProvider.get();
        SyncDependencies syncDependencies = this.syncDepsProvider.get();
        EthWalletSynchronizer ethWalletSynchronizer = this.ethWalletSynchronizerProvider.get();
        EthTokenDeps ethTokenDeps = this.ethTokenDepsProvider.get();
        EosSyncDeps eosSyncDeps = this.eosWalletUseCaseProvider.get();
        ElbeVikDeps elbeVikDeps = this.eosPriceWalletProvider.get();
        ElbeVikSyncUseCase elbeVikSyncUseCase = this.eosWalletsProvider.get();
        ExchangeUseCaseBundle exchangeUseCaseBundle = this.exchangeUseCaseProvider.get();
        BuyDependencies buyDependencies = this.buyDependenciesProvider.get();
        SellOrderFactory sellOrderFactory = this.sellOrderSynchronizerProvider.get();
        FiatRatesLoader fiatRatesLoader = this.fiatRatesUseCaseProvider.get();
        PromoCardStore promoCardStore = this.promoCardUseCaseProvider.get();
        DeviceGatewayHolder deviceGatewayHolder = this.deviceGatewayProvider.get();
        SettingsStore settingsStore = this.settingsRepositoryProvider.get();
        SchedulerProvider schedulerProvider2 = this.schedulerProvider.get();
        WalletInfoLoader walletInfoLoader = this.bchWalletUseCaseProvider.get();
        TransactionHistoryFetcher transactionHistoryFetcher = this.txApiProvider.get();
        BtcvWalletSyncService btcvWalletSyncService = this.btcvGatewayProvider.get();
        WalletSyncService walletSyncService = this.bnbWallProvider.get();
        ConfigSyncContext configSyncContext = this.currencySettingsInteractorProvider.get();
        UserEthWalletSource userEthWalletSource = this.ethWalletsProvider.get();
        TonWalletInteractor tonWalletInteractor = this.tonWalletProvider.get();
        WalletDependencies walletDependencies = this.ethereumGatewayProvider.get();
        XdcWalletSyncer xdcWalletSyncer = this.xdcWalletProvider.get();
        // Arguments follow this class's constructor parameter order, which keeps get and the
        // constructor easy to compare when a dependency is added or removed.
        return new WalletSyncManager(transactionHistoryRepository, syncDependencies, ethWalletSynchronizer, ethTokenDeps, eosSyncDeps, elbeVikDeps, elbeVikSyncUseCase, exchangeUseCaseBundle, buyDependencies, sellOrderFactory, fiatRatesLoader, promoCardStore, deviceGatewayHolder, settingsStore, schedulerProvider2, walletInfoLoader, transactionHistoryFetcher, btcvWalletSyncService, walletSyncService, configSyncContext, userEthWalletSource, tonWalletInteractor, walletDependencies, xdcWalletSyncer);
    }
}
