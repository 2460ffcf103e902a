/*
 * RxJava error consumer for logout: prints the stack trace and hides loading on the presenter's
 * view, but unlike LogoutConfirmAction does not navigate to the wallet screen.
 */
package norviza;

public final class LogoutErrorHandler<T> implements io.reactivex.functions.Consumer {
    public final LogoutEosPresenter presenter;

    public LogoutErrorHandler(LogoutEosPresenter logoutEosPresenter) {
        this.presenter = logoutEosPresenter;
    }

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        error.printStackTrace();
        this.presenter.view.showLoading(false);
    }
}
