package norviza;

public final class LogoutErrorHandler<T> implements o0.b.d0.d {
    public final LogoutEosPresenter presenter;

    public LogoutErrorHandler(LogoutEosPresenter logoutEosPresenter) {
        this.presenter = logoutEosPresenter;
    }

    /**
     * The value must be a Throwable; only loading is hidden, and the screen stays open.
     */
    @Override
    public void c(Object value) {
        Throwable error = (Throwable) value;
        error.printStackTrace();
        this.presenter.view.showLoading(false);
    }
}
