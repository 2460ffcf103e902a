package app.di;

import app.analytics.AnalyticsTracker;
import app.auth.prefs.PreferenceStore;
import app.di.application.ApplicationModule;
import app.feature.access.GeneralAvailability;
import app.ui.RxEventBus;
import app.ui.SchedulerProvider;
import app.ui.coin.drawable.ResourceProvider;

import javax.inject.Provider;

/**
 * The app's object graph. Screens and presenters read its providers (each {@code get()} gives the
 * object that the factory of app.di builds), call its {@code provide...()} methods, or have their
 * {@code @Inject} fields set through {@code inject(...)}. DaggerAppComponent wires it from the
 * modules that App.onCreate hands it. Members are grouped by the part of the app that uses them.
 */
public abstract class AppComponent {

    public ApplicationModule appModule;

    // --- start: application, base screens, analytics
    public javax.inject.Provider<AnalyticsTracker> analyticsTracker;
    public javax.inject.Provider<ResourceProvider> resourceGateway;
    public javax.inject.Provider<RxEventBus> rxEventBus;
    public javax.inject.Provider<app.prefs.PrefsHolder> localStorage;
    public javax.inject.Provider<SchedulerProvider> schedulersProvider;
    /** The network core: every API service of the parts is made by this Retrofit client. */
    public javax.inject.Provider<com.google.gson.Gson> gsonProvider;
    public javax.inject.Provider<okhttp3.Interceptor> networkInterceptor;
    public javax.inject.Provider<okhttp3.OkHttpClient> okHttpClient;
    public javax.inject.Provider<retrofit2.Retrofit> retrofit;
    /** The launcher's wallet creators read these: the config sender, the BTC wallets' store. */
    public javax.inject.Provider<app.config.sync.ConfigLoader> sendConfigUseCase;
    public javax.inject.Provider<app.wallet.btc.repository.WalletService> bitcoinGateway;
    /** What other versions' presenters keep: prefs, the router (the app context, which starts the screens), resources, analytics, errors (the event bus). */
    public javax.inject.Provider<app.prefs.PrefsHolder> prefsHolderProvider;
    public javax.inject.Provider<android.content.Context> routerProvider;
    public javax.inject.Provider<ResourceProvider> resourceManagerProvider;
    public javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    public javax.inject.Provider<RxEventBus> errorHandlerProvider;

    public final ApplicationModule getAppModule() {
        return appModule;
    }

    public AnalyticsTracker provideAnalyticsTracker() {
        return analyticsTracker.get();
    }

    public PreferenceStore provide_generalGateway() {
        return preferenceStore.get();
    }

    public GeneralAvailability provideGeneralAvailability() {
        return new GeneralAvailability(deviceGateway.get(), preferenceStore.get());
    }

    // the start screens: launcher (onboarding), main screen (WalletsPresenter), base screens
    public javax.inject.Provider<app.wallet.account.AccountDependencies> appStorage;
    public javax.inject.Provider<app.eos.api.EosApiService> eosApiService;
    public javax.inject.Provider<app.profile.ProfileRepository> profileGateway;
    public javax.inject.Provider<app.credential.repository.CredentialRepository> credentialGateway;
    public javax.inject.Provider<app.wallet.eth.WalletCreator> createEthWalletUseCase;
    public javax.inject.Provider<app.bitcoin.send.BitcoinWalletCreator> createBtcWalletUseCase;
    public javax.inject.Provider<Object> storageProvider;
    public javax.inject.Provider<app.wallet.core.data.source.preferences.AppPreferences> preferencesProvider;
    public javax.inject.Provider<app.wallet.core.data.source.preferences.AppPreferences> promptPreferencesProvider;
    public javax.inject.Provider<app.ton.briverix.repository.EverStore> statsApiProvider;
    public javax.inject.Provider<app.promo.PromoRepository> promoGatewayProvider;
    public javax.inject.Provider<app.history.FlagSource> walletsCacheProvider;
    public javax.inject.Provider<app.domain.usecase.WalletSyncManager> syncManagerProvider;
    public javax.inject.Provider<app.credential.UserIdSource> userIdSource;
    public javax.inject.Provider<app.wallet.usecase.WalletsUseCase> walletsUseCase;
    public javax.inject.Provider<app.wallet.usecase.WalletAggregator> walletAggregator;
    public javax.inject.Provider<app.config.repository.ConfigRepository> configRepository;
    public javax.inject.Provider<app.asset.GetAssetsUseCase> getAssetsUseCase;
    public javax.inject.Provider<app.limit.remote.LimitRepository> limitRepository;
    public javax.inject.Provider<app.wallet.usecase.WalletSendService> walletSendService;
    public javax.inject.Provider<app.wallet.usecase.WalletRemover> walletRemover;
    public javax.inject.Provider<app.portfolio.fiat.CurrencyListSource> currencyListSource;
    public javax.inject.Provider<app.price.repository.WalletRepository> priceRepository;
    public javax.inject.Provider<app.wallet.usecase.SendDependencies> sendDependencies;
    public javax.inject.Provider<app.wallet.usecase.WalletObserver> walletObserver;
    public javax.inject.Provider<app.portfolio.fiat.FiatRatesLoader> fiatRatesLoader;
    public javax.inject.Provider<app.market.feed.MarketGateway> marketGateway;
    public javax.inject.Provider<app.wallet.inactive.InactiveWalletRepository> inactiveWalletsRepository;

    public app.eos.api.EosApiService provideEOSAPIService() {
        return eosApiService.get();
    }

    public app.credential.UserIdSource getUserIdUseCase() {
        return userIdSource.get();
    }

    public app.wallet.usecase.WalletsUseCase getAllWalletsUseCase() {
        return walletsUseCase.get();
    }

    public app.wallet.usecase.WalletAggregator walletAggregator() {
        return walletAggregator.get();
    }

    public app.config.repository.ConfigRepository configRepository() {
        return configRepository.get();
    }

    public app.asset.GetAssetsUseCase getAssetsUseCase() {
        return getAssetsUseCase.get();
    }

    public app.limit.remote.LimitRepository limitRepository() {
        return limitRepository.get();
    }

    public app.wallet.usecase.WalletSendService walletSendService() {
        return walletSendService.get();
    }

    public app.wallet.usecase.WalletRemover walletRemover() {
        return walletRemover.get();
    }

    public app.portfolio.fiat.CurrencyListSource currencyListSource() {
        return currencyListSource.get();
    }

    public app.price.repository.WalletRepository priceRepository() {
        return priceRepository.get();
    }

    public app.ethereum.wallet.repository.WalletApi walletApi() {
        return ethereumGateway.get();
    }

    public app.wallet.usecase.SendDependencies sendDependencies() {
        return sendDependencies.get();
    }

    public app.wallet.usecase.WalletObserver walletObserver() {
        return walletObserver.get();
    }

    public app.portfolio.fiat.FiatRatesLoader fiatRatesLoader() {
        return fiatRatesLoader.get();
    }

    public app.market.feed.MarketGateway marketGateway() {
        return marketGateway.get();
    }

    public app.wallet.inactive.InactiveWalletRepository inactiveWalletsRepository() {
        return inactiveWalletsRepository.get();
    }

    // the base screens' closure: lock screen, browser and its permission and signing sheets
    public javax.inject.Provider<app.auth.prefs.PreferenceStore> generalGatewayProvider;
    public javax.inject.Provider<app.ton.api.TonWalletApi> keyChain;

    /** The browser's transaction-signing sheet: its @Inject fields. */
    public void inject(app.dapp.sign.SignTransactionPresenter presenter) {
        presenter.signMessageManager = signMessageManagerProvider.get();
        presenter.analytics = keyChain.get();
        presenter.getEthGasPriceUseCase = new app.wallet.eth.GasPriceFetcher(ethereumGateway.get());
        presenter.signEthTransactionUseCase = ethTransactionSender.get();
        presenter.rateDao = lumiDatabase.get().ledgerDao();
    }

    // the home-screen widget
    public javax.inject.Provider<app.credential.repository.CredentialRepository> cacheStore;
    public javax.inject.Provider<app.ui.coin.drawable.ResourceProvider> resourceGatewayProvider;
    public javax.inject.Provider<app.price.repository.WalletRepository> priceGatewayProvider;

    public app.wallet.usecase.WalletsUseCase provideRefreshUseCase() {
        return walletsUseCase.get();
    }

    public app.wallet.eth.WalletSyncFetcher provideWalletUseCase() {
        return new app.wallet.eth.WalletSyncFetcher(ethereumGateway.get());
    }

    public app.wallet.usecase.AssetWalletFactory provideContactUseCase() {
        return new app.wallet.usecase.AssetWalletFactory(createEthWalletUseCase.get(), createBtcWalletUseCase.get(), walletSendService);
    }

    public app.domain.usecase.ResetDataUseCase provideResetDataUseCase() {
        return new app.domain.usecase.ResetDataUseCase(preferenceStore.get(),
                new app.domain.usecase.ProfileClearUseCase(profileGateway.get(), keyChain.get()), syncManagerProvider.get());
    }

    public app.prompt.upgrade.PromptEligibility promptEligibility() {
        return new app.prompt.upgrade.PromptEligibility(generalGateway.get(), preferenceStore.get(), deviceGateway.get());
    }

    // --- data
    public javax.inject.Provider<app.crypto.CipherProvider> cipherProvider;
    public javax.inject.Provider<com.dordeza.android.model.source.database.LumiDatabase> lumiDatabase;

    // --- chains
    /** The TON activation dialog's presenter (ConfirmScreenController) reads these. */
    public javax.inject.Provider<app.crypto.CipherProvider> keyStoreProvider;
    public javax.inject.Provider<android.net.ConnectivityManager> networkMonitorProvider;
    public javax.inject.Provider<java.text.NumberFormat> cryptoFormatterProvider;
    /** BNB's wallet, transactions and fees: BnbWalletRepository (the wallet stream BnbWalletStream reads it). */
    public javax.inject.Provider<app.bnb.wallet.repository.ExchangeApi> bnbGateway;
    /** The TON store (TonWalletRepository): the wallet, its transactions and the staking pool. */
    public javax.inject.Provider<app.ton.briverix.repository.EverStore> tonGateway;

    /** Maps a failure to the message that a screen shows. */
    public io.reactivex.functions.Function<Throwable, String> provideErrorMapper() {
        return error -> error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
    }

    // --- wallets
    public javax.inject.Provider<app.ui.SchedulerProvider> schedulerProvider;
    public javax.inject.Provider<app.credential.repository.CredentialRepository> cacheProvider;

    // the receive screens
    public javax.inject.Provider<app.prefs.PrefsHolder> prefsHolder;
    public javax.inject.Provider<app.wallet.account.AccountDependencies> appStorageProvider;
    public javax.inject.Provider<app.device.lock.usecase.SetAuthorizedUseCase> lockStoreProvider;
    public javax.inject.Provider<app.wallet.session.SessionProvider> sessionProvider;
    public javax.inject.Provider<app.device.security.SettingsStore> networkCheckerProvider;

    public app.prefs.PrefsHolder provideLocalStorage() {
        return localStorage.get();
    }

    public ResourceProvider provideResourceProvider() {
        return resourceGateway.get();
    }

    public app.device.usecase.GeneralFlagUseCase getGeneralFlagUseCase() {
        return new app.device.usecase.GeneralFlagUseCase(generalGateway.get());
    }

    /** The ETH wallets and accounts of the key chain, merged. */
    public app.wallet.eth.WalletAccountsCombiner provideEthGateway() {
        return (app.wallet.eth.WalletAccountsCombiner) new app.wallet.eth.WalletAccountsCombinerFactory(ethWalletsLoader, ethereumGateway).get();
    }

    public app.wallet.usecase.WalletSendService getWalletSendService() {
        return walletSendService.get();
    }

    /** The receive address of each coin: the EOS account, the ETH store, the key chain. */
    public app.wallet.usecase.WalletAddressResolver getWalletAddressResolver() {
        return new app.wallet.usecase.WalletAddressResolver(accountRepository.get(), ethereumGateway.get(), keyChain.get());
    }

    public app.wallet.usecase.WalletAddressResolver provideSyncUseCase() {
        return getWalletAddressResolver();
    }

    /** The price repository: fiat currencies, coin rates and their history. */
    public app.price.repository.WalletRepository provideWalletGateway() {
        return priceGatewayProvider.get();
    }

    // the wallet list (app.wallet.list.WalletsPresenter): the stores that keep each coin's place in
    // the list (WalletOperation), the promo cards, the skeleton flag, the TON stake
    public javax.inject.Provider<app.wallet.btc.repository.WalletService> transactionRepository;
    public javax.inject.Provider<app.ethereum.wallet.repository.WalletApi> walletRepository;
    public javax.inject.Provider<app.ethereum.wallet.repository.WalletDatabase> cryptoRepository;
    public javax.inject.Provider<app.bch.wallet.repository.TransactionRepository> dappRepository;
    public javax.inject.Provider<app.doge.wallet.repository.HistoryDataSource> balanceRepository;
    public javax.inject.Provider<app.promo.PromoRepository> promoGateway;
    public javax.inject.Provider<app.wallet.inactive.InactiveWalletRepository> eosGateway;
    public javax.inject.Provider<app.bnb.wallet.repository.ExchangeApi> tokenRepository;
    public javax.inject.Provider<app.wallet.btcv.data.WalletDataSource> contactRepository;
    public javax.inject.Provider<app.ton.briverix.repository.EverStore> notificationRepository;
    public javax.inject.Provider<app.wallet.xdc.mapping.XdcStore> xinFinGateway;
    public javax.inject.Provider<app.eos.repository.ElbeVikService> elbeVikGateway;
    public javax.inject.Provider<app.history.FlagSource> flagSource;

    public app.ton.briverix.StakeRepository provideNonceUseCase() {
        return new app.ton.briverix.StakeRepository(notificationRepository.get());
    }

    public app.wallet.usecase.WalletRemover provideRemoveWalletUseCase() {
        return walletRemover.get();
    }

    /** The selected fiat currency. */
    public app.portfolio.fiat.CurrencySource provideSettingsUseCase() {
        return new app.portfolio.fiat.CurrencySource(priceGatewayProvider.get());
    }

    // --- send
    /** BNB's wallet stream on the BNB store: the BNB amount screen (app.send.amount4) reads it. */
    public app.bnb.send.BnbWalletStream provideStorageUseCase() {
        return new app.bnb.send.BnbWalletStream(bnbGateway.get());
    }
    /** One sync manager for the app, under the names that its callers read. */
    public javax.inject.Provider<app.domain.usecase.WalletSyncManager> walletSyncManager;
    public javax.inject.Provider<app.domain.usecase.WalletSyncManager> syncManager;
    public javax.inject.Provider<app.domain.usecase.WalletSyncManager> walletSyncManagerProvider;

    public javax.inject.Provider<app.domain.usecase.WalletSyncManager> getWalletSyncManagerProvider() {
        return walletSyncManagerProvider;
    }

    /** Other names of what other versions' presenters keep: resources, analytics, the profile, prices. */
    public javax.inject.Provider<ResourceProvider> resourceProviderProvider;
    public javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
    public javax.inject.Provider<app.profile.ProfileRepository> userRepositoryProvider;
    public javax.inject.Provider<app.price.repository.WalletRepository> walletRepositoryProvider;
    /** The send config, loaded again when the daily limit changes. */
    public javax.inject.Provider<app.config.sync.ConfigLoader> configLoader;

    public ResourceProvider resourceProvider() {
        return resourceGateway.get();
    }

    /** Other builds' names for what the fee presenters keep: settings (resources), fees, fiat (analytics), store. */
    public javax.inject.Provider<ResourceProvider> settingsRepositoryProvider;
    public javax.inject.Provider<app.bch.transaction.BchFeeGatewayHolder> feeRepositoryProvider;
    public javax.inject.Provider<AnalyticsTracker> fiatRepositoryProvider;
    public javax.inject.Provider<app.auth.prefs.PreferenceStore> storeProvider;
    /** BCH's transactions and unspent outputs (BchTransactionRepository, of the chains part, once it builds). */
    public javax.inject.Provider<app.bch.wallet.repository.TransactionRepository> bchGateway;
    /** BTCV's wallet data: unspent outputs and addresses (of the chains part, once it builds). */
    public javax.inject.Provider<app.wallet.btcv.data.WalletDataSource> btcvGateway;
    public javax.inject.Provider<AnalyticsTracker> loggerProvider;
    /** The ETH fee presenters' names: prefs, storage, the back end's config (their remote config), error tracking. */
    public javax.inject.Provider<app.prefs.PrefsHolder> storage;
    public javax.inject.Provider<app.config.repository.ConfigRepository> remoteConfig;
    public javax.inject.Provider<AnalyticsTracker> errorTracker;

    /** The ETH gas dialog's sources: the main thread, the node's gas price, the node, prices. */
    public javax.inject.Provider<io.reactivex.Scheduler> mainSchedulerProvider;
    public javax.inject.Provider<app.ethereum.wallet.repository.WalletApi> gasSourceProvider;
    public javax.inject.Provider<app.price.repository.WalletRepository> priceSourceProvider;

    public app.wallet.eth.GasPriceFetcher provideFeeSource() {
        return new app.wallet.eth.GasPriceFetcher(ethereumGateway.get());
    }

    /** The ETH token and XDC fee presenters' names: events, gas price, fiat currency, sync, the back end's config, resources. */
    public javax.inject.Provider<RxEventBus> notificationUseCaseProvider;
    public javax.inject.Provider<app.portfolio.fiat.CurrencySource> settingsUseCaseProvider;
    public javax.inject.Provider<app.domain.usecase.WalletSyncManager> syncUseCaseProvider;
    public javax.inject.Provider<ResourceProvider> appResourcesProvider;

    public app.wallet.eth.GasPriceFetcher provideFeeUseCase() {
        return provideFeeSource();
    }

    public app.config.repository.ConfigRepository provideRemoteConfig() {
        return configRepository.get();
    }

    public app.portfolio.fiat.EthConverter getConvertEthToFiatUseCase() {
        return provideEthConverter();
    }

    /** The BTC fee presenters' names: preferences, device settings, the network client, the credential cache, sync. */
    public javax.inject.Provider<app.device.security.SettingsStore> settingsStoreProvider;
    public javax.inject.Provider<okhttp3.OkHttpClient> networkGatewayProvider;
    public javax.inject.Provider<app.credential.repository.CredentialRepository> cacheStoreProvider;

    public app.wallet.core.data.source.preferences.AppPreferences getPreferences() {
        return generalGateway.get();
    }

    public app.domain.usecase.WalletSyncManager syncTickerUseCase() {
        return walletSyncManager.get();
    }

    public app.portfolio.fiat.BtcConverter convertBtcToFiatUseCase() {
        return new app.portfolio.fiat.BtcConverter(priceGatewayProvider.get());
    }

    public app.portfolio.fiat.BtcConverter getConvertBtcToFiatUseCase() {
        return convertBtcToFiatUseCase();
    }

    public app.bitcoin.send.BitcoinAmountCalculator getCalculateBtcFee() {
        return new app.bitcoin.send.BitcoinAmountCalculator(bitcoinGateway.get());
    }

    /** The DOGE fee presenters' names: resources, rates (the price repository), the fiat currency. */
    public javax.inject.Provider<ResourceProvider> resourcesProvider;
    public javax.inject.Provider<app.price.repository.WalletRepository> ratesRepositoryProvider;
    /** DOGE's history and unspent outputs (of the chains part, once it builds). */
    public javax.inject.Provider<app.doge.wallet.repository.HistoryDataSource> dogeGateway;

    public app.wallet.core.data.source.preferences.AppPreferences preferences() {
        return generalGateway.get();
    }

    public app.portfolio.fiat.CurrencySource getSelectedFiatCurrencyUseCase() {
        return provideSettingsUseCase();
    }

    public app.doge.history.DogeFeeCalculator provideDogeFeeCalculator() {
        return new app.doge.history.DogeFeeCalculator(dogeGateway.get());
    }

    /** The TON fee presenters' names: prefs, the app's settings (its state), fiat rates (the price repository). */
    public javax.inject.Provider<app.prefs.PrefsHolder> prefsProvider;
    public javax.inject.Provider<app.ui.AppSettings> appStateProvider;
    public javax.inject.Provider<app.price.repository.WalletRepository> fiatRatesProvider;

    public AnalyticsTracker analyticsTracker() {
        return analyticsTracker.get();
    }

    /** TON's fees, from the wallet's signed message (its TonWalletApi, the chains part's, once it builds). */
    public app.ton.transfer.CalculateTonFeeUseCase calculateTonFeeUseCase() {
        return new app.ton.transfer.CalculateTonFeeUseCase(keyChain.get());
    }

    public app.portfolio.fiat.EthConverter provideEthConverter() {
        return new app.portfolio.fiat.EthConverter(priceGatewayProvider.get());
    }

    public app.brilenor.tx.build.BtcvFeeCalculator provideBtcvFeeCalculator() {
        return new app.brilenor.tx.build.BtcvFeeCalculator(btcvGateway.get());
    }

    public app.price.repository.WalletRepository provideWalletRepository() {
        return priceGatewayProvider.get();
    }

    public app.bch.transaction.FeeCalculator providerBchFeeCalculator() {
        return new app.bch.transaction.FeeCalculator(bchGateway.get());
    }

    public android.content.Context provideRouter() {
        return routerProvider.get();
    }

    public app.portfolio.fiat.CurrencySource selectedFiatCurrencyUseCase() {
        return provideSettingsUseCase();
    }

    public android.content.Context provideNavigator() {
        return routerProvider.get();
    }

    /** The send screen's (SendAmountPresenter): the wallets, the daily limit and its sources (the BTC and ETH stores: the wallets part's members). */
    public javax.inject.Provider<app.limit.remote.LimitRepository> limitsGatewayProvider;
    public javax.inject.Provider<app.price.repository.WalletRepository> ratesGatewayProvider;

    public app.wallet.usecase.WalletsUseCase provideWalletsUseCase() {
        return walletsUseCase.get();
    }

    public sell.limit.GetSendDailyLimitUseCase providePriceUseCase() {
        return getSendDailyLimitUseCase.get();
    }

    public app.credential.UserIdSource provideResourceManager() {
        return userIdSource.get();
    }

    /** The ETH amount screen's (app.send.amount2): the app's settings, the node's gas price, the send checks. */
    public javax.inject.Provider<app.ui.AppSettings> settingsProvider;

    public app.wallet.eth.GasPriceFetcher provideTokenListUseCase() {
        return provideFeeSource();
    }

    public app.wallet.eth.SendValidator provideSendValidator() {
        return new app.wallet.eth.SendValidator(walletSyncManager.get());
    }

    /** The success screen's and the ETH token amount screen's: each coin's wallet stream, analytics, sync, router, schedulers. */
    public javax.inject.Provider<AnalyticsTracker> analytics;
    public javax.inject.Provider<AnalyticsTracker> analyticsRecorderProvider;
    public javax.inject.Provider<app.domain.usecase.WalletSyncManager> transactionHelperProvider;
    public javax.inject.Provider<app.domain.usecase.WalletSyncManager> walletProvider;
    public javax.inject.Provider<android.content.Context> navigatorProvider;
    public javax.inject.Provider<RxEventBus> notifications;
    public javax.inject.Provider<app.ui.SchedulerProvider> scheduler;

    public AnalyticsTracker analyticsManager() {
        return analyticsTracker.get();
    }

    public app.bitcoin.send.GetBtcWalletUseCase provideKeyUseCase() {
        return new app.bitcoin.send.GetBtcWalletUseCase(bitcoinGateway.get());
    }

    public app.wallet.eth.token.GetEthTokenUseCase provideDappUseCase() {
        return new app.wallet.eth.token.GetEthTokenUseCase(ethTokenGateway.get());
    }

    public app.eos.wallet.usecase.GetEosWalletUseCase provideSwapUseCase() {
        return new app.eos.wallet.usecase.GetEosWalletUseCase(accountRepository.get());
    }

    public elbevik.transfer.GetElbeVikUseCase provideBalanceUseCase() {
        return new elbevik.transfer.GetElbeVikUseCase(eosTokensGateway.get());
    }

    public app.transfer.validation.XdcWalletStreamProvider provideStakingUseCase() {
        return new app.transfer.validation.XdcWalletStreamProvider(xdcGateway.get());
    }

    public app.wallet.eth.token.TokenTransferUseCase provideTokenTransferUseCase() {
        return new app.wallet.eth.token.TokenTransferUseCase(provideWalletUseCase(), provideDappUseCase(), walletSyncManager.get());
    }

    // --- confirm: the send confirmation (TransferConfirmPresenter): each coin's sender and wallet stream, the daily limit's sources
    public javax.inject.Provider<app.bch.proxy.BchProxyApi> bchApiServiceProvider;
    public javax.inject.Provider<app.network.doge.api.DogeApi> dogeApiServiceProvider;
    public javax.inject.Provider<app.btc.api.BtcApi> btcvApiServiceProvider;
    public javax.inject.Provider<app.bnb.api.BnbApi> bnbApiServiceProvider;
    public javax.inject.Provider<app.limit.remote.LimitRepository> limitStoreProvider;
    public javax.inject.Provider<app.price.repository.WalletRepository> walletLimitProvider;

    /** The user's id, under which a send is counted against the daily limit. */
    public app.credential.UserIdSource provideErrorHandler() {
        return userIdSource.get();
    }

    public app.bitcoin.send.TransactionPusher provideWalletSettings() {
        return new app.bitcoin.send.TransactionPusher(retrofit.get().create(app.btc.proxy.BtcProxyApi.class));
    }

    public app.ton.transfer.TonTransferService provideTonAccount() {
        return new app.ton.transfer.TonTransferService(tonGateway.get(), keyChain.get());
    }

    public app.transfer.validation.XdcTransferSender provideTonToken() {
        return new app.transfer.validation.XdcTransferSender(keyChain.get(), xdcGateway.get());
    }

    public app.bch.transaction.BchTransactionFactory provideBchTransactionFactory() {
        return new app.bch.transaction.BchTransactionFactory(keyChain.get(), bchGateway.get());
    }

    public app.doge.history.DogeTransactionFactory provideEosSettings() {
        return new app.doge.history.DogeTransactionFactory(keyChain.get(), dogeGateway.get());
    }

    public app.wallet.eth.EthTransactionSender provideBcCoin() {
        return ethTransactionSender.get();
    }

    public app.wallet.eth.token.EthTokenTransferPreparer provideTokenMeta() {
        return new app.wallet.eth.token.EthTokenTransferPreparer(new app.wallet.eth.RawTransactionSender(ethereumGateway.get()),
                new app.wallet.eth.NonceFetcher(ethereumGateway.get()), (app.wallets.repository.WalletsRepository) keyChain.get());
    }

    public app.eos.torvafen.TransferRepository provideTokenPrice() {
        return new app.eos.torvafen.TransferRepository(eosWalletDaoProvider.get(), generalGateway.get(), accountRepository.get(), appStorage.get(), eosApiService.get());
    }

    public app.bnb.send.BnbTransferSender provideGas() {
        return new app.bnb.send.BnbTransferSender(bnbGateway.get(), keyChain.get(), bnbApiServiceProvider.get());
    }

    public app.transfer.BtcTransferUseCase provideAppSettings() {
        return new app.transfer.BtcTransferUseCase(keyChain.get(), bitcoinGateway.get());
    }

    public app.brilenor.tx.build.BtcvTxFactory provideEosTransfer() {
        return new app.brilenor.tx.build.BtcvTxFactory(keyChain.get(), btcvGateway.get());
    }

    // --- exchange
    /** The exchange gateway (ExchangeRepository): the service's currencies, limits, quotes, orders and promo codes, and the stored exchanges. */
    public javax.inject.Provider<app.exchange.mapper.OrderApi> exchangeGatewayProvider;
    public javax.inject.Provider<app.exchange.mapper.OrderApi> exchangeRepositoryProvider;
    /** Each coin's send fee from its fee list or node (the exchange form's pay-in fee). */
    public app.wallet.usecase.WalletFeeCalculator provideWalletFeeCalculator() {
        return new app.wallet.usecase.WalletFeeCalculator(getCalculateBtcFee(), new app.bitcoin.send.BitcoinGatewayHolder(bitcoinGateway.get()),
                provideFeeSource(), feeRepositoryProvider.get(), providerBchFeeCalculator(), new app.doge.history.DogeService(dogeGateway.get()),
                provideDogeFeeCalculator(), new app.brilenor.tx.build.BtcvSendErrors(btcvGateway.get()), new app.bnb.send.BnbGatewayHolder(bnbGateway.get()),
                provideBtcvFeeCalculator(), calculateTonFeeUseCase(), schedulersProvider.get());
    }
    public void inject(app.exchange.wallets.WalletSearchPresenter presenter) {
    }

    public AnalyticsTracker provideAnalytics() {
        return analyticsTracker.get();
    }

    public ResourceProvider getResourceManager() {
        return resourceManagerProvider.get();
    }

    // --- buysell
    /** The support e-mail that the buy and sell transaction screens open (user id, app and device). */
    public app.transfer.SupportEmailIntentUseCase supportEmailIntentUseCase() {
        return new app.transfer.SupportEmailIntentUseCase(userIdSource.get(), appModule.application);
    }
    /** The withdraw screens' presenters keep these: the router (the app context) and the app's settings. */
    public javax.inject.Provider<android.content.Context> router;
    public javax.inject.Provider<app.ui.AppSettings> settings;
    /** The sell gateway (SellRepositoryImpl on the sell service's SellApi and the stored sells); the withdraw confirm step's name for it. */
    public javax.inject.Provider<app.exchange.history.ExchangeHistoryApi> sellGatewayProvider;
    public javax.inject.Provider<app.exchange.history.ExchangeHistoryApi> sellApiProvider;
    public javax.inject.Provider<app.exchange.history.ExchangeHistoryApi> getSellGatewayProvider() { return sellGatewayProvider; }
    /** The sell amount screen's presenter (app.wallet.sell.SellPresenter) reads these under its names. */
    public javax.inject.Provider<app.prefs.PrefsHolder> getPrefsHolderProvider() { return prefsHolderProvider; }
    public javax.inject.Provider<app.ui.SchedulerProvider> getSchedulerProvider() { return schedulerProvider; }
    public javax.inject.Provider<AnalyticsTracker> getAnalyticsProvider() { return analyticsProvider; }
    public javax.inject.Provider<app.ui.AppSettings> getSettingsProvider() { return settings; }
    public javax.inject.Provider<app.price.repository.WalletRepository> getPriceGatewayProvider() { return priceGatewayProvider; }
    public app.credential.UserIdSource provideGetUserIdUseCase() { return userIdSource.get(); }
    public app.asset.GetAssetsUseCase provideCurrencyUseCase() { return getAssetsUseCase.get(); }
    public app.eos.wallet.usecase.GetEosWalletsUseCase provideTransferUseCase() { return getEosWalletsUseCase.get(); }
    public app.wallet.usecase.WalletObserver provideWalletFetcher() { return walletObserver.get(); }
    public app.portfolio.fiat.CurrencyListSource provideSearchUseCase() { return currencyListSource.get(); }
    /** The withdraw currency list's presenter (app.currency.search) asks to be injected; it takes what it needs itself. */
    public void inject(app.currency.search.CurrencySearchPresenter presenter) {
    }
    /** The withdraw transaction screen's presenter (app.trade.sell): the stored sell by id. */
    public app.sell.usecase.GetSellOrderUseCase provideGetSellTransactionUseCase() { return new app.sell.usecase.GetSellOrderUseCase(sellGatewayProvider.get()); }
    /** The withdraw confirm step's presenter (app.sell.flow.SellOrderPresenter): the stored sell, the order's pay-in from each coin's sender and its checks. */
    public javax.inject.Provider<app.wallet.session.SessionProvider> sessionManagerProvider;
    public app.sell.usecase.GetSellOrderUseCase getSellTransactionUseCase() { return provideGetSellTransactionUseCase(); }
    public app.portfolio.fiat.BtcConverter btcConverter() { return new app.portfolio.fiat.BtcConverter(priceGatewayProvider.get()); }
    public app.wallet.usecase.WalletObserver observeWalletUseCase() { return walletObserver.get(); }
    public app.transfer.BtcTransferUseCase btcTransferUseCase() { return new app.transfer.BtcTransferUseCase(keyChain.get(), bitcoinGateway.get()); }
    public app.bitcoin.send.TransactionPusher getBalanceUseCase() { return new app.bitcoin.send.TransactionPusher(retrofit.get().create(app.btc.proxy.BtcProxyApi.class)); }
    public app.bitcoin.send.BitcoinAmountCalculator bitcoinAmountCalculator() { return new app.bitcoin.send.BitcoinAmountCalculator(bitcoinGateway.get()); }
    public app.wallet.eth.token.EthTokenTransferPreparer getTokenUseCase() {
        return new app.wallet.eth.token.EthTokenTransferPreparer(new app.wallet.eth.RawTransactionSender(ethereumGateway.get()), new app.wallet.eth.NonceFetcher(ethereumGateway.get()), (app.wallets.repository.WalletsRepository) keyChain.get());
    }
    public app.wallet.eth.EthTransactionSender getWalletUseCase() { return ethTransactionSender.get(); }
    public app.bitcoin.send.SendValidator validateBtcTxDataUseCase() { return new app.bitcoin.send.SendValidator(provideKeyUseCase(), walletSyncManager.get(), bitcoinGateway.get()); }
    public app.wallet.eth.SendValidator validateEthTxDataUseCase() { return provideSendValidator(); }
    public app.wallet.eth.token.TokenTransferUseCase validateEthTokenTxDataUseCase() { return provideTokenTransferUseCase(); }
    /** The withdraw processing step's presenter (app.trade.fee): the user id, the sell gateway under its name, the BTC fee. */
    public app.credential.UserIdSource provideUserIdUseCase() { return userIdSource.get(); }
    public javax.inject.Provider<app.exchange.history.ExchangeHistoryApi> gatewayProvider;
    public app.sell.usecase.GetSellOrderUseCase provideGetSellOrderUseCase() { return provideGetSellTransactionUseCase(); }
    public app.portfolio.fiat.BtcConverter provideBtcConverter() { return btcConverter(); }
    public app.bitcoin.send.BitcoinAmountCalculator provideBitcoinAmountCalculator() { return bitcoinAmountCalculator(); }
    /** The buy form's presenter (app.buy.paycard.BuyPresenter) reads these under its names: the buy service's API, the rates API, the prefs, the asset store. */
    public javax.inject.Provider<pay.api.PayApi> tradeApiProvider;
    public javax.inject.Provider<app.wallet.coinrates.api.CoinRatesApi> currencyApiProvider;
    public javax.inject.Provider<app.auth.prefs.PreferenceStore> walletGatewayProvider;
    public javax.inject.Provider<app.asset.repo.AssetRepository> walletStorageProvider;
    public app.feature.access.BuyAvailability getSessionUseCase() { return provideSessionUseCase(); }
    public app.portfolio.fiat.CurrencyListSource getFiatCurrenciesUseCase() { return createFiatCurrenciesUseCase(); }
    public app.wallet.eth.WalletAccountsCombiner getEthAccountsUseCase() { return provideEthGateway(); }
    public app.wallet.usecase.WalletObserver getObserveWalletUseCase() { return walletObserver.get(); }
    public app.bitcoin.send.BitcoinWalletCreator getBitcoinWalletCreator() { return createBtcWalletUseCase.get(); }

    // --- market
    public javax.inject.Provider<app.market.feed.MarketGateway> marketGatewayProvider;
    /** The market tab's rates block: the top rates and the watchlist, and their syncs, on the market gateway. */
    public void inject(app.market.rates.MarketRatesPresenter presenter) {
        app.market.feed.MarketGateway gateway = marketGateway.get();
        presenter.getMarketTopFiveRatesUseCase = new app.market.watchlist.MarketGatewayWrapper(gateway);
        presenter.syncMarketTopFiveRatesUseCase = new app.market.watchlist.GatewayHolder(gateway);
        presenter.getMarketTopFiveWatchlistUseCase = new app.market.watchlist.usecase.WatchlistGatewayHolder(gateway);
        presenter.syncMarketWatchlistUseCase = new app.market.watchlist.usecase.MarketWatchlistFactory(new app.market.watchlist.usecase.MarketWatchlistUseCase(gateway), gateway);
    }

    // --- eos
    /** The EOS repository: accounts, keys, resources and actions through the EOS proxy. */
    public javax.inject.Provider<app.eos.repository.TokenRepository> accountRepository;
    public javax.inject.Provider<app.eos.repository.TokenRepository> accountRepositoryProvider;
    public javax.inject.Provider<app.eos.api.EosApiService> eosRepositoryProvider;
    public javax.inject.Provider<app.eos.api.EosApiService> eosApiProvider;
    public javax.inject.Provider<app.wallet.account.AccountDependencies> dbHelperProvider;
    public javax.inject.Provider<app.wallet.core.data.source.preferences.AppPreferences> preferenceHelperProvider;
    public javax.inject.Provider<app.eos.account.dao.TransferRequestDao> eosWalletDaoProvider;
    /** The wallets' config sender, under the name that the EOS import reads. */
    public javax.inject.Provider<app.config.sync.ConfigLoader> settingsRepository;

    /** The EOS wallet's creation (import, new accounts): saves the key and account, takes EOS off the inactive wallets. */
    public app.eos.wallet.usecase.CreateEosWalletUseCase cacheStore() {
        return new app.eos.wallet.usecase.CreateEosWalletUseCase(accountRepository.get(),
                new app.inactivewallet.RemoveInactiveWalletByNameUseCase(inactiveWalletsRepository.get()),
                new app.inactivewallet.GetInactiveWalletsUseCase(inactiveWalletsRepository.get()), settingsRepository.get());
    }

    /** Deletes the EOS wallets and lists EOS again among the inactive wallets (logout, end of a key backup). */
    public app.eos.wallet.usecase.EnsureEosRootWalletUseCase provideEnsureEosRootWalletUseCase() {
        return new app.eos.wallet.usecase.EnsureEosRootWalletUseCase(accountRepository.get(), inactiveWalletsRepository.get(),
                settingsRepository.get());
    }

    // --- security
    public javax.inject.Provider<app.wallet.core.data.source.preferences.AppPreferences> generalGateway;
    public javax.inject.Provider<app.auth.prefs.PreferenceStore> preferenceStore;
    public javax.inject.Provider<app.device.security.SettingsStore> deviceGateway;
    public javax.inject.Provider<app.ui.SchedulerProvider> schedulers;
    public javax.inject.Provider<app.ui.AppSettings> appSettings;
    public javax.inject.Provider<app.lock.blur.BlurredBitmapSource> lockCache;
    public javax.inject.Provider<app.wallet.mnemonic.MnemonicProvider> mnemonicProvider;

    public app.device.lock.usecase.SetAuthorizedUseCase provideSetAuthorizedUseCase() {
        return new app.device.lock.usecase.SetAuthorizedUseCase(generalGateway.get(), generalGateway.get());
    }

    // --- settings
    public javax.inject.Provider<app.eos.wallet.usecase.GetEosWalletsUseCase> getEosWalletsUseCase;
    public javax.inject.Provider<app.portfolio.fiat.CurrencySource> currencySource;
    public javax.inject.Provider<sell.limit.GetSendDailyLimitUseCase> getSendDailyLimitUseCase;

    /** The about screen's: the base screen's objects, the stored rating and the support mail. */
    public javax.inject.Provider<app.auth.prefs.PreferenceStore> appRatingRepositoryProvider;
    public javax.inject.Provider<app.transfer.SupportEmailIntentUseCase> supportEmailIntentUseCase;

    public app.transfer.SupportEmailIntentUseCase provideSupportEmailIntentUseCase() {
        return supportEmailIntentUseCase.get();
    }

    /** The BCH address lists': the preferences and the wallet's key chain. */
    public javax.inject.Provider<app.auth.prefs.PreferenceStore> walletManagerProvider;
    public javax.inject.Provider<app.ton.api.TonWalletApi> bchNetworkProvider;

    /** The BTC, BTCV and DOGE address lists': the wallet's key chain and the BTC and DOGE stores (their wallets' last used index). */
    public javax.inject.Provider<app.wallet.core.data.repository.WalletsRepository> networkExecutorProvider;
    public javax.inject.Provider<app.wallet.btc.repository.WalletService> transactionRepositoryProvider;
    public javax.inject.Provider<app.ton.api.TonWalletApi> btcvEnvironment, walletService;
    public javax.inject.Provider<app.doge.wallet.repository.HistoryDataSource> getTransactionsUseCase;

    /** The addresses screen's: the event bus, the prefs, the lock option and the wallets' sync. */
    public javax.inject.Provider<app.device.lock.usecase.SessionUseCase> sessionUseCaseProvider;
    public javax.inject.Provider<app.domain.usecase.WalletSyncManager> walletUseCaseProvider;

    /** The fiat currency screen's (and the router of buysell's section): errors (the event bus), the price repository, its currency list. */
    public javax.inject.Provider<RxEventBus> errorHandler;
    public javax.inject.Provider<app.price.repository.WalletRepository> currencyRepository;

    public ResourceProvider createResourceManager() {
        return resourceGateway.get();
    }

    public app.portfolio.fiat.CurrencyListSource createFiatCurrenciesUseCase() {
        return new app.portfolio.fiat.CurrencyListSource(priceGatewayProvider.get());
    }

    /** The rate-us screen's: the prefs, the schedulers, the event bus. */
    public javax.inject.Provider<app.prefs.PrefsHolder> commonPrefsProvider;
    public javax.inject.Provider<RxEventBus> eventBusProvider;

    public SchedulerProvider provideSchedulers() {
        return schedulersProvider.get();
    }

    /** The notification settings': the buy gateway (BuyRepositoryImpl), the device's state, each flag's reader. */
    public javax.inject.Provider<app.buy.repository.WalletRepository> buyGatewayProvider;
    public javax.inject.Provider<app.device.security.SettingsStore> deviceStatusProvider;

    public app.feature.access.ExchangeAvailability provideLanguageUseCase() {
        return new app.feature.access.ExchangeAvailability(exchangeGatewayProvider.get(), deviceGateway.get());
    }

    public app.feature.access.BuyAvailability provideSessionUseCase() {
        return new app.feature.access.BuyAvailability(buyGatewayProvider.get(), deviceGateway.get());
    }

    /** The promo codes': the user's id, under which the exchange service checks a code. */
    public app.credential.UserIdSource provideRepository() {
        return userIdSource.get();
    }

    public app.prefs.PrefsHolder provideStorage() {
        return localStorage.get();
    }

    public RxEventBus errorHandler() {
        return errorHandlerProvider.get();
    }

    public RxEventBus getErrorHandler() {
        return errorHandlerProvider.get();
    }

    // --- ethtok: the ETH token, EOS token and XDC stores (WalletsUseCase's gateways)
    public javax.inject.Provider<app.ethereum.wallet.repository.WalletDatabase> ethTokenGateway;
    public javax.inject.Provider<app.eos.repository.ElbeVikService> eosTokensGateway;
    public javax.inject.Provider<app.wallet.xdc.mapping.XdcStore> xdcGateway;

    // --- dapp
    public javax.inject.Provider<app.signtransaction.message.SignMessageManager> signMessageManagerProvider;
    public javax.inject.Provider<app.ton.api.TonWalletApi> networkExecutor;
    public javax.inject.Provider<app.wallet.eth.EthWalletsLoader> ethWalletsLoader;

    public javax.inject.Provider<app.ethereum.wallet.repository.WalletApi> ethereumGateway;
    public javax.inject.Provider<app.wallet.eth.EthTransactionSender> ethTransactionSender;
    public javax.inject.Provider<app.data.dao.RateDao> coinRateDao;

    public app.wallet.eth.EthWalletsLoader provideAccountUseCase() {
        return ethWalletsLoader.get();
    }
    // --- utxo: the BCH, DOGE, BTCV and BTC amount screens and senders
    /** The event dispatcher that the BCH amount presenter keeps. */
    public RxEventBus dispatcher() {
        return rxEventBus.get();
    }

    /** BCH's wallet stream on the BCH store. */
    public app.bch.transaction.BchWalletUpdates provideNetworkUseCase() {
        return new app.bch.transaction.BchWalletUpdates(bchGateway.get());
    }

    /** BCH's send checks: address, amount, balance with the fee, a wallet being synced. */
    public app.bch.transaction.BchSendUseCase bchSendUseCase() {
        return new app.bch.transaction.BchSendUseCase(provideNetworkUseCase(), syncManagerProvider.get(), bchGateway.get());
    }

    /** BTCV's wallet stream on the BTCV store. */
    public app.brilenor.tx.build.VaultFetcher provideAddressUseCase() {
        return new app.brilenor.tx.build.VaultFetcher(btcvGateway.get());
    }

    /** The TON wallet stream of the TON amount screen. */
    public app.ton.transfer.WalletsObserver provideAnalyticsUseCase() {
        return new app.ton.transfer.WalletsObserver(tonGateway.get());
    }

    public app.ton.transfer.CalculateTonFeeUseCase provideCalculateTonFee() {
        return calculateTonFeeUseCase();
    }

    /** BTCV's send checks: address, amount, balance with the fee, a wallet being synced. */
    public app.brilenor.tx.build.BtcvSendUseCase provideBtcvSendUseCase() {
        return new app.brilenor.tx.build.BtcvSendUseCase(provideAddressUseCase(), syncManagerProvider.get(), btcvGateway.get());
    }

    /** DOGE's wallet stream on the DOGE store. */
    public app.doge.history.GetDogeWalletUseCase provideSignatureUseCase() {
        return new app.doge.history.GetDogeWalletUseCase(dogeGateway.get());
    }

    /** DOGE's send checks: address, amount, balance with the fee, a wallet being synced. */
    public app.doge.history.SendDogeUseCase provideSendDogeUseCase() {
        return new app.doge.history.SendDogeUseCase(provideSignatureUseCase(), syncManagerProvider.get(), dogeGateway.get());
    }

    // --- amounts: the TON and EOS amount screens
    public javax.inject.Provider<app.prefs.PrefsHolder> configProvider;
    public javax.inject.Provider<app.prefs.PrefsHolder> prefStorageProvider;
    public javax.inject.Provider<AnalyticsTracker> analyticsSenderProvider;

    public app.prefs.PrefsHolder provideSettingsStorage() {
        return prefsHolderProvider.get();
    }

    /** The TON send checks. */
    public app.ton.transfer.TonTransferValidator provideLockscreenUseCase() {
        return new app.ton.transfer.TonTransferValidator(syncManagerProvider.get());
    }

    /** The EOS accounts of the wallet's history, which the EOS amount screen suggests. */
    public app.eos.wallet.usecase.EosTransactionSearchUseCase provideRecoveryUseCase() {
        return new app.eos.wallet.usecase.EosTransactionSearchUseCase(accountRepository.get(), eosTokensGateway.get());
    }

    public app.eos.wallet.usecase.EosTransactionSearchUseCase eosTransactionSearchUseCase() {
        return provideRecoveryUseCase();
    }

    /** The EOS token stream of the EOS token amount screen. */
    public elbevik.transfer.GetElbeVikUseCase getElbeVikUseCase() {
        return provideBalanceUseCase();
    }

    // --- history: the wallet details screen's streams (WalletDetailsPresenter), the history lists' source
    public javax.inject.Provider<app.device.lock.usecase.SetAuthorizedUseCase> isAuthorized;
    /** Every coin's transactions with the buys, sells and exchanges, merged (TransactionHistoryRepository). */
    public javax.inject.Provider<app.history.TransactionSource> transactionSourceProvider;
    public javax.inject.Provider<app.history.TransactionSource> historyCacheProvider;
    /** The stake's recent activity (RecentActivityPresenter): the prefs and the analytics tracker, under its names. */
    public javax.inject.Provider<app.auth.prefs.PreferenceStore> preferenceStoreProvider;
    public javax.inject.Provider<AnalyticsTracker> eventsTrackerProvider;

    public app.prefs.PrefsHolder provideLocalStorageUseCase() {
        return localStorage.get();
    }

    public app.wallet.eth.TokenRenameHolder provideWalletListUseCase() {
        return new app.wallet.eth.TokenRenameHolder(ethereumGateway.get(), new app.wallet.eth.SendEthAccountsUseCase(ethereumGateway.get(),
                provideEthGateway(), userIdSource.get(), schedulersProvider.get()), sendConfigUseCase.get());
    }

    // --- home: the main wallet screen (MainWalletPresenter)
    /** Whether the wallet's phrase still wants a backup (its backup message and tutorial). */
    public app.backup.IsBackupNeededUseCase provideRatesUseCase() {
        return new app.backup.IsBackupNeededUseCase(preferencesProvider.get());
    }
}
