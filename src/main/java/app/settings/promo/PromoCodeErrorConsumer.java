/*
 * Handles errors for the promo code presenter. It prints the stack trace first. An AppException
 * then shows the incorrect-code error on the presenter's view, and any other throwable shows the
 * network error.
 */
package app.settings.promo;

import app.error.AppException;

import io.reactivex.functions.Consumer;

public final class PromoCodeErrorConsumer<T> implements Consumer<Throwable> {
    public final PromoCodesPresenter presenter;

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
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
