/*
 * Completion callback for the limit save: through the presenter's C as LimitsView, it hides
 * loading, shows the limits-updated message, then closes the screen, in that order.
 */
package app.limits;

public final class OnSuccessAction implements io.reactivex.functions.Action {
    public final LimitsPresenter presenter;

    public OnSuccessAction(LimitsPresenter limitsPresenter) {
        this.presenter = limitsPresenter;
    }

    @Override
    public final void run() {
        ((LimitsView) this.presenter.C).hideLoading();
        ((LimitsView) this.presenter.C).showLimitsUpdated();
        ((LimitsView) this.presenter.C).closeView();
    }
}
