/*
 * Error handler for the signing Single. It prints the failure's stack trace, hides the loading
 * indicator and then shows the signing error. The argument must be a Throwable, or the cast
 * throws.
 */
package app.dapp.sign;

import io.reactivex.functions.Consumer;

public final class SignMessageErrorConsumer<T> implements Consumer {

    public final SignTransactionPresenter presenter;

    public SignMessageErrorConsumer(SignTransactionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        ((Throwable)o).printStackTrace();
        presenter.getView().hideLoading();
        presenter.getView().showSignError();
    }
}
