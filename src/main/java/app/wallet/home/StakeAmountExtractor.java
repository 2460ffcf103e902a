/*
 * Selects a stake's fiatBalance; TotalBalanceConsumer passes this single shared instance to
 * sumOfBigDecimals to total all stakes.
 */
package app.wallet.home;

import app.wallet.stake.Stake;

import r0.s.c.j;

public final class StakeAmountExtractor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

  public static final StakeAmountExtractor STAKE_AMOUNT_SELECTOR = new StakeAmountExtractor();

  public StakeAmountExtractor() {
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    Stake it = (Stake) o;
    j.e(it, "it");
    return it.fiatBalance;
  }
}
