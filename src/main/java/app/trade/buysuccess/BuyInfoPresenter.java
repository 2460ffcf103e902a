/*
 * Presenter that holds a wallet and an amount fixed at construction and, in d, passes both to the
 * view's showInfo.
 */
package app.trade.buysuccess;

import com.dordeza.android.App;

import java.math.BigDecimal;

import app.wallet.model3.Coin;
import app.di.AppComponent;
import app.base.mvp.BasePresenter;
import r0.s.c.j;

public final class BuyInfoPresenter extends BasePresenter<BuyView> {
    public final BigDecimal amount;
    public final Coin wallet;

    public BuyInfoPresenter(Coin wallet, BigDecimal amount) {
        j.e(wallet, "wallet");
        j.e(amount, "amount");
        this.wallet = wallet;
        this.amount = amount;
        // dependencies come from the application component
    }

    /**
     * Reads only the two final fields, so each call shows the same wallet and amount.
     */
    @Override
    public void d() {
        view.showInfo(this.wallet, this.amount);
    }
}
