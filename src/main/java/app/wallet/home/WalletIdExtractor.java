/*
 * Selects a coin's getVolume; TotalBalanceConsumer passes this shared instance to sumOfBigDecimals
 * to total all wallets.
 */
package app.wallet.home;

import app.wallet.model3.Coin;

import r0.s.c.j;

public final class WalletIdExtractor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

  public static final WalletIdExtractor WALLET_ID_SELECTOR = new WalletIdExtractor();

  public WalletIdExtractor() {
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    Coin it = (Coin) o;
    j.e(it, "it");
    return it.getVolume();
  }
}
