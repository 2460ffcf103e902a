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
    public Provider<AnalyticsTracker> analyticsTracker;
    public Provider<ResourceProvider> resourceGateway;
    public Provider<RxEventBus> rxEventBus;
    public Provider<app.prefs.PrefsHolder> localStorage;
    public Provider<SchedulerProvider> schedulersProvider;
    /** The network core: every API service of the parts is made by this Retrofit client. */
    public Provider<com.google.gson.Gson> gsonProvider;
    public Provider<okhttp3.Interceptor> networkInterceptor;
    public Provider<okhttp3.OkHttpClient> okHttpClient;
    public Provider<retrofit2.Retrofit> retrofit;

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
    public Provider<app.crypto.CipherProvider> cipherProvider;
    public Provider<com.dordeza.android.model.source.database.LumiDatabase> lumiDatabase;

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
    public Provider<app.wallet.core.data.source.preferences.AppPreferences> generalGateway;
    public Provider<app.auth.prefs.PreferenceStore> preferenceStore;
    public Provider<app.device.security.SettingsStore> deviceGateway;
    public Provider<app.ui.SchedulerProvider> schedulers;
    public Provider<app.ui.AppSettings> appSettings;
    public Provider<app.lock.blur.BlurredBitmapSource> lockCache;

    public app.device.lock.usecase.SetAuthorizedUseCase provideSetAuthorizedUseCase() {
        return new app.device.lock.usecase.SetAuthorizedUseCase(generalGateway.get(), generalGateway.get());
    }

    // --- settings

    // --- dapp
    public Provider<app.signtransaction.message.SignMessageManager> signMessageManagerProvider;
    public Provider<app.ton.api.TonWalletApi> networkExecutor;
}
