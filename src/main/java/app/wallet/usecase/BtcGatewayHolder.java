/*
 * Holds one WalletService as bitcoinGateway; the constructor rejects null through the Kotlin
 * parameter check.
 */
package app.wallet.usecase;

import app.wallet.btc.repository.WalletService;
import kotlin.jvm.internal.Intrinsics;

public final class BtcGatewayHolder {
  public final WalletService bitcoinGateway;

  public BtcGatewayHolder(WalletService bitcoinGateway) {
    Intrinsics.checkNotNullParameter(bitcoinGateway, "bitcoinGateway");
    this.bitcoinGateway = bitcoinGateway;
  }
}
