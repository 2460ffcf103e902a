/*
 * The three screen actions that BuyPresenter records as commands and forwards to attached views.
 */
package app.trade.buysuccess;

import java.math.BigDecimal;

import app.wallet.model3.Coin;
import app.base.mvp.BaseView;

public interface BuyView extends BaseView {
    void showBuyView(Coin wallet);

    void showInfo(Coin wallet, BigDecimal amount);

    void closeView();
}
