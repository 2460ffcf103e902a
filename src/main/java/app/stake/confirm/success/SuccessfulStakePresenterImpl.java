package app.stake.confirm.success;

import app.wallet.model3.Coin;

import com.arellomobile.mvp.MvpView;

import java.util.Set;

/**
 * Wraps presentData into a ShowDataCommand and delivers it to each attached view.
 */
public class SuccessfulStakePresenterImpl extends com.arellomobile.mvp.viewstate.MvpViewState<SuccessfulStakeView> implements SuccessfulStakeView {
   @Override
   public void presentData(Coin wallet, String amount, String amountFiat) {
      ShowDataCommand command = new ShowDataCommand(wallet, amount, amountFiat);
      com.arellomobile.mvp.viewstate.ViewCommands<SuccessfulStakeView> dispatcher = this.mViewCommands;
      // The command goes through the dispatcher before the views are called. The second dispatcher
      // call runs only when at least one view is attached.
      dispatcher.beforeApply(command);
      Set<SuccessfulStakeView> delegates = this.mViews;
      if (delegates != null && !delegates.isEmpty()) {
         for (SuccessfulStakeView delegate : this.mViews) {
            delegate.presentData(wallet, amount, amountFiat);
         }

         dispatcher = this.mViewCommands;
         dispatcher.afterApply(command);
      }
   }

   public class ShowDataCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
      public final Coin wallet;
      public final String amount;
      public final String amountFiat;

      public ShowDataCommand(Coin wallet, String amount, String amountFiat) {
         super("showData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
         this.wallet = wallet;
         this.amount = amount;
         this.amountFiat = amountFiat;
      }

      @Override
      public void a(MvpView viewWrapped) {
         ((SuccessfulStakeView)viewWrapped).presentData(this.wallet, this.amount, this.amountFiat);
      }
   }
}
