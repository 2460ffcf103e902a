/*
 * Builds the application's object graph by hand. The constructor fills every provider field, and
 * many are wrapped in single(), so each such object is made on its first get() and then shared.
 * Fields are filled section by section: a provider that needs a field set later reads it inside a
 * lambda, so the lookup waits until that lambda runs, while a field passed directly must already
 * be set. Many names are aliases of one provider and yield the same instance. The constructor also
 * makes the WalletSyncManager at build time and attaches its buy, promo, exchange and fiat hooks
 * and one sync function per wallet class.
 */
package app.wallet.core.di.component;

import android.app.Application;
import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.analytics.BranchAnalyticsTrackerProvider;
import app.di.AppComponent;
import app.di.LoggingInterceptorProvider;
import app.di.NetworkModule;
import app.di.OkHttpClientProvider;
import app.di.ProvidersModule;
import app.di.RetrofitProvider2;
import app.di.StorageModule;
import app.di.application.ApplicationContextProvider;
import app.di.application.ApplicationModule;
import app.di.application.ApplicationProvider;
import app.lock.blur.RenderScriptBlurrerFactory;
import app.ui.AppSettings;
import app.ui.RxEventBus;
import app.ui.coin.drawable.ResourceProvider;
import app.ui.coin.drawable.ResourceProviderFactory;

import com.google.firebase.analytics.FirebaseAnalytics;

import di.analytics.FirebaseAnalyticsProvider;
import di.network.NetworkClientProvider;
import di.wallet.WalletModule;

import javax.inject.Provider;

/**
 * The app's component: each provider of AppComponent is one of the factories of app.di (and of the
 * parts' packages), handed the modules and the providers it needs. Application-wide objects are made
 * once, on first use.
 */
public final class DaggerAppComponent extends AppComponent {

    /**
     * Read by the API service factories and gateways below. Each comes from the Builder, which
     * replaces a missing one with a new default, so none is null here.
     */
    public final StorageModule storageModule;
    public final NetworkModule networkModule;
    public final ProvidersModule providersModule;
    public final WalletModule walletModule;

    // --- start
    public final javax.inject.Provider<Application> applicationProvider;
    /**
     * The application context provider. routerProvider and navigatorProvider are assigned this
     * same object, so all three yield one context.
     */
    public final javax.inject.Provider<Context> contextProvider;
    /**
     * Made on first use from the application context; only BranchAnalyticsTrackerProvider receives
     * it.
     */
    public final javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    /**
     * Order matters. An assignment that passes a field's value, not a lambda reading it, captures
     * whatever the field holds at that moment, so that field must be set earlier in this
     * constructor. For example, bitcoinGateway is passed directly to transactionRepository after
     * it is built, while bchGateway, set further down, is reached as () -> bchGateway.get().
     */
    private DaggerAppComponent(Builder builder) {
        // build() throws before reaching here when no ApplicationModule was set, so appModule is
        // never null.
        this.appModule = builder.applicationModule;
        this.storageModule = builder.storageModule;
        this.networkModule = builder.networkModule;
        this.providersModule = builder.providersModule;
        this.walletModule = builder.walletModule;

        // --- start
        applicationProvider = single(new ApplicationProvider(appModule));
        contextProvider = single(new ApplicationContextProvider(appModule));
        firebaseAnalyticsProvider = single(new FirebaseAnalyticsProvider(contextProvider));
        // Both inputs are set just above, so they are passed as provider objects without lambdas.
        analyticsTracker = single(new BranchAnalyticsTrackerProvider(applicationProvider, firebaseAnalyticsProvider));
        resourceGateway = single(new ResourceProviderFactory(contextProvider));
        // AppSettings reads the context only when it is first requested; appStateProvider,
        // settingsProvider and settings later alias this provider.
        appSettings = single(() -> new AppSettings(contextProvider.get()));
        // One scheduler provider serves as both schedulers and schedulersProvider. Most gateways
        // below receive this object, so they share the scheduler it makes on first use.
        schedulersProvider = single(new NetworkClientProvider());
        schedulers = schedulersProvider;
        lockCache = single(new RenderScriptBlurrerFactory(appSettings, schedulersProvider));
        rxEventBus = single(RxEventBus::new);
        // preferenceStore is set further down, so it is reached through a lambda that reads the
        // field only when called.
        localStorage = single(new app.di.GeneralGatewayProvider(storageModule, () -> preferenceStore.get()));
        // The gson and interceptor providers are read on first use: the parts that own them set them below.
        okHttpClient = single(new OkHttpClientProvider(networkModule, () -> networkInterceptor.get(), single(new LoggingInterceptorProvider(networkModule))));
        // okHttpClient and retrofit are single providers, so every API service factory below
        // builds on one client and one Retrofit instance.
        retrofit = single(new RetrofitProvider2(networkModule, () -> gsonProvider.get(), okHttpClient));
        // From here on, many lines are plain aliases: the field gets the very provider object
        // named, so, for example, errorHandlerProvider, errorHandler, notifications and rxEventBus
        // all return the same bus.
        prefsHolderProvider = localStorage;
        routerProvider = contextProvider;
        resourceManagerProvider = resourceGateway;
        analyticsProvider = analyticsTracker;
        errorHandlerProvider = rxEventBus;

        // --- start: the network core's gson and interceptor; the application's, launcher's and base screens' objects
        gsonProvider = single(new app.di.GsonProvider2(networkModule));
        // The database is reached through a lambda because lumiDatabase is set in the data section
        // below. backupDao() is called only when that lambda runs.
        credentialGateway = single(new app.credential.repository.CredentialRepositoryProvider(() -> lumiDatabase.get().backupDao(), schedulersProvider));
        // The credential holder's own factory reads credentialGateway lazily. This interceptor is
        // the one okHttpClient picked up through its lambda above.
        networkInterceptor = single(new app.di.ContextInterceptorProvider(networkModule, contextProvider,
                single(new app.credential.CredentialHolderFactory(() -> credentialGateway.get()))));
        // generalGateway is set in the data section, so it too is read through a lambda. The API
        // service factory here gets the shared retrofit provider directly.
        preferenceStore = single(new app.auth.prefs.PreferenceStoreImplFactory(() -> generalGateway.get(),
                single(new app.di.CommonApiServiceFactory(networkModule, retrofit)), schedulersProvider));
        generalGatewayProvider = preferenceStore;
        deviceGateway = single(new app.device.security.SettingsStoreFactory(() -> contextProvider.get()));
        eosApiService = single(new app.di.EosApiServiceFactory(networkModule, retrofit));
        profileGateway = single(new app.profile.ProfileRepositoryImpl_Factory(() -> lumiDatabase.get().settingsDao(), schedulersProvider));
        // Uses the single credential repository, which cacheStore, cacheProvider and
        // cacheStoreProvider also return.
        userIdSource = single(() -> new app.credential.UserIdSource(credentialGateway.get()));
        // Not wrapped in single(); it forwards each call to generalGateway, which is single, so
        // the same preferences object comes back each time.
        preferencesProvider = () -> generalGateway.get();
        promptPreferencesProvider = preferencesProvider;
        cacheStore = credentialGateway;
        resourceGatewayProvider = resourceGateway;
        // Builds the three repositories together on first use, all reading DAOs from the one
        // database instance. dbHelperProvider and appStorageProvider later alias this provider.
        appStorage = single(() -> new app.wallet.account.AccountDependencies(
                new app.eos.wallet.EosWalletRepository(lumiDatabase.get().eosKeyDao(), generalGateway.get()),
                new app.coin.rate.CoinRateRepository(lumiDatabase.get().ledgerDao()),
                new app.wallet.session.SessionRepository(lumiDatabase.get().backupDao(), lumiDatabase.get().settingsDao())));
        // the launcher's wallet creators: the key chain, the ETH and BTC stores, the config sender
        keyChain = single(() -> new app.wallet.address2.WalletAddressProvider(appStorage.get(), preferenceStore.get(), contextProvider.get()));
        // A local provider shared by configRepository and ethereumGateway. limitRepository and the
        // exchange gateway each wrap a ConfigApiServiceFactory of their own.
        javax.inject.Provider<app.wallet.api.WalletApi> configApi = single(new app.di.ConfigApiServiceFactory(networkModule, retrofit));
        configRepository = single(new app.config.repository.ConfigRepositoryProvider(configApi, schedulersProvider));
        // Each DAO is fetched lazily. The ETH API service here is a separate single from the one
        // that ethTokenGateway builds with the same factory class.
        ethereumGateway = single(new app.ethereum.wallet.repository.WalletApiFactory(() -> lumiDatabase.get().backupDao(),
                () -> lumiDatabase.get().walletDao(), () -> lumiDatabase.get().transactionDao(), single(new app.di.EthApiServiceFactory(networkModule, retrofit)),
                () -> lumiDatabase.get().ledgerDao(), () -> lumiDatabase.get().priceDao(), () -> lumiDatabase.get().ethAccountDao(), configApi, schedulersProvider));
        // The BTC gateway. transactionRepository, transactionRepositoryProvider, the remover, the
        // aggregator and the BtcWallet sync all reach this one instance.
        bitcoinGateway = single(new app.wallet.btc.repository.WalletServiceProvider(() -> lumiDatabase.get().backupDao(),
                () -> lumiDatabase.get().stakeHistoryDao(), () -> lumiDatabase.get().stakeDao(), single(new app.di.BtcApiServiceFactory(networkModule, retrofit)),
                () -> lumiDatabase.get().ledgerDao(), () -> lumiDatabase.get().priceDao(), schedulersProvider));
        // walletsUseCase is set further down, so the loader receives a lambda that reads it only
        // when called, not the built use case.
        sendConfigUseCase = single(() -> new app.config.sync.ConfigLoader(configRepository.get(), userIdSource.get(), () -> walletsUseCase.get(), preferenceStore.get()));
        // The first get() also builds the ETH gateway, the key chain and the config loader, each
        // once.
        createEthWalletUseCase = single(() -> new app.wallet.eth.WalletCreator(ethereumGateway.get(), keyChain.get(), sendConfigUseCase.get(), schedulersProvider.get()));
        createBtcWalletUseCase = single(() -> new app.bitcoin.send.BitcoinWalletCreator(bitcoinGateway.get(), sendConfigUseCase.get()));

        // --- data
        generalGateway = single(new app.wallet.core.data.source.preferences.AppPreferencesFactory(contextProvider));
        // cipherProvider is also exposed as keyStoreProvider. The database factory gets it and
        // generalGateway directly, since both are already set.
        cipherProvider = single(new app.crypto.CipherProviderFactory(contextProvider));
        // The one database. Every lambda in this class of the form lumiDatabase.get().someDao()
        // makes it on its first call.
        lumiDatabase = single(new app.database.LumiDatabaseFactory(contextProvider, cipherProvider, generalGateway));

        // --- chains
        keyStoreProvider = cipherProvider;
        // Not single: each get() asks the context for the connectivity service again.
        networkMonitorProvider = () -> (android.net.ConnectivityManager) contextProvider.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Not single: each get() returns a new US-locale NumberFormat, so callers never share one
        // formatter.
        cryptoFormatterProvider = () -> java.text.NumberFormat.getNumberInstance(java.util.Locale.US);
        // The Doge gateway. balanceRepository and getTransactionsUseCase forward to this same
        // instance.
        dogeGateway = single(new app.doge.wallet.repository.HistoryDataSourceProvider(() -> lumiDatabase.get().backupDao(), () -> lumiDatabase.get().accountDao(),
                () -> lumiDatabase.get().addressBookDao(), single(new app.di.DogeApiServiceFactory(networkModule, retrofit)),
                () -> lumiDatabase.get().ledgerDao(), () -> lumiDatabase.get().priceDao(), schedulersProvider));
        // The BNB gateway, also reached through tokenRepository.
        bnbGateway = single(new app.bnb.wallet.repository.ExchangeApiFactory(() -> lumiDatabase.get().backupDao(), () -> lumiDatabase.get().limitHistoryDao(),
                () -> lumiDatabase.get().limitDao(), single(new app.di.BnbApiServiceFactory(networkModule, retrofit)),
                () -> lumiDatabase.get().ledgerDao(), () -> lumiDatabase.get().priceDao(), schedulersProvider));
        // The TON gateway. keyChain is passed as a lambda, and statsApiProvider and
        // notificationRepository reach this same instance.
        tonGateway = single(new app.ton.briverix.repository.EverStoreFactory(() -> lumiDatabase.get().backupDao(),
                () -> lumiDatabase.get().favoriteDao(), () -> lumiDatabase.get().contactDao(), () -> lumiDatabase.get().ledgerDao(),
                () -> lumiDatabase.get().priceDao(), schedulersProvider, single(new app.di.TonApiServiceProvider(networkModule, retrofit)),
                () -> keyChain.get(), () -> lumiDatabase.get().historyDao(), () -> lumiDatabase.get().logDao()));
        statsApiProvider = tonGateway;

        // --- wallets
        schedulerProvider = schedulersProvider;
        cacheProvider = credentialGateway;
        prefsHolder = localStorage;
        appStorageProvider = appStorage;
        // A method reference: each get() calls provideSetAuthorizedUseCase again. isAuthorized
        // later points to this same reference.
        lockStoreProvider = this::provideSetAuthorizedUseCase;
        // Each get() reads credentialRepository from the shared appStorage object;
        // sessionManagerProvider forwards here.
        sessionProvider = () -> appStorage.get().credentialRepository;
        networkCheckerProvider = deviceGateway;
        // Fiat prices. Many fields forward to this one provider, among them priceRepository,
        // currencyRepository and the price gateway of the wallet syncs below.
        priceGatewayProvider = single(new app.price.repository.FiatBalanceMapperFactory(() -> lumiDatabase.get().settingsDao(),
                () -> retrofit.get().create(app.wallet.coinrates.api.CoinRatesApi.class), () -> lumiDatabase.get().priceDao(),
                () -> lumiDatabase.get().ledgerDao(), schedulersProvider));
        // Each lambda builds a new wrapper around a gateway on every call, but the gateways
        // themselves are single. Targets set later, such as bchGateway, btcvGateway,
        // ethTokenGateway and xdcGateway, are read only when a wrapper is asked for.
        walletsUseCase = single(new app.wallet.usecase.WalletSyncFactory(() -> new app.bitcoin.send.GetBtcWalletsUseCase(bitcoinGateway.get()),
                () -> ethWalletsLoader.get(), () -> ethTokenGateway.get(), () -> getEosWalletsUseCase.get(), () -> new elbevik.transfer.ElbeVikHolderB(eosTokensGateway.get()),
                () -> new app.bch.transaction.BchWalletUpdates(bchGateway.get()), () -> new app.inactivewallet.GetInactiveWalletsUseCase(inactiveWalletsRepository.get()),
                () -> new app.doge.history.GetDogeWalletUseCase(dogeGateway.get()), () -> new app.brilenor.tx.build.BitcoinVaultHolder(btcvGateway.get()),
                () -> new app.bnb.send.BnbWalletStream(bnbGateway.get()), () -> new app.ton.transfer.WalletsObserver(tonGateway.get()),
                () -> new app.transfer.validation.XdcWalletStreamProvider(xdcGateway.get())));

        // the wallet list: the coins' stores (those of the chains parts as they are wired), promo cards, the skeleton flag
        transactionRepository = bitcoinGateway;
        walletRepository = ethereumGateway;
        // Lambdas rather than aliases, because bchGateway and most targets below are set in later
        // sections. Each get() returns the target's single instance.
        dappRepository = () -> bchGateway.get();
        balanceRepository = () -> dogeGateway.get();
        eosGateway = () -> inactiveWalletsRepository.get();
        cryptoRepository = () -> ethTokenGateway.get();
        tokenRepository = () -> bnbGateway.get();
        contactRepository = () -> btcvGateway.get();
        xinFinGateway = () -> xdcGateway.get();
        elbeVikGateway = () -> eosTokensGateway.get();
        notificationRepository = () -> statsApiProvider.get();
        // the main screen's presenter (app.main.core.WalletsPresenter): its config sync's stores and loaders
        getAssetsUseCase = single(() -> new app.asset.GetAssetsUseCase(new app.asset.WalletsAssetsUseCase(),
                (app.asset.repo.AssetRepository) new app.asset.repo.AssetRepositoryFactory(single(new app.di.AssetsApiServiceProvider(networkModule, retrofit)), schedulersProvider,
                        () -> lumiDatabase.get().deviceDao(), () -> lumiDatabase.get().settingsDao()).get()));
        // On first use this builds the ETH and BTC creators and wrappers over most gateways. The
        // wrappers are made once, inside this single instance.
        walletSendService = single(() -> new app.wallet.usecase.WalletSendService(createEthWalletUseCase.get(), ethTokenGateway.get(), bchGateway.get(),
                accountRepository.get(), eosTokensGateway.get(), inactiveWalletsRepository.get(), sendConfigUseCase.get(), dogeGateway.get(),
                createBtcWalletUseCase.get(), new app.brilenor.tx.build.BtcvFeeService(btcvGateway.get(), sendConfigUseCase.get()),
                new app.bnb.send.BnbWalletCreator(bnbGateway.get(), keyChain.get(), sendConfigUseCase.get()),
                new app.ton.transfer.WalletLoader(keyChain.get(), tonGateway.get()), new app.transfer.validation.XdcWalletLoader(keyChain.get(), xdcGateway.get())));
        // Not single: each get() makes a new CurrencyListSource over the shared price gateway.
        // fiatRatesLoader below works the same way.
        currencyListSource = () -> new app.portfolio.fiat.CurrencyListSource(priceGatewayProvider.get());
        priceRepository = priceGatewayProvider;
        sendDependencies = single(() -> new app.wallet.usecase.SendDependencies(bitcoinGateway.get(), ethereumGateway.get(), bchGateway.get(),
                accountRepository.get(), ethTokenGateway.get(), eosTokensGateway.get(), sendConfigUseCase.get(), dogeGateway.get(), tonGateway.get()));
        // Not single: each get() makes a new WalletObserver, all sharing the one walletAggregator.
        walletObserver = () -> new app.wallet.usecase.WalletObserver(walletAggregator.get());
        fiatRatesLoader = () -> new app.portfolio.fiat.FiatRatesLoader(priceGatewayProvider.get());
        // the wallets of a key (the main screen's presenter, the remover)
        walletAggregator = single(() -> new app.wallet.usecase.WalletAggregator(bitcoinGateway.get(), new app.wallet.eth.EthWalletsLoader(ethereumGateway.get()),
                new app.wallet.eth.token.TokenGatewayBridge(ethTokenGateway.get()), new app.eos.wallet.usecase.GetEosWalletsUseCase(accountRepository.get()),
                new elbevik.transfer.ElbeVikHolderB(eosTokensGateway.get()), bchGateway.get(), new app.inactivewallet.GetInactiveWalletsUseCase(inactiveWalletsRepository.get()),
                new app.doge.history.GetDogeWalletUseCase(dogeGateway.get()), new app.brilenor.tx.build.BitcoinVaultHolder(btcvGateway.get()),
                new app.bnb.send.BnbWalletStream(bnbGateway.get()), new app.ton.transfer.WalletsObserver(tonGateway.get()),
                new app.transfer.validation.XdcWalletStreamProvider(xdcGateway.get())));
        // The remover receives the aggregator and most gateways as built instances, so its first
        // get() builds all of them.
        walletRemover = single(() -> new app.wallet.usecase.WalletRemover(sendConfigUseCase.get(),
                new app.wallet.eth.token.EthTokenSendConfigDeps(ethTokenGateway.get(), sendConfigUseCase.get()),
                new elbevik.transfer.EosBalanceDependencies(eosTokensGateway.get(), sendConfigUseCase.get()),
                new app.inactivewallet.RemoveInactiveWalletByNameUseCase(inactiveWalletsRepository.get()),
                new app.eos.wallet.usecase.SetEosWalletUseCase(accountRepository.get(), eosTokensGateway.get(), sendConfigUseCase.get()),
                bitcoinGateway.get(), bchGateway.get(), ethereumGateway.get(), dogeGateway.get(),
                new app.wallet.eth.SendConfigHolder(ethereumGateway.get(), sendConfigUseCase.get()), walletAggregator.get(),
                btcvGateway.get(), bnbGateway.get(), tonGateway.get(), xdcGateway.get()));
        // Retrofit's create() runs inside a lambda, so the PromoApi is made only when the factory
        // calls it. promoGateway aliases this provider and feeds the promo sync below.
        promoGatewayProvider = single(new app.promo.PromoRepositoryImpl_Factory(() -> lumiDatabase.get().settingsDao(),
                () -> retrofit.get().create(app.wallet.promo.api.PromoApi.class), () -> lumiDatabase.get().userDao(), schedulersProvider));
        promoGateway = promoGatewayProvider;
        // FlagStore is made once and also reached as flagSource.
        walletsCacheProvider = single(app.history.FlagStore::new);
        flagSource = walletsCacheProvider;

        // --- send
        walletSyncManager = single(app.domain.usecase.WalletSyncManager::new);
        // All of these names return the one WalletSyncManager that the constructor configures
        // below.
        syncManager = walletSyncManager;
        walletSyncManagerProvider = walletSyncManager;
        syncManagerProvider = walletSyncManager;
        resourceProviderProvider = resourceGateway;
        analyticsTrackerProvider = analyticsTracker;
        settingsRepositoryProvider = resourceGateway;
        // Not single: each get() makes a new BchFeeGatewayHolder over the single BCH gateway.
        feeRepositoryProvider = () -> new app.bch.transaction.BchFeeGatewayHolder(bchGateway.get());
        fiatRepositoryProvider = analyticsTracker;
        storeProvider = preferenceStore;
        loggerProvider = analyticsTracker;
        storage = localStorage;
        remoteConfig = () -> configRepository.get();
        errorTracker = analyticsTracker;
        // Each get() returns AndroidSchedulers.mainThread(), RxAndroid's main-thread scheduler.
        mainSchedulerProvider = io.reactivex.android.schedulers.AndroidSchedulers::mainThread;
        gasSourceProvider = () -> ethereumGateway.get();
        priceSourceProvider = () -> priceGatewayProvider.get();
        // Calls provideSettingsUseCase on every get().
        settingsUseCaseProvider = () -> provideSettingsUseCase();
        syncUseCaseProvider = walletSyncManager;
        appResourcesProvider = resourceGateway;
        settingsStoreProvider = deviceGateway;
        // The same single OkHttpClient provider, so callers share one client.
        networkGatewayProvider = okHttpClient;
        cacheStoreProvider = credentialGateway;
        prefsProvider = localStorage;
        appStateProvider = appSettings;
        fiatRatesProvider = () -> priceGatewayProvider.get();
        resourcesProvider = resourceGateway;
        ratesRepositoryProvider = () -> priceGatewayProvider.get();
        storageProvider = () -> localStorage.get();
        userRepositoryProvider = profileGateway;
        walletRepositoryProvider = () -> priceGatewayProvider.get();
        // The notification and backup DAOs are read lazily from the shared database;
        // limitsGatewayProvider and limitStoreProvider forward here.
        limitRepository = single(new app.limit.remote.LimitRepositoryFactory(() -> lumiDatabase.get().notificationDao(),
                single(new app.di.ConfigApiServiceFactory(networkModule, retrofit)), () -> lumiDatabase.get().backupDao(), schedulersProvider));
        configLoader = sendConfigUseCase;
        limitsGatewayProvider = () -> limitRepository.get();
        ratesGatewayProvider = () -> priceGatewayProvider.get();
        settingsProvider = appSettings;
        analytics = analyticsTracker;
        analyticsRecorderProvider = analyticsTracker;
        transactionHelperProvider = walletSyncManager;
        walletProvider = walletSyncManager;
        navigatorProvider = contextProvider;
        notifications = rxEventBus;
        scheduler = schedulersProvider;

        // --- confirm
        bchApiServiceProvider = single(new app.di.BchApiServiceProvider(networkModule, retrofit));
        // API service providers for the confirm screens. Each is a new single, separate from the
        // ones the gateways build with the same factory classes.
        dogeApiServiceProvider = single(new app.di.DogeApiServiceFactory(networkModule, retrofit));
        btcvApiServiceProvider = single(new app.di.BtcvApiServiceFactory(networkModule, retrofit));
        bnbApiServiceProvider = single(new app.di.BnbApiServiceFactory(networkModule, retrofit));
        limitStoreProvider = () -> limitRepository.get();
        walletLimitProvider = () -> priceGatewayProvider.get();

        // --- bchbtcv: the BCH and BTCV stores
        bchGateway = single(new app.bch.wallet.repository.BchWalletRepositoryFactory(() -> lumiDatabase.get().backupDao(),
                () -> lumiDatabase.get().tokenMetaDao(), () -> lumiDatabase.get().sessionDao(), single(new app.di.BchApiServiceProvider(networkModule, retrofit)),
                () -> lumiDatabase.get().ledgerDao(), () -> lumiDatabase.get().priceDao(), schedulersProvider));
        // The BTCV gateway. Its sync below, contactRepository and the BitcoinVaultHolder wrappers
        // all reach this instance.
        btcvGateway = single(new app.wallet.btcv.data.WalletDataSourceProvider(() -> lumiDatabase.get().backupDao(),
                () -> lumiDatabase.get().voteHistoryDao(), () -> lumiDatabase.get().voteDao(), single(new app.di.BtcvApiServiceFactory(networkModule, retrofit)),
                () -> lumiDatabase.get().ledgerDao(), () -> lumiDatabase.get().priceDao(), schedulersProvider));

        // --- exchange
        exchangeGatewayProvider = single(new app.exchange.mapper.OrderApiFactory(() -> lumiDatabase.get().backupDao(), () -> lumiDatabase.get().networkDao(),
                single(new app.di.ExchangeApiServiceFactory(networkModule, retrofit)),
                single(new app.asset.repo.AssetRepositoryFactory(single(new app.di.AssetsApiServiceProvider(networkModule, retrofit)), schedulersProvider,
                        () -> lumiDatabase.get().deviceDao(), () -> lumiDatabase.get().settingsDao())),
                () -> generalGateway.get(), single(new app.di.ConfigApiServiceFactory(networkModule, retrofit)), () -> lumiDatabase.get().cacheDao(), schedulersProvider));
        exchangeRepositoryProvider = exchangeGatewayProvider;

        // --- buysell
        router = routerProvider;
        settings = appSettings;
        // The sell gateway. sellApiProvider and gatewayProvider alias it, and the history's
        // GetSellUseCase reads it.
        sellGatewayProvider = single(new app.exchange.history.ExchangeRepositoryFactory(() -> lumiDatabase.get().priceDao(), () -> lumiDatabase.get().ledgerDao(),
                () -> lumiDatabase.get().backupDao(), () -> lumiDatabase.get().cacheSettingDao(), single(new app.di.SellApiServiceProvider(networkModule, retrofit)), schedulersProvider));
        sellApiProvider = sellGatewayProvider;
        gatewayProvider = sellGatewayProvider;
        sessionManagerProvider = () -> sessionProvider.get();
        // Makes a buy API service of its own, separate from the one buyGatewayProvider builds.
        tradeApiProvider = single(new app.di.BuyApiServiceProvider(networkModule, retrofit));
        // Not single: every get() asks Retrofit to create a new CoinRatesApi proxy.
        currencyApiProvider = () -> retrofit.get().create(app.wallet.coinrates.api.CoinRatesApi.class);
        walletGatewayProvider = generalGatewayProvider;
        // The asset repository for the buy wallets; the buy sync below reaches it through
        // GetBuyWalletsUseCase.
        walletStorageProvider = single(new app.asset.repo.AssetRepositoryFactory(single(new app.di.AssetsApiServiceProvider(networkModule, retrofit)), schedulersProvider,
                () -> lumiDatabase.get().deviceDao(), () -> lumiDatabase.get().settingsDao()));
        // the buy sync: the service's orders for the user's id, kept as the app's buys (and the buyable coins' names)
        walletSyncManager.get().setBuySync(io.reactivex.Completable.defer(() -> userIdSource.get().observeUserId().flatMapCompletable(
                new app.buy.wallet.LoadBuyData<>(new app.buy.wallet.BuyDependencies(buyGatewayProvider.get(), userIdSource.get(),
                        new app.buy.wallet.BuyEventsHolder(buyGatewayProvider.get()),
                        new app.buy.wallet.GetBuyWalletsUseCase(buyGatewayProvider.get(), walletStorageProvider.get()))))));

        // --- market
        marketGateway = single(() -> new app.market.feed.MarketGatewayProvider(
                () -> retrofit.get().create(app.wallet.api.WalletApi.class), () -> retrofit.get().create(app.wallet.coinrates.api.CoinRatesApi.class),
                () -> retrofit.get().create(app.wallet.promo.api.PromoApi.class), () -> retrofit.get().create(app.wallet.settings.SettingsApi.class),
                () -> lumiDatabase.get().priceDao(), () -> lumiDatabase.get().syncDao(), () -> lumiDatabase.get().newsDao(),
                () -> lumiDatabase.get().statusDao(), () -> lumiDatabase.get().pendingDao(), () -> lumiDatabase.get().backupDao(),
                () -> lumiDatabase.get().proposalVoteDao(), () -> lumiDatabase.get().cacheDao(), schedulersProvider).get());
        marketGatewayProvider = marketGateway;

        // --- eos
        accountRepository = single(new app.eos.repository.ElbeVikStoreFactory(() -> lumiDatabase.get().assetDao(), () -> lumiDatabase.get().eosAccountDao(),
                eosApiService, () -> lumiDatabase.get().ledgerDao(), () -> lumiDatabase.get().priceDao(), schedulersProvider,
                () -> lumiDatabase.get().eosKeyDao(), () -> lumiDatabase.get().settingsDao(), () -> lumiDatabase.get().backupDao()));
        // accountRepository is set here, before the history section passes it directly to
        // WalletGatewaysProvider.
        accountRepositoryProvider = accountRepository;
        eosRepositoryProvider = eosApiService;
        eosApiProvider = eosApiService;
        dbHelperProvider = appStorage;
        preferenceHelperProvider = () -> generalGateway.get();
        eosWalletDaoProvider = () -> lumiDatabase.get().eosKeyDao();
        settingsRepository = sendConfigUseCase;
        // Assigned only while the field is still null, so a value it already holds is kept. The
        // earlier lambdas read the field when called, so they see whichever value is there then.
        if (inactiveWalletsRepository == null) inactiveWalletsRepository = single(new app.wallet.inactive.InactiveWalletRepositoryFactory(
                () -> lumiDatabase.get().backupDao(), () -> lumiDatabase.get().marketDao(), schedulersProvider));

        // --- security
        mnemonicProvider = single(() -> new app.wallet.mnemonic.MnemonicProvider(credentialGateway.get()));

        // --- settings
        getEosWalletsUseCase = single(() -> new app.eos.wallet.usecase.GetEosWalletsUseCase(accountRepository.get()));
        currencySource = single(() -> new app.portfolio.fiat.CurrencySource(priceGatewayProvider.get()));
        getSendDailyLimitUseCase = single(() -> new sell.limit.GetSendDailyLimitUseCase(limitRepository.get()));
        appRatingRepositoryProvider = preferenceStore;
        walletManagerProvider = preferenceStore;
        bchNetworkProvider = () -> keyChain.get();
        // On each get(), casts the single key-chain object to WalletsRepository.
        networkExecutorProvider = () -> (app.wallet.core.data.repository.WalletsRepository) keyChain.get();
        transactionRepositoryProvider = bitcoinGateway;
        // btcvEnvironment, walletService, networkExecutor and bchNetworkProvider all lead to the
        // same key-chain object.
        btcvEnvironment = keyChain;
        walletService = keyChain;
        getTransactionsUseCase = () -> dogeGateway.get();
        notificationUseCaseProvider = rxEventBus;
        // Not single: each get() makes a new SessionUseCase over the shared preference store.
        sessionUseCaseProvider = () -> new app.device.lock.usecase.SessionUseCase(preferenceStore.get());
        walletUseCaseProvider = walletSyncManager;
        // Not single: each get() builds a new intent use case from the user id source and the
        // context.
        supportEmailIntentUseCase = () -> new app.transfer.SupportEmailIntentUseCase(userIdSource.get(), contextProvider.get());
        errorHandler = rxEventBus;
        currencyRepository = priceGatewayProvider;
        commonPrefsProvider = localStorage;
        eventBusProvider = rxEventBus;
        // Set after the buy sync that uses it. That sync's Completable.defer reads the field only
        // on subscription.
        buyGatewayProvider = single(new app.buy.repository.WalletRepositoryProvider(() -> lumiDatabase.get().priceDao(), () -> lumiDatabase.get().backupDao(),
                () -> lumiDatabase.get().proposalDao(), single(new app.di.BuyApiServiceProvider(networkModule, retrofit)), () -> lumiDatabase.get().proposalVoteDao(),
                () -> generalGateway.get(), schedulersProvider));
        deviceStatusProvider = deviceGateway;

        // --- ethtok
        ethTokenGateway = single(new app.ethereum.wallet.repository.WalletStoreFactory(() -> lumiDatabase.get().settingsDao(),
                () -> lumiDatabase.get().backupDao(), () -> lumiDatabase.get().tokenDao(), () -> lumiDatabase.get().walletDao(),
                () -> lumiDatabase.get().transferDao(), () -> lumiDatabase.get().ledgerDao(), () -> lumiDatabase.get().priceDao(),
                single(new app.di.EthApiServiceFactory(networkModule, retrofit)), schedulersProvider));
        // The EOS token gateway. Its EosApiHolder is built on each call of its lambda, around the
        // single eosApiService.
        eosTokensGateway = single(new app.eos.repository.ElbeVikRepositoryFactory(() -> lumiDatabase.get().balanceDao(),
                () -> lumiDatabase.get().bnbTransactionDao(), () -> new app.eos.api.EosApiHolder(eosApiService.get()), () -> lumiDatabase.get().ledgerDao(),
                () -> lumiDatabase.get().priceDao(), () -> lumiDatabase.get().eosKeyDao(), () -> lumiDatabase.get().assetDao(), schedulersProvider));
        // The XDC gateway, read by XdcWalletLoader, the wallet stream wrappers and the XDC sync.
        xdcGateway = single(new app.wallet.xdc.mapping.XdcStoreFactory(() -> lumiDatabase.get().backupDao(), schedulersProvider,
                () -> lumiDatabase.get().bookmarkDao(), () -> lumiDatabase.get().ledgerDao(), () -> lumiDatabase.get().priceDao(),
                single(new app.di.XdcApiServiceProvider(networkModule, retrofit)), () -> lumiDatabase.get().walletsDao()));

        // --- amounts
        configProvider = prefsHolderProvider;
        prefStorageProvider = prefsHolderProvider;
        analyticsSenderProvider = analyticsTracker;

        // --- dapp
        signMessageManagerProvider = single(new app.di.DefaultAdapterProvider(providersModule));
        // The key chain again. ethTransactionSender gets it together with a nonce fetcher and a
        // raw sender over the ETH gateway.
        networkExecutor = keyChain;
        // A shared ETH wallets loader, read by walletsUseCase and by the user ETH wallet source
        // below.
        ethWalletsLoader = single(() -> new app.wallet.eth.EthWalletsLoader(ethereumGateway.get()));
        ethTransactionSender = single(() -> new app.wallet.eth.EthTransactionSender(networkExecutor.get(),
                new app.wallet.eth.NonceFetcher(ethereumGateway.get()), new app.wallet.eth.RawTransactionSender(ethereumGateway.get())));
        // Caches the ledger DAO returned on the first call.
        coinRateDao = single(() -> lumiDatabase.get().ledgerDao());

        // --- addwallets: the promo cards that a sync request with the promo flag refreshes: the back end's cards merged
        // with the stored ones (those hidden stay hidden, one of the others selected), then stored
        walletSyncManager.get().promoSync = () -> io.reactivex.Single.zip(promoGateway.get().observePromos().firstOrError(),
                promoGateway.get().fetchPromos(false, 0, 100), new app.promo.card.CardListMerger<>(new app.promo.card.PromoCardStore(promoGateway.get())))
                .flatMapCompletable(new app.promo.card.CardSaver<>(new app.promo.card.PromoCardStore(promoGateway.get())))
                .toSingleDefault((Object) app.wallet.result.ActionResult.Finished.INSTANCE)
                .onErrorResumeNext(app.promo.card.ErrorResultMapper.INSTANCE);

        // --- history
        isAuthorized = lockStoreProvider;
        // Gives the history one bundle of the eleven gateways, all set earlier and passed
        // directly. The buy, sell and exchange use cases are built anew on each call of their
        // lambdas.
        transactionSourceProvider = single(new app.history.TransactionRepositoryFactory(single(new app.wallet.usecase.WalletGatewaysProvider(
                bitcoinGateway, ethereumGateway, ethTokenGateway, accountRepository, eosTokensGateway, bchGateway, dogeGateway, btcvGateway,
                bnbGateway, tonGateway, xdcGateway)), () -> new app.buy.wallet.BuyGatewayHolder(buyGatewayProvider.get()),
                () -> new app.sell.usecase.GetSellUseCase(sellGatewayProvider.get()),
                () -> new app.exchange.transactions.GetExchangeTransactionsUseCase(exchangeGatewayProvider.get()), schedulersProvider));
        historyCacheProvider = transactionSourceProvider;
        preferenceStoreProvider = preferenceStore;
        eventsTrackerProvider = analyticsTracker;
        // what a sync request's exchange, fiat, push and push-addresses flags run with
        walletSyncManager.get().exchangeUseCaseProvider = new app.exchange.transactions.ExchangeUseCaseBundleFactory(
                () -> new app.exchange.transactions.FetchExchangeTransactionUseCase(userIdSource.get(), exchangeGatewayProvider.get()),
                () -> new app.exchange.transactions.GetExchangeTransactionsUseCase(exchangeGatewayProvider.get()),
                () -> new app.exchange.transactions.ExchangeDeps(exchangeGatewayProvider.get()),
                () -> new app.exchange.transactions.AssetCurrencyLoader(exchangeGatewayProvider.get(), getAssetsUseCase.get()), exchangeGatewayProvider);
        // fiatRatesLoader is not single, so the manager gets a new loader each time it calls this
        // provider.
        walletSyncManager.get().fiatRatesUseCaseProvider = fiatRatesLoader;
        walletSyncManager.get().sendConfigUseCaseProvider = sendConfigUseCase;
        // Receives the provider objects themselves, so the gateway and loader are resolved when
        // the source factory asks for them.
        walletSyncManager.get().ethWalletsProvider = new app.wallet.eth.UserEthWalletSourceFactory(userIdSource, ethereumGateway, ethWalletsLoader);
        // the coins' sync services that a sync request runs (each store's gateway read when a sync runs)
        walletSyncManager.get()
                .addWalletSync(app.wallet.model3.TonWallet.class, wallet -> new app.ton.transfer.TonWalletInteractor(tonGateway.get(), priceGatewayProvider.get())
                        .syncWallet((app.wallet.model3.TonWallet) wallet))
                .addWalletSync(app.wallet.model3.DogeWallet.class, wallet -> new app.doge.history.TransactionHistoryFetcher(dogeGateway.get(),
                        priceGatewayProvider.get(), keyChain.get()).refreshWallet((app.wallet.model3.DogeWallet) wallet, false))
                .addWalletSync(app.wallet.model3.EosWallet.class, wallet -> syncEos((app.wallet.model3.EosWallet) wallet))
                .addWalletSync(app.wallet.model3.EthToken.class, wallet -> syncEthToken((app.wallet.model3.EthToken) wallet))
                .addWalletSync(app.wallet.model3.BnbWallet.class, wallet -> new app.bnb.send.WalletSyncService(bnbGateway.get(),
                        priceGatewayProvider.get(), keyChain.get()).syncWallet((app.wallet.model3.BnbWallet) wallet))
                .addWalletSync(app.wallet.model3.ElbeVik.class, wallet -> syncElbeVik((app.wallet.model3.ElbeVik) wallet))
                .addWalletSync(app.wallet.model3.BchWallet.class, wallet -> syncBch(wallet))
                .addWalletSync(app.wallet.model3.BtcvWallet.class, wallet -> ((app.brilenor.tx.build.BtcvWalletSyncService) new app.brilenor.tx.build.BtcvSendInfoProvider(
                        btcvGateway, priceGatewayProvider, keyChain).get()).syncWallet((app.wallet.model3.BtcvWallet) wallet, false))
                .addWalletSync(app.wallet.model3.BtcWallet.class, wallet -> new app.bitcoin.send.TransactionHistoryRepository(bitcoinGateway.get(),
                        priceGatewayProvider.get(), keyChain.get()).syncWallet((app.wallet.model3.BtcWallet) wallet, false))
                .addWalletSync(app.wallet.model3.EthWallet.class, wallet -> syncEth((app.wallet.model3.EthWallet) wallet))
                .addWalletSync(app.wallet.model3.XdcWallet.class, wallet -> ((app.transfer.validation.XdcWalletSyncer) new app.transfer.validation.TransferFactory(
                        xdcGateway, priceGatewayProvider).get()).syncWallet((app.wallet.model3.XdcWallet) wallet));
    }

    /** EOS's sync, EosSyncDeps's steps: the account's liquid balance from the node (UpdateBalanceMapper) and EOS's fiat rate (PriceFetchMapper). */
    private io.reactivex.Single<?> syncEos(app.wallet.model3.EosWallet wallet) {
        // Built anew on each EOS sync. The deps and ElbeVikSyncUseCase hold the single account
        // repository, token gateway and EOS wallets use case.
        app.eos.wallet.usecase.EosSyncDeps deps = new app.eos.wallet.usecase.EosSyncDeps(accountRepository.get(), priceGatewayProvider.get(),
                new app.eos.wallet.usecase.ElbeVikSyncUseCase(accountRepository.get(), eosTokensGateway.get(), getEosWalletsUseCase.get()));
        // Both steps go to balanceAndPrice, which runs them side by side and turns any error into
        // a WalletFailure for this wallet.
        return balanceAndPrice(wallet, deps.eosGateway.getTokenPrice(wallet.accountName).flatMapCompletable(new app.eos.wallet.usecase.UpdateBalanceMapper<>(deps, wallet)),
                deps.priceGateway.getFiatRate(wallet.shortName).flatMapCompletable(new app.eos.wallet.usecase.PriceFetchMapper<>(deps)));
    }

    /** An ETH token's sync, EthTokenDeps's steps: its balance from the contract (TokenBalanceMapper) and its fiat rate (TokenPriceMapper). */
    private io.reactivex.Single<?> syncEthToken(app.wallet.model3.EthToken token) {
        app.wallet.eth.token.EthTokenDeps deps = new app.wallet.eth.token.EthTokenDeps(ethTokenGateway.get(), priceGatewayProvider.get());
        // Reads the balance at the latest block tag for the token's contract and account index.
        // Errors from the balance or price step are folded by balanceAndPrice.
        return balanceAndPrice(token, deps.ethereumTokenGateway.calculateBalance(token.contractAddress, token.accountIndex, app.model.tx.option.BlockTag.LATEST)
                .flatMapCompletable(new app.wallet.eth.token.TokenBalanceMapper<>(deps, token)), deps.priceGateway.getFiatRate(token.shortName)
                .flatMapCompletable(new app.wallet.eth.token.TokenPriceMapper<>(deps)));
    }

    /** An EOS token's sync: EosPriceDependenciesB's steps, its balance from the contract (EosBalanceTransferMapper) and its fiat rate
     *  (EosBalanceMapper), then ElbeVikSyncUseCase's EOS transactions. */
    private io.reactivex.Single<?> syncElbeVik(app.wallet.model3.ElbeVik token) throws InterruptedException {
        elbevik.transfer.EosPriceDependenciesB deps = new elbevik.transfer.EosPriceDependenciesB(eosTokensGateway.get(), priceGatewayProvider.get());
        // flatMap chains the EOS token sync on the balanceAndPrice result, so it runs after either
        // a WalletSuccess or a WalletFailure. The method then emits the token sync's result, not
        // the balance-and-price result.
        return balanceAndPrice(token, deps.elbeVikGateway.fetchAccountBalance(token.accountName, token.contract).flatMapCompletable(new elbevik.transfer.EosBalanceTransferMapper<>(deps, token)),
                deps.priceGateway.getFiatRate(token.shortName).flatMapCompletable(new elbevik.transfer.EosBalanceMapper<>(deps)))
                .flatMap(synced -> new app.eos.wallet.usecase.ElbeVikSyncUseCase(accountRepository.get(), eosTokensGateway.get(), getEosWalletsUseCase.get()).syncEosTokens());
    }

    /** A coin's balance and fiat rate steps, both run to their end: the coin's WalletSuccess, or its WalletFailure. */
    private static io.reactivex.Single<Object> balanceAndPrice(app.wallet.model3.Coin wallet, io.reactivex.Completable balance, io.reactivex.Completable price) {
        // mergeDelayError waits for both Completables even when one fails, then reports the error;
        // with two errors, RxJava wraps them in a CompositeException. onErrorReturn turns that
        // into a WalletFailure, so the Single never errors: a failing balance with a successful
        // price still gives WalletFailure(wallet, balanceError).
        return io.reactivex.Completable.mergeDelayError(java.util.Arrays.asList(balance, price))
                .toSingleDefault((Object) new app.wallet.result.ActionResult.WalletSuccess(wallet, null)).onErrorReturn(error -> new app.wallet.result.ActionResult.WalletFailure(wallet, error));
    }

    /** ETH's sync: price and balance, then EthWalletSynchronizer's block height, transactions and tokens. */
    private io.reactivex.Single<?> syncEth(app.wallet.model3.EthWallet wallet) {
        // Made on every ETH sync. It takes provideWalletUseCase as a method reference and builds a
        // new suggested-tokens repository each time that lambda is called.
        app.wallet.eth.SyncUseCaseProvider synchronizer = new app.wallet.eth.SyncUseCaseProvider(this::provideWalletUseCase, ethereumGateway, ethTokenGateway,
                () -> new app.wallet.eth.token.TokenGatewayBridge(ethTokenGateway.get()), () -> new app.wallet.usecase.TokenSuggestionsHolder(
                new app.credentials.suggest.SuggestedTokensRepository(lumiDatabase.get().backupDao(), lumiDatabase.get().rateDao(), schedulerProvider.get())));
        // The gateways are passed as provider objects, so the ETH and price gateways are read only
        // when SyncDependenciesProvider asks.
        return new app.wallet.eth.SyncDependenciesProvider(ethereumGateway, priceGatewayProvider, synchronizer).get().syncWallet(wallet);
    }

    /** BCH's wallet loader steps: both chains' address pages, the block height, then the store's writes; beside them BCH's rate,
     *  stored through PriceLookup. */
    private io.reactivex.Single<?> syncBch(app.wallet.model3.Coin wallet) {
        // A new loader per BCH sync, over the single BCH gateway, price gateway, preference store
        // and key chain.
        app.bch.transaction.WalletInfoLoader loader = new app.bch.transaction.WalletInfoLoader(bchGateway.get(), priceGatewayProvider.get(),
                preferenceStore.get(), keyChain.get());
        // The two page requests are zipped and only the first pair is used, which is then combined
        // with the BCH balance. The price step runs alongside through mergeWith. Unlike
        // balanceAndPrice, an error from either step ends the Single with that error rather than a
        // WalletFailure.
        return io.reactivex.Observable.zip(loader.fetchTransactionPage(keyChain.get().getSettings(), 50, 0),
                loader.fetchTransactionPage(keyChain.get().getDefaultWallet(), 50, 0), new app.bch.transaction.AddressPairBuilder(loader)::apply)
                .firstOrError().zipWith(bchGateway.get().getBalance(), new app.bch.transaction.WalletInfoCombiner(loader)::apply)
                .flatMapCompletable(new app.bch.transaction.WalletInfoMapper(loader))
                .mergeWith(loader.priceGateway.getFiatRate(wallet.getShortName()).map(new app.bch.transaction.PriceLookup(loader))
                        .flatMapCompletable(io.reactivex.Completable.class::cast))
                .toSingleDefault(new app.wallet.result.ActionResult.WalletSuccess(wallet, null));
    }

    public static Builder builder() {
        return new Builder();
    }

    /** A provider that makes its object on the first get() and then hands on that one. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> javax.inject.Provider<T> single(final Provider factory) {
        // Each call wraps its factory in a new holder, so two single() calls on the same factory
        // class make two separate instances.
        return new javax.inject.Provider<T>() {
            private T instance;

            // synchronized, so threads racing on the first get() make the object only once and all
            // see the same one.
            @Override
            public synchronized T get() {
                // null marks "not made yet", so a factory that returns null is called again on the
                // next get().
                if (instance == null) instance = (T) factory.get();
                return instance;
            }
        };
    }

    /**
     * Collects the modules for the component; each setter returns the builder for chaining.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;
        private StorageModule storageModule;
        private NetworkModule networkModule;
        private ProvidersModule providersModule;
        private WalletModule walletModule;

        public Builder applicationModule(ApplicationModule module) {
            this.applicationModule = module;
            return this;
        }

        public Builder storageModule(StorageModule module) {
            this.storageModule = module;
            return this;
        }

        public Builder networkModule(NetworkModule module) {
            this.networkModule = module;
            return this;
        }

        public Builder providersModule(ProvidersModule module) {
            this.providersModule = module;
            return this;
        }

        public Builder walletModule(WalletModule module) {
            this.walletModule = module;
            return this;
        }

        /**
         * Only ApplicationModule is required. The other four modules default to new instances, so
         * a component built with just the application module still has all five.
         */
        public AppComponent build() {
            // Throws IllegalStateException before anything is built when no ApplicationModule was
            // given.
            if (applicationModule == null) throw new IllegalStateException("ApplicationModule must be set");
            if (storageModule == null) storageModule = new StorageModule();
            if (networkModule == null) networkModule = new NetworkModule();
            if (providersModule == null) providersModule = new ProvidersModule();
            if (walletModule == null) walletModule = new WalletModule();
            return new DaggerAppComponent(this);
        }
    }
}
