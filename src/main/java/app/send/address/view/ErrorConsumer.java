/*
 * Handles a failed address search by printing its stack trace and calling hideClipboardMessage on
 * the presenter's C field cast to AddressView.
 */
package app.send.address.view;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public final AmountPresenter presenter;

    public ErrorConsumer(AmountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
        ((AddressView) presenter.C).hideClipboardMessage();
    }
}
