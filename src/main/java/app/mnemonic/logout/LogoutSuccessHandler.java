/*
 * Completion action for the log-out flow: it records a menu_logout_success event with the
 * presenter's analytics, then asks the presenter's view to log out.
 */
package app.mnemonic.logout;

import app.analytics.AppExtensionsKt;

public final class LogoutSuccessHandler implements io.reactivex.functions.Action {

    public final LogoutMnemonicPresenter presenter;

    public LogoutSuccessHandler(LogoutMnemonicPresenter logoutMnemonicPresenter) {
        this.presenter = logoutMnemonicPresenter;
    }

    public final void run() {
        AppExtensionsKt.trackEvent(this.presenter.analytics, "menu_logout_success", null);
        this.presenter.view.logOut();
    }
}
