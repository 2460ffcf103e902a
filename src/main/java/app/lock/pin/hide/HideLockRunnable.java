package app.lock.pin.hide;

import app.lock.screen.LockScreenView;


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
        this.fragment.getPresenter().onPasswordEntered(String.join("", this.fragment.pinDigits));
    }
}
