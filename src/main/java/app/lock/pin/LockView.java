/*
 * Declares every call the lock screen's presenter can make on its view: step titles, password
 * errors, boolean toggles and requests for other views. LockViewState implements it to queue each
 * call as a command.
 */
package app.lock.pin;

import app.base.mvp.BaseView;
import app.lock.mode.WalletEvent;

public interface LockView extends BaseView {

    void showCreatePasswordTitle();

    void showEnterPasswordTitle();

    void showEnterCurrentPasswordTitle();

    void showRepeatYourPasswordTitle();

    void showPasswordChangedSuccessTitle();

    void showSendLimitTitle();

    void showErrorEmptyPassword();

    void showErrorPasswordDoNotMatch();

    void showErrorShortPassword();

    void showErrorLongPassword();

    void showErrorWrongPassword();

    void showPasswordValid();

    void lockInput(boolean disable);

    void showLockOptionsView();

    void showLockOptionsButton(boolean show);

    void showBiometricsView();

    void showLockTimeout();

    void showLogoutView();

    /**
     * The flag is forwarded as given; LockViewState stores it in its command so a replay repeats
     * the same value.
     */
    void allowViewClose(boolean allow);

    void clearPasswordField();

    void showPasswordCreated();

    void showPasswordHint(boolean allow);

    void showLogoutButton(boolean allow);

    void showBiometricOptions(WalletEvent walletEvent);
}
