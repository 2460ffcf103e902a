/*
 * Produces a fresh BtcvWallet each time it is called. The wallet gets the stored address type,
 * account index and address index. Every other argument is null, zero, false or a fixed literal.
 * The fee-estimate Single calls it once per subscription.
 */
package app.brilenor.tx.build;

import app.wallet.model3.BtcvWallet;

import java.util.concurrent.Callable;

public final class BtcvWalletCallable<V> implements Callable<BtcvWallet> {

  public final BtcvWallet.AddressType addressType;
  public final int accountIndex;
  public final int addressIndex;

  @Override
  public BtcvWallet call() {
    return new BtcvWallet(
        null,
        null,
        null,
        addressType,
        false,
        null,
        null,
        0,
        0,
        accountIndex,
        addressIndex,
        0L,
        null,
        null,
        0,
        0, "Segwit", 63991
    );
  }

  public BtcvWalletCallable(BtcvWallet.AddressType addressType, int accountIndex, int addressIndex) {
    this.addressType = addressType;
    this.accountIndex = accountIndex;
    this.addressIndex = addressIndex;
  }
}
