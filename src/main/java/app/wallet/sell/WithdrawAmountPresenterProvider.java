/*
 * Binds a SellPresenter to WithdrawAmountActivity's presenter field through one PresenterField.
 * The presenter is built from the wallet stored in the activity's launch intent under
 * initial_wallet. bind then writes the presenter instance back into the activity.
 */
package app.wallet.sell;

import android.content.Intent;

import app.analytics.AnalyticsTracker;
import app.wallet.model3.Coin;

import com.dordeza.android.presentation.screens.main.trade.withdraw.amount.WithdrawAmountActivity;

import java.util.ArrayList;
import java.util.List;

public class WithdrawAmountPresenterProvider extends com.arellomobile.mvp.PresenterBinder<WithdrawAmountActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<WithdrawAmountActivity>> getPresenterFields() {
        // The capacity matches the single binding added below.
        List<com.arellomobile.mvp.presenter.PresenterField<WithdrawAmountActivity>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());

        return bindings;
    }

    public class PresenterBinding
            extends com.arellomobile.mvp.presenter.PresenterField<WithdrawAmountActivity> {

        public PresenterBinding() {
            // Registers the binding under the tag presenter as a LOCAL presenter with no presenter
            // id, and SellPresenter.class gives the type to create.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, SellPresenter.class);
        }

        @Override
        public void bind(WithdrawAmountActivity target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast holds because providePresenter below creates only SellPresenter.
            target.presenter = (SellPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(WithdrawAmountActivity target) {
            Intent intent = target.getIntent();
            r0.s.c.j.d(intent, "intent");
            // The wallet is read from the intent extra initial_wallet by an extension helper, and
            // the presenter is built from it.
            Coin wallet = app.analytics.AppExtensionsKt.getWalletFromIntent(intent, "initial_wallet");
            return new SellPresenter(wallet);
        }
    }
}
