/*
 * Carries one WalletDataSource as a public final field, set once at construction.
 */
package app.brilenor.tx.build;

import app.wallet.btcv.data.WalletDataSource;

public final class BitcoinVaultHolder {

  public final WalletDataSource bitcoinVaultGateway;

  public BitcoinVaultHolder(WalletDataSource bitcoinVaultGateway) {
    this.bitcoinVaultGateway = bitcoinVaultGateway;
  }

}
