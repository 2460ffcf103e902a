/*
 * Declares the lock screen calls that LockScreenMultiView both forwards and records as commands;
 * it extends b.c.a.f, the type each command's a(target) receives and casts back to this interface.
 */
package app.lock.screen;

import app.lock.mode.LockMode;
import app.lock.mode.WalletState;

public interface LockScreenView2 extends b.c.a.f {

    void closeApplication();

    void lockInput(boolean lock);

    void showExitMessage();

    void showOverlayWarning();

    void showSuccessResult();

    void showPasswordOption(WalletState method, LockMode config);

    void showLoginView();

    void showLogoutView();

    void showFourPinOption(WalletState method, LockMode config);

    void closeView();

    void showSixPinOption(WalletState method, LockMode config);

    void showLockOptionSelection();

    void showCloseButton(boolean show);

    void showTimeoutView();

    void showDevicePinWarning();


}
