/*
 * Presenter for the screen shown after a stake succeeds. It keeps the wallet, the staked amount
 * and its fiat value, and it takes its shared services from the application component while it is
 * built. When d runs, it pushes these three values to the view state in one presentData call.
 */
package app.stake.confirm.success;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.prefs.PrefsHolder;
import app.wallet.model3.Coin;

import com.dordeza.android.App;

import r0.s.c.j;

public final class SuccessfulStakePresenter extends BasePresenter<SuccessfulStakeView> {
   public final Coin wallet;
   public final String amount;
   public final String amountFiat;

   public SuccessfulStakePresenter(Coin wallet, String amount, String amountFiat) {
      j.e(wallet, "baseWallet");
      j.e(amount, "amount");
      j.e(amountFiat, "amountFiat");
      this.wallet = wallet;
      this.amount = amount;
      this.amountFiat = amountFiat;
      // The constructor reads the static application component, so App must be set up before this
      // presenter is created.
      AppComponent component = (AppComponent) App.getAppComponent();
      PrefsHolder prefsHolder = component.prefsHolderProvider.get();
      this.resourceManager = component.resourceManagerProvider.get();
      this.errorHandler = component.errorHandler();
      this.schedulers = component.schedulersProvider.get();
      this.analytics = component.analyticsProvider.get();
   }

   @Override
   public void d() {
      this.viewState.presentData(this.wallet, this.amount, this.amountFiat);
   }
}
