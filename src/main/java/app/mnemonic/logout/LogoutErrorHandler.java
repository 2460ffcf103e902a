/*
 * Error callback for the log-out flow: it prints the received Throwable's stack trace and then
 * records a menu_logout_failed event through the presenter's analytics tracker.
 */
package app.mnemonic.logout;

import app.analytics.AppExtensionsKt;

public final class LogoutErrorHandler<T> implements io.reactivex.functions.Consumer {

    public final LogoutMnemonicPresenter presenter;

    public LogoutErrorHandler(LogoutMnemonicPresenter logoutMnemonicPresenter) {
        this.presenter = logoutMnemonicPresenter;
    }

    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
        AppExtensionsKt.trackEvent(this.presenter.analytics, "menu_logout_failed", null);
    }
}
