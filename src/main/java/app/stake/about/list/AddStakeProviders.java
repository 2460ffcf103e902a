/*
 * Creates and binds the presenter for AddStakeActivity. a() returns a one-item list whose provider
 * builds a StakePresenter from the wallet in the activity's launch intent, then stores it in the
 * activity's presenter field.
 */
package app.stake.about.list;

import android.content.Intent;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.Coin;
import b.c.a.d;
import b.c.a.g;
import b.c.a.k.a;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.stake.addStake.AddStakeActivity;

import java.util.ArrayList;
import java.util.List;

public class AddStakeProviders extends g<AddStakeActivity> {

    @Override
    public List<a<AddStakeActivity>> a() {
        ArrayList<a<AddStakeActivity>> presenters = new ArrayList<>(1);
        presenters.add(new AddStakePresenterProvider());
        return presenters;
    }

    public class AddStakePresenterProvider extends a {

        public AddStakePresenterProvider() {
            // Registers under the tag "presenter" as PresenterType.LOCAL for StakePresenter, with
            // the third argument left null.
            super("presenter", PresenterType.LOCAL, null, StakePresenter.class);
        }

        @Override
        public d b(Object target) {
            Intent intentWallet = ((AddStakeActivity) target).getIntent();
            // The target must be an AddStakeActivity. If its intent has no wallet under
            // "arg_wallet", this throws IllegalArgumentException rather than build a presenter
            // with a null coin.
            Coin coin = AppExtensionsKt.getWalletFromIntent(intentWallet, "arg_wallet");
            if (coin == null) {
                throw new IllegalArgumentException("wallet must not be null");
            }
            return new StakePresenter(coin);
        }

        /**
         * Writes the built presenter into the activity's presenter field; the cast throws if it is
         * not a StakePresenter.
         */
        @Override
        public void a(Object target, d presenter) {
            ((AddStakeActivity) target).presenter = (StakePresenter) presenter;
        }
    }
}
