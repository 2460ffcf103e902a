package app.ui.eos.createaccount.promocode;

import o0.b.d0.d;

/**
 * Ignores the Boolean value and hides the dialog for both true and false.
 */
public final class PromocodeHideConsumer<T> implements d<Boolean> {
    public final PromocodePresenter presenter;

    @Override
    public final void c(Boolean result) {
        this.presenter.view.hidePromocodeDialog();
    }

    public PromocodeHideConsumer(PromocodePresenter presenter) {
        this.presenter = presenter;
    }
}
