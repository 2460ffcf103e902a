package app.limits;

/**
 * Error handler that keeps the screen open. The argument must be a Throwable.
 */
public final class OnErrorConsumer<T> implements o0.b.d0.d {
    public final LimitsPresenter presenter;

    public OnErrorConsumer(LimitsPresenter limitsPresenter) {
        this.presenter = limitsPresenter;
    }

    @Override
    public void c(Object t) {
        ((Throwable) t).printStackTrace();
        ((LimitsView) this.presenter.C).hideLoading();
    }
}
