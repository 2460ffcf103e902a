/*
 * View state for the success screen. Each presentData call is wrapped in a ShowDataCommand and
 * registered with the y dispatcher. If views are present in z, the call is forwarded to each of
 * them and a second step runs on the dispatcher. Keeping the command object lets the same call run
 * again on a view later.
 */
package app.stake.confirm.success;

import app.wallet.model3.Coin;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import b.c.a.f;

import java.util.Set;

public class SuccessfulStakePresenterImpl extends b.c.a.l.a<SuccessfulStakeView> implements SuccessfulStakeView {
   @Override
   public void presentData(Coin wallet, String amount, String amountFiat) {
      ShowDataCommand command = new ShowDataCommand(wallet, amount, amountFiat);
      b.c.a.l.c<SuccessfulStakeView> dispatcher = this.y;
      dispatcher.a(command).a(dispatcher.a_6, command);
      Set<SuccessfulStakeView> delegates = this.z;
      // When z is null or empty, no view is called and the second dispatcher step is skipped.
      if (delegates != null && !delegates.isEmpty()) {
         for (SuccessfulStakeView delegate : this.z) {
            delegate.presentData(wallet, amount, amountFiat);
         }

         dispatcher = this.y;
         dispatcher.a(command).b(dispatcher.a_6, command);
      }
   }

   /**
    * Keeps the three arguments so that its a override can replay presentData on a view. It is
    * tagged "showData" with Moxy's AddToEndStrategy, which adds the command to the end of the
    * queue.
    */
   public class ShowDataCommand extends b.c.a.l.b_2 {
      public final Coin wallet;
      public final String amount;
      public final String amountFiat;

      public ShowDataCommand(Coin wallet, String amount, String amountFiat) {
         super("showData", AddToEndStrategy.class);
         this.wallet = wallet;
         this.amount = amount;
         this.amountFiat = amountFiat;
      }

      @Override
      public void a(f viewWrapped) {
         ((SuccessfulStakeView)viewWrapped).presentData(this.wallet, this.amount, this.amountFiat);
      }
   }
}
