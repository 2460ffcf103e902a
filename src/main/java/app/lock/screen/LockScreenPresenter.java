/*
 * Drives the lock screen from a fixed WalletState. On first attach it decides whether back may
 * close the screen. It then shows either the timeout view or the saved lock option, and warns when
 * the device has no PIN. Use cases built in the constructor read the preference store and the
 * gateways. When closing is not allowed, back presses follow a two-press exit that resets after a
 * delay.
 */
package app.lock.screen;

import android.os.Handler;

import app.common.Constants;
import app.analytics.AnalyticsTracker;
import app.di.AppComponent;
import app.domain.usecase.ResetDataUseCase;
import app.wallet.auth.LockType;
import app.device.usecase.DeviceInfoUseCase;
import app.device.usecase.GeneralFlagUseCase;
import app.device.usecase.GeneralGatewayUseCase;
import app.device.lock.usecase.AuthCheckUseCase;
import app.device.lock.usecase.BiometricUseCase;
import app.device.lock.usecase.SessionUseCase;
import app.base.mvp.BasePresenter;
import app.lock.mode.LockMode;
import app.lock.mode.WalletState;
import app.analytics.AppExtensionsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.dordeza.android.App;

import r0.s.c.j;

public final class LockScreenPresenter extends BasePresenter<LockScreenView2> {

    /**
     * A Closed state disables closing on back. An Active state makes newly selected lock options
     * open in NEW mode.
     */
    public final WalletState mode;
    public ResetDataUseCase resetDataUseCase;
    public BiometricUseCase isLockTimeoutActiveUseCase;
    public SessionUseCase selectedLockOptionUseCase;
    public AuthCheckUseCase authCheckUseCase;
    public GeneralFlagUseCase generalFlagUseCase;
    public DeviceInfoUseCase isDevicePinEnabledUseCase;
    public GeneralGatewayUseCase isDevicePinWarningEnabledUseCase;

    public boolean closeOnBack;
    /**
     * Set by the first back press when closing isn't allowed; ResetExitFlagAction clears it once
     * the timeout ends.
     */
    public boolean exitRequested;
    public AnalyticsTracker analytics;

    public LockScreenPresenter(WalletState mode) {
        super();
        j.e(mode, "mode");
        this.mode = mode;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        analytics = appComponent.analyticsTracker.get();
        selectedLockOptionUseCase = new SessionUseCase(appComponent.preferenceStore.get());
        authCheckUseCase = new AuthCheckUseCase(appComponent.preferenceStore.get());
        resetDataUseCase = appComponent.provideResetDataUseCase();
        isLockTimeoutActiveUseCase = new BiometricUseCase(appComponent.generalGateway.get());
        generalFlagUseCase = new GeneralFlagUseCase(appComponent.generalGateway.get());
        isDevicePinEnabledUseCase = new DeviceInfoUseCase(appComponent.deviceGateway.get());
        isDevicePinWarningEnabledUseCase = new GeneralGatewayUseCase(appComponent.generalGateway.get());
    }

    @Override
    public void onFirstViewAttach() {
        boolean isNotClosed = !(mode instanceof WalletState.Closed);
        closeOnBack = isNotClosed;
        view.showCloseButton(isNotClosed);

        BiometricUseCase biometricUseCase = isLockTimeoutActiveUseCase;
        if (biometricUseCase == null) {
            j.k("isLockTimeoutActiveUseCase");
            throw null;
        }
        // A stored lock-timeout start time above zero means a timeout is running, and that wins
        // over the saved option: 0 opens the option, while any positive value shows the timeout
        // view.
        boolean isLockTimeoutActive = biometricUseCase.generalGateway.getLockTimeoutStartTime() > 0;
        if (isLockTimeoutActive) {
            lockByTimeout();
        } else {
            SessionUseCase sessionUseCase = selectedLockOptionUseCase;
            if (sessionUseCase == null) {
                j.k("getSelectedLockOptionUseCase");
                throw null;
            }
            openLockOption(sessionUseCase.getSession(), LockMode.CURRENT);
        }

        DeviceInfoUseCase deviceInfoUseCase = isDevicePinEnabledUseCase;
        if (deviceInfoUseCase == null) {
            j.k("isDevicePinEnabledUseCase");
            throw null;
        }
        // The warning needs both conditions: the device has no PIN, and the warning flag is still
        // enabled.
        if (!deviceInfoUseCase.deviceGateway.isDevicePinEnabled()) {
            GeneralGatewayUseCase generalGatewayUseCase = isDevicePinWarningEnabledUseCase;
            if (generalGatewayUseCase == null) {
                j.k("isDevicePinWarningEnabledUseCase");
                throw null;
            }
            if (generalGatewayUseCase.generalGateway.isDevicePinWarningEnabled()) {
                view.showDevicePinWarning();
            }
        }
    }

    /**
     * Handles back in this order: close when allowed; otherwise close the app on a second press
     * before the timeout; otherwise show the exit message, set the flag and post a reset after
     * TIMEOUT_BACK_TO_EXIT milliseconds.
     */
    public final void onBackPressed() {
        if (closeOnBack) {
            view.closeView();
        } else if (exitRequested) {
            view.closeApplication();
        } else {
            view.showExitMessage();
            exitRequested = true;
            Long timeout = Constants.TIMEOUT_BACK_TO_EXIT;
            j.d(timeout, "Constants.TIMEOUT_BACK_TO_EXIT");
            long longValue = timeout;
            ResetExitFlagAction action = new ResetExitFlagAction(this);
            j.f(action, "action");
            // The no-argument Handler posts to the calling thread's looper, and the posted reset
            // keeps this presenter referenced until it runs.
            new Handler().postDelayed(() -> action.invoke(), longValue);
        }
    }

    public final void onLockOptionSelected(LockType option) {
        j.e(option, "option");
        openLockOption(option, mode instanceof WalletState.Active ? LockMode.NEW : LockMode.CURRENT);
    }

    public final void openLockOption(LockType lockType, LockMode lockMode) {
        // Chooses by enum position: 0 goes to showFourPinOption, 1 to showSixPinOption and 2 to
        // showPasswordOption. Any other ordinal shows nothing, so reordering LockType's constants
        // changes this mapping.
        int ordinal = lockType.ordinal();
        if (ordinal == 0) {
            view.showFourPinOption(mode, lockMode);
        } else if (ordinal == 1) {
            view.showSixPinOption(mode, lockMode);
        } else if (ordinal == 2) {
            view.showPasswordOption(mode, lockMode);
        }
    }

    public final void lockByTimeout() {
        // Also forbids closing on back, so later back presses take the exit-message path.
        closeOnBack = false;
        view.showCloseButton(false);
        view.showTimeoutView();
        AppExtensionsKt.logEvent(analytics, "pin_locked", null);
    }

    /**
     * Clears the wallet's data, then opens the login screen.
     */
    public final void logOut() {
        // The completion action runs on the main thread and calls the view's showLoginView; on
        // error, the stack trace is only printed.
        addDisposable(resetDataUseCase.reset().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowExitHintAction(this), new FunctionConsumer(PrintStackTraceFunction.instance)));
    }
}
