/*
 * Error callback for the limit save: it prints the throwable's stack trace, then casts the
 * presenter's C to LimitsView and hides loading.
 */
package app.limits;

public final class OnErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final LimitsPresenter presenter;

    public OnErrorConsumer(LimitsPresenter limitsPresenter) {
        this.presenter = limitsPresenter;
    }

    @Override
    public void accept(Object t) {
        ((Throwable) t).printStackTrace();
        ((LimitsView) this.presenter.C).hideLoading();
    }
}
