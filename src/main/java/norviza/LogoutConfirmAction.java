/*
 * RxJava completion action: hides loading on the presenter's view, then sends it to the wallet
 * screen.
 */
package norviza;

public final class LogoutConfirmAction implements io.reactivex.functions.Action {
    public final LogoutEosPresenter presenter;

    public LogoutConfirmAction(LogoutEosPresenter logoutEosPresenter) {
        this.presenter = logoutEosPresenter;
    }

    @Override
    public final void run() {
        this.presenter.view.showLoading(false);
        this.presenter.view.navigateToWalletScreen();
    }
}
