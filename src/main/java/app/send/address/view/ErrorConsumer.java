package app.send.address.view;

import o0.b.d0.d;

public final class ErrorConsumer<T> implements d<Throwable> {
    public final AmountPresenter presenter;

    public ErrorConsumer(AmountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(Throwable throwable) {
        // The error is only printed; the view just drops the clipboard message.
        throwable.printStackTrace();
        ((AddressView) presenter.C).hideClipboardMessage();
    }
}
