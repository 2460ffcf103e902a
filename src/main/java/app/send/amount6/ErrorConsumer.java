/*
 * Handles a failed address-suggestion search started by SendConfirmPresenter.onAddressChanged. It
 * prints the stack trace and hides the suggestion message, so no stale suggestion stays on screen.
 */
package app.send.amount6;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final SendConfirmPresenter presenter;

    public ErrorConsumer(SendConfirmPresenter sendConfirmPresenter) {
        this.presenter = sendConfirmPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) {
        ((Throwable) o).printStackTrace();
        ((AddressView) this.presenter.viewState).hideClipboardMessage();
    }
}
