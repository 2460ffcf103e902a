package app.settings.general;

import app.backup.IsBackupNeededUseCase;
import app.base.mvp.BasePresenter;
import app.credential.UserIdSource;
import app.device.lock.usecase.LockGatewayUseCase;
import app.device.lock.usecase.LockStateUseCase;
import app.device.lock.usecase.SessionUseCase;
import app.device.usecase.DeviceStatusUseCase;
import app.di.AppComponent;
import app.portfolio.fiat.CurrencySource;
import app.prefs.PrefsHolder;
import sell.limit.GetSendDailyLimitUseCase;
import app.analytics.AppExtensionsKt;
import app.wallet.auth.BiometricType;
import app.wallet.auth.LockType;

import com.dordeza.android.App;

import java.util.Set;

import o0.b.e0.e.b.v;

/**
 * Fills the general settings screen with biometrics, fiat currency, backup notice, lock option and
 * wallet id.
 */
public final class GeneralSettingsPresenter extends BasePresenter {

    public LockStateUseCase isBiometricsEnabledUseCase;
    public LockGatewayUseCase biometricsAvailableUseCase;
    public DeviceStatusUseCase getAvailableBiometricsUseCase;
    public CurrencySource getSelectedFiatCurrencyUseCase;
    public IsBackupNeededUseCase isBackupNeededUseCase;
    public GetSendDailyLimitUseCase sessionUseCase;
    public SessionUseCase getSelectedLockOptionUseCase;
    public UserIdSource getUserIdUseCase;

    /**
     * Every dependency is taken from the app component. Three use cases are built from
     * generalGatewayProvider.
     */
    public GeneralSettingsPresenter() {
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        appStorage = appComponent.appStorageProvider.get();
        userIdSource = appComponent.provideUserIdSource();
        localStorage = appComponent.localStorageProvider.get();
        resourceGateway = appComponent.resourceGatewayProvider.get();
        isBiometricsEnabledUseCase = new LockStateUseCase(appComponent.generalGatewayProvider.get());
        biometricsAvailableUseCase = new LockGatewayUseCase(appComponent.generalGatewayProvider.get());
        getAvailableBiometricsUseCase = new DeviceStatusUseCase(appComponent.sharedPreferencesStoreProvider.get());
        getSelectedFiatCurrencyUseCase = appComponent.provideSettingsUseCase();
        isBackupNeededUseCase = appComponent.provideRatesUseCase();
        sessionUseCase = appComponent.providePriceUseCase();
        getSelectedLockOptionUseCase = new SessionUseCase(appComponent.generalGatewayProvider.get());
        getUserIdUseCase = appComponent.provideUserIdSource();
    }

    @Override
    public void a(com.arellomobile.mvp.MvpView view) {
        // Every call below casts the view to SettingsView, so the attached view must implement it.
        super.a((SettingsView) view);
        Set<BiometricType> types = getAvailableBiometricsUseCase.source.getAvailableBiometrics();
        // An empty set hides the biometric options. Fingerprint wins when several types are
        // present, and any other type shows the face ID switch.
        if (types.isEmpty()) {
            ((SettingsView) this.view).hideBiometricOptions();
        } else if (types.contains(BiometricType.FINGERPRINT)) {
            ((SettingsView) this.view).setFingerprintState(isBiometricsEnabledUseCase.isLocked());
        } else {
            ((SettingsView) this.view).setFaceIdState(isBiometricsEnabledUseCase.isLocked());
        }

        // Failures go only to SelectedCurrencyErrorLogger, which just prints them.
        io.reactivex.disposables.Disposable d = getSelectedFiatCurrencyUseCase.getCurrency().q(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .r(new ShowCurrencyConsumer<>(this), SelectedCurrencyErrorLogger.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, v.INSTANCE);
        // This method keeps its subscription through addDisposable, while d() adds its
        // subscription to compositeDisposable.
        addDisposable(d);
        if (isBackupNeededUseCase.isBackupNeeded()) {
            ((SettingsView) this.view).showBackupNotification();
        } else {
            ((SettingsView) this.view).hideBackupNotification();
        }

        showLockOption();
    }

    @Override
    public void d() {
        // Each emitted user id is shown as the wallet id. A failure is only printed and never
        // reaches the view.
        io.reactivex.disposables.Disposable d = getUserIdUseCase.observeUserId()
                .k(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .o(walletId -> {
                    ((SettingsView) view).showWalletId((String) walletId);
                }, UserIdErrorLogger.INSTANCE);
        AppExtensionsKt.addToComposite(d, compositeDisposable);
    }

    public final void showLockOption() {
        // Only PASSWORD gets the password title. Every other lock type, and null, shows the PIN
        // title.
        if (getSelectedLockOptionUseCase.getSession() == LockType.PASSWORD) {
            ((SettingsView) view).showChangePasswordTitle();
        } else {
            ((SettingsView) view).showChangePinTitle();
        }
    }

}
