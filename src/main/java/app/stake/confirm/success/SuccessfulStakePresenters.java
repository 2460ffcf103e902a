/*
 * Builds and binds the success screen's presenter for SuccessfulStakeActivity. The single binding
 * creates the presenter from the activity's intent extras, so the screen cannot start without a
 * wallet, an amount and a fiat amount.
 */
package app.stake.confirm.success;

import android.content.Intent;
import com.arellomobile.mvp.presenter.PresenterType;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.Coin;

import b.c.a.g;

import com.dordeza.android.presentation.screens.stake.confirmStake.SuccessfulStakeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import r0.s.c.j;

public class SuccessfulStakePresenters extends g<SuccessfulStakeActivity> {
   @Override
   public List<b.c.a.k.a<SuccessfulStakeActivity>> a() {
      // The list holds exactly one binding, tagged "presenter" with LOCAL scope.
      ArrayList<b.c.a.k.a<SuccessfulStakeActivity>> presenters = new ArrayList(1);
      presenters.add(new SuccessfulStakePresenters.SuccessfulStakePresenterBinding());
      return presenters;
   }

   public class SuccessfulStakePresenterBinding extends b.c.a.k.a {
      public SuccessfulStakePresenterBinding() {
         super("presenter", PresenterType.LOCAL, null, SuccessfulStakePresenter.class);
      }

      @Override
      public void a(Object view, b.c.a.d presenter) {
         SuccessfulStakeActivity view2 = (SuccessfulStakeActivity)view;
         SuccessfulStakePresenter presenter2 = (SuccessfulStakePresenter)presenter;
         Objects.requireNonNull(view2);
      }

      @Override
      public b.c.a.d b(Object view) {
         SuccessfulStakeActivity view2 = (SuccessfulStakeActivity)view;
         Intent intent = view2.getIntent();
         j.d(intent, "intent");
         // A null result from reading args_wallet is treated as a missing wallet.
         Coin wallet = AppExtensionsKt.getWalletFromIntent(intent, "args_wallet");
         if (wallet != null) {
            String amount = view2.getIntent().getStringExtra("args_amount");
            if (amount != null) {
               j.d(amount, "intent.getStringExtra(AR…amount must not be null\")");
               String fiatAmount = view2.getIntent().getStringExtra("args_amount_fiat");
               if (fiatAmount != null) {
                  j.d(fiatAmount, "intent.getStringExtra(AR…amount must not be null\")");
                  return new SuccessfulStakePresenter(wallet, amount, fiatAmount);
               } else {
                  throw new IllegalArgumentException("fiat amount must not be null");
               }
            } else {
               throw new IllegalArgumentException("amount must not be null");
            }
         } else {
            throw new IllegalArgumentException("wallet must not be null");
         }
      }
   }
}
