package norviza;

public final class LogoutConfirmAction implements o0.b.d0.a {
    public final LogoutEosPresenter presenter;

    public LogoutConfirmAction(LogoutEosPresenter logoutEosPresenter) {
        this.presenter = logoutEosPresenter;
    }

    /**
     * Loading is hidden before navigating away to the wallet screen.
     */
    @Override
    public final void run() {
        this.presenter.view.showLoading(false);
        this.presenter.view.navigateToWalletScreen();
    }
}
