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
    public p0.a.a<AnalyticsTracker> analyticsTracker;
    public p0.a.a<ResourceProvider> resourceGateway;
    public p0.a.a<RxEventBus> rxEventBus;
    public p0.a.a<app.prefs.PrefsHolder> localStorage;
    public p0.a.a<SchedulerProvider> schedulersProvider;
    /** The network core: every API service of the parts is made by this Retrofit client. */
    public p0.a.a<com.google.gson.Gson> gsonProvider;
    public p0.a.a<okhttp3.Interceptor> networkInterceptor;
    public p0.a.a<okhttp3.OkHttpClient> okHttpClient;
    public p0.a.a<retrofit2.Retrofit> retrofit;
    /** The launcher's wallet creators read these: the config sender, the BTC wallets' store. */
    public p0.a.a<app.config.sync.ConfigLoader> sendConfigUseCase;
    public p0.a.a<app.wallet.btc.repository.WalletService> bitcoinGateway;
    /** What other versions' presenters keep: prefs, the router (the app context, which starts the screens), resources, analytics, errors (the event bus). */
    public p0.a.a<app.prefs.PrefsHolder> prefsHolderProvider;
    public p0.a.a<android.content.Context> routerProvider;
    public p0.a.a<ResourceProvider> resourceManagerProvider;
    public p0.a.a<AnalyticsTracker> analyticsProvider;
    public p0.a.a<RxEventBus> errorHandlerProvider;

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
    public p0.a.a<app.wallet.account.AccountDependencies> appStorage;
    public p0.a.a<app.eos.api.EosApiService> eosApiService;
    public p0.a.a<app.profile.ProfileRepository> profileGateway;
    public p0.a.a<app.credential.repository.CredentialRepository> credentialGateway;
    public p0.a.a<app.wallet.eth.WalletCreator> createEthWalletUseCase;
    public p0.a.a<app.bitcoin.send.BitcoinWalletCreator> createBtcWalletUseCase;
    public p0.a.a<Object> storageProvider;
    public p0.a.a<app.wallet.core.data.source.preferences.AppPreferences> preferencesProvider;
    public p0.a.a<app.wallet.core.data.source.preferences.AppPreferences> promptPreferencesProvider;
    public p0.a.a<app.ton.briverix.repository.EverStore> statsApiProvider;
    public p0.a.a<app.promo.PromoRepository> promoGatewayProvider;
    public p0.a.a<app.history.FlagSource> walletsCacheProvider;
    public p0.a.a<app.domain.usecase.WalletSyncManager> syncManagerProvider;
    public p0.a.a<app.credential.UserIdSource> userIdSource;
    public p0.a.a<app.wallet.usecase.WalletsUseCase> walletsUseCase;
    public p0.a.a<app.wallet.usecase.WalletAggregator> walletAggregator;
    public p0.a.a<app.config.repository.ConfigRepository> configRepository;
    public p0.a.a<app.asset.GetAssetsUseCase> getAssetsUseCase;
    public p0.a.a<app.limit.remote.LimitRepository> limitRepository;
    public p0.a.a<app.wallet.usecase.WalletSendService> walletSendService;
    public p0.a.a<app.wallet.usecase.WalletRemover> walletRemover;
    public p0.a.a<app.portfolio.fiat.CurrencyListSource> currencyListSource;
    public p0.a.a<app.price.repository.WalletRepository> priceRepository;
    public p0.a.a<app.wallet.usecase.SendDependencies> sendDependencies;
    public p0.a.a<app.wallet.usecase.WalletObserver> walletObserver;
    public p0.a.a<app.portfolio.fiat.FiatRatesLoader> fiatRatesLoader;
    public p0.a.a<app.market.feed.MarketGateway> marketGateway;
    public p0.a.a<app.wallet.inactive.InactiveWalletRepository> inactiveWalletsRepository;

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
    public p0.a.a<app.auth.prefs.PreferenceStore> generalGatewayProvider;
    public p0.a.a<app.ton.api.TonWalletApi> keyChain;

    /** The browser's transaction-signing sheet: its @Inject fields. */
    public void inject(app.dapp.sign.SignTransactionPresenter presenter) {
        presenter.signMessageManager = signMessageManagerProvider.get();
        presenter.analytics = keyChain.get();
        presenter.getEthGasPriceUseCase = new app.wallet.eth.GasPriceFetcher(ethereumGateway.get());
        presenter.signEthTransactionUseCase = ethTransactionSender.get();
        presenter.rateDao = lumiDatabase.get().ledgerDao();
    }

    // the home-screen widget
    public p0.a.a<app.credential.repository.CredentialRepository> cacheStore;
    public p0.a.a<app.ui.coin.drawable.ResourceProvider> resourceGatewayProvider;
    public p0.a.a<app.price.repository.WalletRepository> priceGatewayProvider;

    public app.wallet.usecase.WalletsUseCase provideRefreshUseCase() {
        return walletsUseCase.get();
    }

    public app.wallet.eth.WalletSyncFetcher provideWalletUseCase() {
        return new app.wallet.eth.WalletSyncFetcher(ethereumGateway.get());
    }

    public app.wallet.usecase.AssetWalletFactory provideContactUseCase() {
        return new app.wallet.usecase.AssetWalletFactory(createEthWalletUseCase.get(), createBtcWalletUseCase.get());
    }

    public app.domain.usecase.ResetDataUseCase provideResetDataUseCase() {
        return new app.domain.usecase.ResetDataUseCase(preferenceStore.get(),
                new app.domain.usecase.ProfileClearUseCase(profileGateway.get(), keyChain.get()), syncManagerProvider.get());
    }

    public app.prompt.upgrade.PromptEligibility promptEligibility() {
        return new app.prompt.upgrade.PromptEligibility(generalGateway.get(), preferenceStore.get(), deviceGateway.get());
    }

    // --- data
    public p0.a.a<app.crypto.CipherProvider> cipherProvider;
    public p0.a.a<com.dordeza.android.model.source.database.LumiDatabase> lumiDatabase;

    // --- chains

    // --- wallets

    // --- send
    /** One sync manager for the app, under the names that its callers read. */
    public p0.a.a<app.domain.usecase.WalletSyncManager> walletSyncManager;
    public p0.a.a<app.domain.usecase.WalletSyncManager> syncManager;
    public p0.a.a<app.domain.usecase.WalletSyncManager> walletSyncManagerProvider;

    public p0.a.a<app.domain.usecase.WalletSyncManager> getWalletSyncManagerProvider() {
        return walletSyncManagerProvider;
    }

    // --- exchange

    // --- buysell

    // --- market

    // --- eos

    // --- security
    public p0.a.a<app.wallet.core.data.source.preferences.AppPreferences> generalGateway;
    public p0.a.a<app.auth.prefs.PreferenceStore> preferenceStore;
    public p0.a.a<app.device.security.SettingsStore> deviceGateway;
    public p0.a.a<app.ui.SchedulerProvider> schedulers;
    public p0.a.a<app.ui.AppSettings> appSettings;
    public p0.a.a<app.lock.blur.BlurredBitmapSource> lockCache;
    public p0.a.a<app.wallet.mnemonic.MnemonicProvider> mnemonicProvider;

    public app.device.lock.usecase.SetAuthorizedUseCase provideSetAuthorizedUseCase() {
        return new app.device.lock.usecase.SetAuthorizedUseCase(generalGateway.get(), generalGateway.get());
    }

    // --- settings
    /** Wired when the EOS repository (EosRepositoryImpl, eos) builds. */
    public p0.a.a<app.eos.wallet.usecase.GetEosWalletsUseCase> getEosWalletsUseCase;
    public p0.a.a<app.portfolio.fiat.CurrencySource> currencySource;
    public p0.a.a<sell.limit.GetSendDailyLimitUseCase> getSendDailyLimitUseCase;

    /** The about screen's: the base screen's objects, the stored rating and the support mail. */
    public p0.a.a<app.wallet.account.AccountDependencies> appStorageProvider;
    public p0.a.a<app.device.lock.usecase.SetAuthorizedUseCase> lockStoreProvider;
    public p0.a.a<app.device.lock.usecase.AuthStateUseCase> sessionProvider;
    public p0.a.a<app.auth.prefs.PreferenceStore> appRatingRepositoryProvider;
    public p0.a.a<app.transfer.SupportEmailIntentUseCase> supportEmailIntentUseCase;

    public app.prefs.PrefsHolder provideLocalStorage() {
        return localStorage.get();
    }

    public app.transfer.SupportEmailIntentUseCase provideSupportEmailIntentUseCase() {
        return supportEmailIntentUseCase.get();
    }

    /** The BCH address lists': the preferences and the wallet's key chain. */
    public p0.a.a<app.auth.prefs.PreferenceStore> walletManagerProvider;
    public p0.a.a<app.ton.api.TonWalletApi> bchNetworkProvider;

    /** The addresses screen's: the event bus, the prefs, the lock option and the wallets' sync. */
    public p0.a.a<RxEventBus> notificationUseCaseProvider;
    public p0.a.a<app.device.lock.usecase.SessionUseCase> sessionUseCaseProvider;
    public p0.a.a<app.domain.usecase.WalletSyncManager> walletUseCaseProvider;

    public app.prefs.PrefsHolder provideStorage() {
        return localStorage.get();
    }

    public RxEventBus errorHandler() {
        return errorHandlerProvider.get();
    }

    public RxEventBus getErrorHandler() {
        return errorHandlerProvider.get();
    }

    // --- dapp
    public p0.a.a<app.signtransaction.message.SignMessageManager> signMessageManagerProvider;
    public p0.a.a<app.ton.api.TonWalletApi> networkExecutor;
    public p0.a.a<app.wallet.eth.EthWalletsLoader> ethWalletsLoader;

    public p0.a.a<app.ethereum.wallet.repository.WalletApi> ethereumGateway;
    public p0.a.a<app.wallet.eth.EthTransactionSender> ethTransactionSender;
    public p0.a.a<app.data.dao.RateDao> coinRateDao;

    public app.wallet.eth.EthWalletsLoader provideAccountUseCase() {
        return ethWalletsLoader.get();
    }
}
