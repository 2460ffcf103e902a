/*
 * Lists the commands a presenter can send to the promocode screen: five shakes, loading on and
 * off, a promocode error text, hiding the dialog, and finishing with success.
 */
package app.ui.eos.createaccount.promocode;

import app.base.mvp.BaseView;

public interface PromocodeView extends BaseView {

    void shakeFirstCharView();

    void shakeCharsView();

    void shakePromocode();

    void shakeAccountName();

    void shakeLengthView();

    void showLoading();

    void hideLoading();

    void showPromocodeError(String str);

    void hidePromocodeDialog();

    void finishActivityWithSuccess();
}
