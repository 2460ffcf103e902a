/*
 * Turns a promo code reply into exactly one call on the presenter's view.
 */
package app.settings.promo;

import app.exchange2.ExchangePromo;

import io.reactivex.functions.Consumer;

public final class PromoCodeResultConsumer<T> implements Consumer<ExchangePromo> {
    public final PromoCodesPresenter presenter;

    public PromoCodeResultConsumer(PromoCodesPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void accept(ExchangePromo promoCode) {
        // dateEnd is checked before available, so dateEnd 0 with available true still shows the
        // incorrect error. Only a positive dateEnd together with available true reaches
        // showSuccessPromo.
        if (promoCode.dateEnd > 0L) {
            if (promoCode.available) {
                PromoCodesView view = this.presenter.view;

                view.showSuccessPromo(promoCode);
            } else {
                this.presenter.view.showErrorExpired();
            }
        } else {
            this.presenter.view.showErrorIncorrect();
        }

    }
}
