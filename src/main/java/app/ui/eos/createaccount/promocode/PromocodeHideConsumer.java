/*
 * Treats the Boolean only as a signal. Whatever its value, false included, the presenter's view is
 * told to hide the promocode dialog.
 */
package app.ui.eos.createaccount.promocode;

import io.reactivex.functions.Consumer;

public final class PromocodeHideConsumer<T> implements Consumer<Boolean> {
    public final PromocodePresenter presenter;

    @Override
    public final void accept(Boolean result) {
        this.presenter.view.hidePromocodeDialog();
    }

    public PromocodeHideConsumer(PromocodePresenter presenter) {
        this.presenter = presenter;
    }
}
