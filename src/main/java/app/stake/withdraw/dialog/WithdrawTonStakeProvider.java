package app.stake.withdraw.dialog;

import app.di2.f;
import app.di2.j;

/**
 * Supplies the WithdrawTonStakeController for the withdraw fee dialog.
 */
public class WithdrawTonStakeProvider extends j {
   @Override
   public b.c.a.l.a<? extends f> a() {
      return (b.c.a.l.a<? extends f>) (b.c.a.l.a) new WithdrawTonStakeController();
   }
}
