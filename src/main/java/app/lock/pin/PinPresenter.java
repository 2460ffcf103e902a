/*
 * Drives the PIN and biometric lock screen: it picks the titles, hints and buttons that the
 * LockView shows from the wallet mode, and walks a stage machine (CURRENT, NEW, REPEAT) as
 * passwords are entered. In Pending mode the user creates a password by entering it at NEW and
 * confirming it at REPEAT. In Active mode the current password is checked first, and success moves
 * on to choosing a new one. Closed and Archived modes only check the entered password. Checks run
 * off the main thread through PinCodeUseCase and report back on the main thread, and the stage and
 * firstPassword fields carry the flow from one entry to the next.
 */
package app.lock.pin;

import app.analytics.AnalyticsTracker;
import app.analytics.AppExtensionsKt;
import app.base.mvp.BasePresenter;
import app.device.lock.usecase.AuthStates;
import app.device.lock.usecase.LockSetupUseCase;
import app.device.lock.usecase.LockStateUseCase;
import app.device.lock.usecase.PinAttemptCallable;
import app.device.lock.usecase.PinCodeUseCase;
import app.device.lock.usecase.SetAuthorizedUseCase;
import app.device.usecase.DeviceStatusUseCase;
import app.di.AppComponent;
import app.lock.mode.LockMode;
import app.lock.mode.WalletEvent;
import app.lock.mode.WalletState;
import app.wallet.auth.BiometricType;

import com.dordeza.android.App;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter of PIN/Biometrics screen
 */
public final class PinPresenter extends BasePresenter<LockView> {

  /**
   * Fixed at construction; every method that branches chooses its behaviour from this value's
   * subtype.
   */
  public final WalletState mode;
  /**
   * Stage that Active mode opens in; it also gates the automatic biometric prompt, which appears
   * only when this is CURRENT.
   */
  public final LockMode initialStage;

  public DeviceStatusUseCase getAvailableBiometricsUseCase;
  public LockStateUseCase isBiometricsEnabledUseCase;
  public AuthStates validatePasswordFormatUseCase;
  public PinCodeUseCase checkPasswordUseCase;
  public LockSetupUseCase setPasswordUseCase;
  public SetAuthorizedUseCase setAuthorizedUseCase;
  public AnalyticsTracker analytics;
  /**
   * Decides how the next entry is read; only applyStage and onFirstViewAttach change it, so
   * onFirstViewAttach must run before input arrives, or a Pending wallet would sit at CURRENT and
   * ignore every entry.
   */
  public LockMode stage = LockMode.CURRENT;
  /**
   * First entry of a new password, held between the NEW and REPEAT stages and cleared when the
   * repeat does not match.
   */
  public String firstPassword = "";

  public PinPresenter(WalletState mode, LockMode initialStage) {
    this.mode = mode;
    this.initialStage = initialStage;

    // Injects the dependencies from the app component
    AppComponent appComponent = (AppComponent) App.getAppComponent();
    analytics = appComponent.analyticsTracker.get();
    getAvailableBiometricsUseCase = new DeviceStatusUseCase(appComponent.deviceGateway.get());
    isBiometricsEnabledUseCase = new LockStateUseCase(appComponent.preferenceStore.get());
    validatePasswordFormatUseCase = new AuthStates();
    // The schedulers passed here are what checkPinCode later uses to run each attempt on the io
    // scheduler.
    checkPasswordUseCase = new PinCodeUseCase(appComponent.generalGateway.get(),
        appComponent.deviceGateway.get(), appComponent.provideSetAuthorizedUseCase(),
        appComponent.schedulers.get());
    setPasswordUseCase = new LockSetupUseCase(appComponent.generalGateway.get(),
        appComponent.provideSetAuthorizedUseCase());
    setAuthorizedUseCase = appComponent.provideSetAuthorizedUseCase();
  }

  @Override public void onFirstViewAttach() {
    WalletState walletState = mode;
    LockMode stage = LockMode.CURRENT;
    LockView commands = view;
    boolean walletPending = walletState instanceof WalletState.Pending;

    commands.showLogoutButton(!walletPending);
    commands.showBiometricOptions(walletPending ? null : resolveBiometricsType());
    commands.showLockOptionsButton(walletPending);

    // The prompt opens by itself only when resolveBiometricsType gives something other than
    // Refreshing, the wallet is not Pending, and the screen starts at CURRENT; for example, Active
    // with initialStage NEW shows no prompt.
    if (!(resolveBiometricsType()
        .equals(WalletEvent.Refreshing.INSTANCE) || mode instanceof WalletState.Pending)
        && initialStage == stage) {
      commands.showBiometricsView();
      AppExtensionsKt.logEvent(analytics, "pin_biometric", null);
    }

    // Pending begins creation at NEW with the hint shown; Closed and Archived read entries as the
    // current password; Active hands the layout to applyStage so the initial stage's layout
    // applies.
    if (walletPending) {
      this.stage = LockMode.NEW;
      commands.showPasswordHint(true);
      commands.showCreatePasswordTitle();
    } else if (walletState instanceof WalletState.Closed) {
      this.stage = stage;
      commands.showPasswordHint(false);
      commands.showEnterPasswordTitle();
    } else if (walletState instanceof WalletState.Active) {
      commands.showEnterCurrentPasswordTitle();
      applyStage(initialStage);
    } else if (walletState instanceof WalletState.Archived.Restorable) {
      this.stage = stage;
      commands.showPasswordHint(false);
      commands.showEnterPasswordTitle();
    } else if (walletState instanceof WalletState.Archived.Frozen) {
      this.stage = stage;
      commands.showPasswordHint(false);
      commands.showSendLimitTitle();
    }

    // Runs after the mode branches, so its logout visibility is the one that stands after attach:
    // shown, and closing blocked, only for a Closed wallet.
    boolean walletClosed = walletState instanceof WalletState.Closed;
    commands.allowViewClose(!walletClosed);
    commands.showLogoutButton(walletClosed);
  }

  /**
   * Clears any typed characters, adjusts the layout for Pending and Active wallets, then records
   * the stage; other modes only clear and record. The stage is set last, so the next
   * onPasswordEntered call reads the new stage.
   */
  public final void applyStage(LockMode newStage) {
    view.clearPasswordField();

    WalletState walletState = mode;

    if (walletState instanceof WalletState.Pending) {
      switch (newStage) {
        case NEW:
          view.showCreatePasswordTitle();
          view.showLockOptionsButton(true);
          break;
        case REPEAT:
          view.showRepeatYourPasswordTitle();
          view.showLockOptionsButton(false);
          break;
      }
    } else if (walletState instanceof WalletState.Active) {
      switch (newStage) {
        case CURRENT:
          view.showPasswordHint(false);
          view.showLogoutButton(true);
          view.showBiometricOptions(resolveBiometricsType());
          view.showLockOptionsButton(false);
          view.showEnterCurrentPasswordTitle();
          break;
        case NEW:
          view.showPasswordHint(true);
          view.showLogoutButton(false);
          view.showBiometricOptions(null);
          view.showLockOptionsButton(true);
          view.showCreatePasswordTitle();
          break;
        case REPEAT:
          view.showPasswordHint(true);
          view.showLockOptionsButton(false);
          view.showRepeatYourPasswordTitle();
          break;
      }
    }

    stage = newStage;
  }

  /**
   * Checks whether entered password matches the one in Lock or not
   */
  public final void checkPinCode(String pin) {
    // Input stays locked until a result arrives; every result branch falls through to the unlock
    // at the end of the callback.
    view.lockInput(true);

    PinCodeUseCase useCase = checkPasswordUseCase;
    // The attempt runs on the use case's io scheduler, and the result is handled on the main
    // thread, where the view may be touched.
    Single<PinCodeUseCase.PinResult> checkPasswordOperation =
        new SingleFromCallable<PinCodeUseCase.PinResult>(new PinAttemptCallable(useCase, pin))
            .subscribeOn(useCase.scheduler.io());
    Disposable disposable = checkPasswordOperation.observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
      // Success lets the view close and continues according to the mode; WrongPin and PinRejected
      // keep the view open with logout shown, differ only in the message, and both log pin_wrong.
      if (result instanceof PinCodeUseCase.PinResult.PinSuccess) {
        view.allowViewClose(true);
        proceedAfterUnlock();
        AppExtensionsKt.logEvent(analytics, "pin_enter_manually", null);
      } else if (result instanceof PinCodeUseCase.PinResult.PinFailure.WrongPin) {
        view.allowViewClose(false);
        view.showLogoutButton(true);
        view.showErrorWrongPassword();
        AppExtensionsKt.logEvent(analytics, "pin_wrong", null);
      } else if (result instanceof PinCodeUseCase.PinResult.PinFailure.PinRejected) {
        view.allowViewClose(false);
        view.showLogoutButton(true);
        view.showLockTimeout();
        AppExtensionsKt.logEvent(analytics, "pin_wrong", null);
      }
      view.lockInput(false);
    });

    // Kept in the presenter's disposables so the subscription can be disposed together with them.
    AppExtensionsKt.addToComposite(disposable, disposables);
  }

  /**
   * Maps the enrolled biometrics to a WalletEvent, with Refreshing meaning none: it is returned
   * both when the lock state use case is not locked and when the device reports no method.
   */
  public final WalletEvent resolveBiometricsType() {
    LockStateUseCase lockState = isBiometricsEnabledUseCase;
    WalletEvent biometricsType;
    if (lockState.isLocked()) {
      Set<BiometricType> available =
          getAvailableBiometricsUseCase.deviceGateway.getAvailableBiometrics();
      // A single available method is shown by its own type, several as one combined type
      if (available.isEmpty()) {
        biometricsType = WalletEvent.Refreshing.INSTANCE;
      } else if (available.size() > 1) {
        biometricsType = WalletEvent.Multiple.INSTANCE;
      } else if (available.contains(BiometricType.FINGERPRINT)) {
        biometricsType = WalletEvent.Fingerprint.INSTANCE;
      } else if (available.contains(BiometricType.FACE)) {
        biometricsType = WalletEvent.Face.INSTANCE;
      } else {
        // A one-element set holding none of FINGERPRINT, FACE or IRIS throws
        // IllegalStateException.
        if (!available.contains(BiometricType.IRIS)) {
          throw new IllegalStateException();
        }
        biometricsType = WalletEvent.Iris.INSTANCE;
      }
    } else {
      biometricsType = WalletEvent.Refreshing.INSTANCE;
    }
    return biometricsType;
  }

  /**
   * Sorts the length into an AuthState, shows the matching error, and returns true only for
   * Initial. For example, "123" (3 characters) gives Active.Locked and the short-password error;
   * 17 characters give Active.Unlocked and the long-password error; "1234" is valid.
   */
  public final boolean validatePasswordFormat(String pin) {
    boolean isValid = false;
    // The password must be 4 to 16 characters long
    AuthStates.AuthState state;
    if (pin.length() == 0) {
      state = AuthStates.AuthState.Active.Expired.INSTANCE;
    } else if (pin.length() < 4) {
      state = AuthStates.AuthState.Active.Locked.INSTANCE;
    } else if (pin.length() > 16) {
      state = AuthStates.AuthState.Active.Unlocked.INSTANCE;
    } else {
      state = AuthStates.AuthState.Initial.INSTANCE;
    }

    if (Intrinsics.areEqual(state, AuthStates.AuthState.Initial.INSTANCE)) {
      isValid = true;
    } else if (Intrinsics.areEqual(state, AuthStates.AuthState.Active.Locked.INSTANCE)) {
      view.showErrorShortPassword();
      isValid = false;
    } else if (Intrinsics.areEqual(state, AuthStates.AuthState.Active.Unlocked.INSTANCE)) {
      view.showErrorLongPassword();
      isValid = false;
    } else if (Intrinsics.areEqual(state, AuthStates.AuthState.Active.Expired.INSTANCE)) {
      view.showErrorEmptyPassword();
      isValid = false;
    }

    return isValid;
  }

  /**
   * Runs after a successful PIN or biometric unlock. Active mode moves on to choosing a new
   * password, Closed or Archived mode reports the password as valid, and Pending mode does
   * nothing.
   */
  public final void proceedAfterUnlock() {
    WalletState walletState = mode;

    if (walletState instanceof WalletState.Active) {
      applyStage(LockMode.NEW);
    } else if (walletState instanceof WalletState.Closed || walletState instanceof WalletState.Archived) {
      view.showPasswordValid();
    }
  }

  public final void onBiometricFailed() {
    AppExtensionsKt.logEvent(analytics, "pin_biometric_failed", null);
  }

  public final void onBiometricSuccess() {
    WalletState walletState = mode;
    // Biometrics stand in only for the current password, so they are ignored while a password is
    // being created and, in Active mode, once the flow is past CURRENT; otherwise they could skip
    // entering the new password.
    if (walletState instanceof WalletState.Pending
        || (walletState instanceof WalletState.Active && stage != LockMode.CURRENT)) return;

    AppExtensionsKt.logEvent(analytics, "pin_biometric_success", null);
    // Marks the session authorized, then continues exactly as after a PIN unlock.
    setAuthorizedUseCase.setAuthorized(true);
    proceedAfterUnlock();
  }

  public final void showBiometricPrompt() {
    view.showBiometricsView();
    AppExtensionsKt.logEvent(analytics, "pin_biometric", null);
  }

  public final void onHelpRequested() {
    view.showLockOptionsView();
  }

  public final void onLogout() {
    view.showLogoutView();
    AppExtensionsKt.logEvent(analytics, "pin_logout", null);
  }

  /**
   * Handles a password entered in the current mode and stage
   */
  public final void onPasswordEntered(String pin) {
    WalletState walletState = mode;

    // In Pending mode, NEW validates and stores the first entry, and REPEAT either saves it or
    // restarts at NEW with a mismatch error; entries at CURRENT are ignored.
    if (walletState instanceof WalletState.Pending) {
      switch (stage) {
        case NEW:
          if (validatePasswordFormat(pin)) {
            firstPassword = pin;
            applyStage(LockMode.REPEAT);
          }
          break;
        case REPEAT:
          if (Intrinsics.areEqual(firstPassword, pin)) {
            LockSetupUseCase setup = setPasswordUseCase;
            // Saved at once, unlike Active mode, which shows a success title for two seconds
            // first.
            setup.generalGateway.setPinCode(pin);
            setup.setAuthorizedUseCase.setAuthorized(true);
            view.showPasswordCreated();
          } else {
            firstPassword = "";
            applyStage(LockMode.NEW);
            view.showErrorPasswordDoNotMatch();
          }
          break;
        case CURRENT:
          break;
      }
    } else if (walletState instanceof WalletState.Active) {
      switch (stage) {
        case CURRENT:
          // On success, proceedAfterUnlock moves the flow on to the NEW stage.
          checkPinCode(pin);

          break;
        case NEW:
          if (validatePasswordFormat(pin)) {
            firstPassword = pin;
            applyStage(LockMode.REPEAT);
          }
          break;
        case REPEAT:
          if (Intrinsics.areEqual(firstPassword, pin)) {
            // Input stays locked while the success title shows for 2000 ms; SavePasswordAction
            // then saves the password on the main thread through ObserveOnMainTransformer.
            view.lockInput(true);
            view.showPasswordChangedSuccessTitle();

            Disposable disposable = Completable.timer(2000L, TimeUnit.MILLISECONDS)
                .compose(ObserveOnMainTransformer.INSTANCE)
                .subscribe(new SavePasswordAction(this, pin));

            AppExtensionsKt.addToComposite(disposable, disposables);
          } else {
            // A mismatch drops the first entry so the user starts over; for example, 1234 followed
            // by 1243 returns to NEW.
            firstPassword = "";
            applyStage(LockMode.NEW);
            view.showErrorPasswordDoNotMatch();
          }
          break;
      }
    } else if (walletState instanceof WalletState.Closed) {
      // Closed and Archived wallets only ever check the entered password, whatever the stage.
      checkPinCode(pin);
    } else if (walletState instanceof WalletState.Archived) {
      checkPinCode(pin);
    }
  }
}
