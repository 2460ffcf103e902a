/*
 * An RxJava Action that, when run, first hides the loading indicator on the presenter's view and
 * then has that view finish with success.
 */
package app.ui.eos.createaccount.promocode;

import io.reactivex.functions.Action;

public final class FinishOnCompleteAction implements Action {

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
