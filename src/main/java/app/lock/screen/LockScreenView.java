/*
 * Declares the lock screen's display actions: lock options, biometric and PIN toggles, warnings,
 * hints and closing.
 */
package app.lock.screen;

import app.wallet.auth.LockType;

public interface LockScreenView {
    void closeScreen();

    void setBiometricEnabled(boolean enabled);

    void setPinVisible(boolean visible);

    void showDevicePinWarning();

    void showExitHint();

    void showLockOption(LockType lockType);

    void showLockOptions();

    void showPinLocked();
}
