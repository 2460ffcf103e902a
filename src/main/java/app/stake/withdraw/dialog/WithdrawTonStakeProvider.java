/*
 * Gives the withdrawal dialog a new WithdrawTonStakeController as its view state, cast through the
 * raw type so it matches the return type.
 */
package app.stake.withdraw.dialog;

import b.c.a.f;
import com.arellomobile.mvp.ViewStateProvider;

public class WithdrawTonStakeProvider extends ViewStateProvider {
   @Override
   public b.c.a.l.a<? extends f> getViewState() {
      return (b.c.a.l.a<? extends f>) (b.c.a.l.a) new WithdrawTonStakeController();
   }
}
