/*
 * Contract the promo presenter calls: show a promo's details, or close the dialog.
 */
package app.exchange.promo;

import app.exchange2.ExchangePromo;
import app.base.mvp.BaseView;

public interface PromoCodesView extends BaseView {
    void showPromoCodeInfo(ExchangePromo exchangePromo);

    void closeDialog();
}
