package app.stake.withdraw.dialog;

import b.c.a.f;
import b.c.a.j;

/**
 * Supplies the WithdrawTonStakeController for the withdraw fee dialog.
 */
public class WithdrawTonStakeProvider extends j {
   @Override
   public b.c.a.l.a<? extends f> a() {
      return (b.c.a.l.a<? extends f>) (b.c.a.l.a) new WithdrawTonStakeController();
   }
}
