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

    // --- data
    public p0.a.a<app.crypto.CipherProvider> cipherProvider;
    public p0.a.a<com.dordeza.android.model.source.database.LumiDatabase> lumiDatabase;

    // --- chains

    // --- wallets

    // --- send
    /** One sync manager for the app, under the names that its callers read. */
    public Provider<app.domain.usecase.WalletSyncManager> walletSyncManager;
    public Provider<app.domain.usecase.WalletSyncManager> syncManager;
    public Provider<app.domain.usecase.WalletSyncManager> walletSyncManagerProvider;

    public Provider<app.domain.usecase.WalletSyncManager> getWalletSyncManagerProvider() {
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

    public app.device.lock.usecase.SetAuthorizedUseCase provideSetAuthorizedUseCase() {
        return new app.device.lock.usecase.SetAuthorizedUseCase(generalGateway.get(), generalGateway.get());
    }

    // --- settings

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
