package app.stake.withdraw.dialog;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Supplies the WithdrawTonStakeController for the withdraw fee dialog.
 */
public class WithdrawTonStakeProvider extends ViewStateProvider {
   @Override
   public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
      return (b.c.a.l.a<? extends f>) (b.c.a.l.a) new WithdrawTonStakeController();
   }
}
