/*
 * Fills the general settings screen from use cases that the constructor builds from the app
 * component's providers, three of them from the preference store provider. attachView sets up the
 * screen in one pass: biometric options from the device's available types, the selected fiat
 * currency through a main-thread subscription, the backup notice and the password or PIN title.
 * d() separately subscribes to the user id and shows it as the wallet id.
 */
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
import sell.limit.GetSendDailyLimitUseCase;
import app.analytics.AppExtensionsKt;
import app.wallet.auth.BiometricType;
import app.wallet.auth.LockType;

import com.dordeza.android.App;

import java.util.Set;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class GeneralSettingsPresenter extends BasePresenter<SettingsView> {

    public LockStateUseCase isBiometricsEnabledUseCase;
    public LockGatewayUseCase biometricsAvailableUseCase;
    public DeviceStatusUseCase getAvailableBiometricsUseCase;
    public CurrencySource getSelectedFiatCurrencyUseCase;
    public IsBackupNeededUseCase isBackupNeededUseCase;
    public GetSendDailyLimitUseCase sessionUseCase;
    public SessionUseCase getSelectedLockOptionUseCase;
    public UserIdSource getUserIdUseCase;

    public GeneralSettingsPresenter() {
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        isBiometricsEnabledUseCase = new LockStateUseCase(appComponent.preferenceStore.get());
        biometricsAvailableUseCase = new LockGatewayUseCase(appComponent.preferenceStore.get());
        getAvailableBiometricsUseCase = new DeviceStatusUseCase(appComponent.deviceGateway.get());
        getSelectedFiatCurrencyUseCase = appComponent.currencySource.get();
        isBackupNeededUseCase = new IsBackupNeededUseCase(appComponent.generalGateway.get());
        sessionUseCase = appComponent.getSendDailyLimitUseCase.get();
        getSelectedLockOptionUseCase = new SessionUseCase(appComponent.preferenceStore.get());
        getUserIdUseCase = appComponent.userIdSource.get();
    }

    @Override
    public void attachView(com.arellomobile.mvp.MvpView mvpView) {
        super.attachView(mvpView);
        Set<BiometricType> types = getAvailableBiometricsUseCase.deviceGateway.getAvailableBiometrics();
        // An empty set hides all biometric options. Fingerprint is checked first, so a set holding
        // fingerprint and another type shows the fingerprint switch, and any other non-empty set
        // shows the face ID switch. Both switches get the same isLocked() value.
        if (types.isEmpty()) {
            this.view.hideBiometricOptions();
        } else if (types.contains(BiometricType.FINGERPRINT)) {
            this.view.setFingerprintState(isBiometricsEnabledUseCase.isLocked());
        } else {
            this.view.setFaceIdState(isBiometricsEnabledUseCase.isLocked());
        }

        // Errors go to SelectedCurrencyErrorLogger and completion to an empty action, while
        // RequestMax requests an unbounded number of items, so every currency the stream emits
        // reaches ShowCurrencyConsumer.
        io.reactivex.disposables.Disposable d = getSelectedFiatCurrencyUseCase.getCurrency().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ShowCurrencyConsumer<>(this), SelectedCurrencyErrorLogger.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        addDisposable(d);
        // Exactly one of show or hide is called on each attach, so the notice follows the current
        // backup state.
        if (isBackupNeededUseCase.isBackupNeeded()) {
            this.view.showBackupNotification();
        } else {
            this.view.hideBackupNotification();
        }

        showLockOption();
    }

    @Override
    public void d() {
        // Each emitted user id is cast to String and shown as the wallet id on the main thread;
        // UserIdErrorLogger only prints errors.
        io.reactivex.disposables.Disposable d = getUserIdUseCase.observeUserId()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(walletId -> {
                    view.showWalletId((String) walletId);
                }, UserIdErrorLogger.INSTANCE);
        AppExtensionsKt.addToComposite(d, disposables);
    }

    public final void showLockOption() {
        // Compared by identity: only PASSWORD gives the change-password title, and any other
        // value, null included, gives the change-PIN title.
        if (getSelectedLockOptionUseCase.getSession() == LockType.PASSWORD) {
            view.showChangePasswordTitle();
        } else {
            view.showChangePinTitle();
        }
    }

}
