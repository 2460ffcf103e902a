/*
 * A one-argument function whose argument must be a Bundle: invoke stores the stake under "stake",
 * the key HistoryPresenterFactory reads back, and returns Unit.
 */
package app.history2;

import android.os.Bundle;

import app.wallet.stake.Stake;

import kotlin.Unit;
import r0.s.c.j;
import r0.s.c.l;

// Puts the stake into the fragment arguments bundle.
public final class StakeArgumentsWriter extends l implements r0.s.b.l {
   public final Stake stake;

   @Override
   public Object invoke(Object value) {
      Bundle receiver = (Bundle)value;
      j.e(receiver, "$receiver");
      receiver.putParcelable("stake", this.stake);
      return Unit.INSTANCE;
   }

   public StakeArgumentsWriter(Stake stake) {
      super(1);
      this.stake = stake;
   }
}
