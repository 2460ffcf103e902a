/*
 * Declares the screen calls: hint and error toggles, a success display carrying the ExchangePromo,
 * and separate incorrect, empty, expired and network errors.
 */
package app.settings.promo;

import app.base.mvp.BaseView;
import app.exchange2.ExchangePromo;

public interface PromoCodesView extends BaseView {

    void hideError();

    void showErrorIncorrect();

    void showErrorEmptyPromo();

    void showSuccessPromo(ExchangePromo promoCode);

    void showPromoHint();

    void showErrorExpired();

    void showNetworkError();

    void hidePromoHint();
}
