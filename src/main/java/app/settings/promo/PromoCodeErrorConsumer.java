package app.settings.promo;

import app.error.AppException;

import o0.b.d0.d;

public final class PromoCodeErrorConsumer<T> implements d<Throwable> {
    public final PromoCodesPresenter presenter;

    @Override
    public void c(Throwable error) {
        error.printStackTrace();
        // AppException and its subclasses count as an incorrect code. Every other Throwable,
        // including runtime errors, is shown as a network error.
        if(error instanceof AppException) {
            this.presenter.view.showErrorIncorrect();
        } else {
            this.presenter.view.showNetworkError();
        }

    }

    public PromoCodeErrorConsumer(PromoCodesPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
