/*
 * Calls the timeout presenter makes on its screen: dismiss, logout hint and time left.
 */
package app.lock.timeout;

import app.base.mvp.BaseView;

public interface LockTimeoutView extends BaseView {
    void dismissTimeout();

    void showLogoutView();

    void showTimeLeft(long timeLeft);
}
