package app.dapp.sign;

import o0.b.d0.d;

public final class SignMessageErrorConsumer<T> implements d {

    public final SignTransactionPresenter presenter;

    public SignMessageErrorConsumer(SignTransactionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(Object o) {
        ((Throwable)o).printStackTrace();
        // Loading is hidden before the error is shown, the same order as the success path.
        presenter.getView().hideLoading();
        presenter.getView().showSignError();
    }
}
