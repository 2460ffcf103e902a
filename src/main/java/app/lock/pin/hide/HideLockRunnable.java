/*
 * For a HideLockFragment, disables biometric input on its lock screen view if present, then sends
 * g.q applied to its pinDigits to the presenter's onPasswordEntered.
 */
package app.lock.pin.hide;

import app.lock.screen.LockScreenView;

import r0.n.g;

public final class HideLockRunnable implements Runnable {

    public final HideLockFragment fragment;

    public HideLockRunnable(HideLockFragment fragment) {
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
