/*
 * Turns off biometric input on the fragment's lock screen view when one is attached, then passes
 * the result of g.q over the fragment's pinDigits to the presenter's onPasswordEntered.
 */
package app.lock.pin.dismiss;

import app.lock.screen.LockScreenView;

import r0.n.g;

public final class DismissLockRunnable implements Runnable {

    public final PinLockFragment fragment;

    public DismissLockRunnable(PinLockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LockScreenView lockScreenView = this.fragment.lockScreenView;
        if (lockScreenView != null) {
            lockScreenView.setBiometricEnabled(false);
        }
        this.fragment.getPresenter().onPasswordEntered(g.q(this.fragment.pinDigits, "", null, null, 0, null, null, 62));
    }
}
