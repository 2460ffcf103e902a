package app.ui.eos.createaccount.promocode;

import o0.b.d0.a;

/**
 * Loading is hidden before the screen finishes, so the loading state never outlives the success.
 */
public final class FinishOnCompleteAction implements a {

    public final PromocodePresenter presenter;

    @Override
    public final void run() {
        this.presenter.view.hideLoading();
        this.presenter.view.finishActivityWithSuccess();
    }

    public FinishOnCompleteAction(PromocodePresenter presenter) {
        this.presenter = presenter;
    }
}
