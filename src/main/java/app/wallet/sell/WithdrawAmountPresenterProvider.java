package app.wallet.sell;

import android.content.Intent;

import app.analytics.AnalyticsTracker;
import app.wallet.model3.Coin;

import com.dordeza.android.presentation.screens.main.trade.withdraw.amount.WithdrawAmountActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter binding for WithdrawAmountActivity; a() always returns exactly one
 * binding, so the activity gets a single presenter.
 */
public class WithdrawAmountPresenterProvider extends b.c.a.g<WithdrawAmountActivity> {

    @Override
    public List<b.c.a.k.a<WithdrawAmountActivity>> a() {
        List<b.c.a.k.a<WithdrawAmountActivity>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());

        return bindings;
    }

    public class PresenterBinding
            extends b.c.a.k.a<WithdrawAmountActivity> {

        public PresenterBinding() {
            super("presenter", b.c.a.k.b_2.LOCAL, null, SellPresenter.class);
        }

        @Override
        public void a(WithdrawAmountActivity target, b.c.a.d presenter) {
            // The cast assumes the object handed back is the SellPresenter built in b().
            target.presenter = (SellPresenter) presenter;
        }

        @Override
        public b.c.a.d b(WithdrawAmountActivity target) {
            // The wallet comes from the "initial_wallet" extra of the launching intent, so the
            // activity must be started with it.
            Intent intent = target.getIntent();
            r0.s.c.j.d(intent, "intent");
            Coin wallet = AnalyticsTracker.AppExtensionsKt.getWalletFromIntent(intent, "initial_wallet");
            return new SellPresenter(wallet);
        }
    }
}
