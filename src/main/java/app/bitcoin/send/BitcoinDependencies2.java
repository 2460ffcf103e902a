/*
 * Holds one WalletService under the name bitcoinGateway, passing it to j.e with that name before
 * storing it.
 */
package app.bitcoin.send;

import app.wallet.btc.repository.WalletService;
import r0.s.c.j;

public final class BitcoinDependencies2 {
    public final WalletService bitcoinGateway;

    public BitcoinDependencies2(WalletService walletService) {
        j.e(walletService, "bitcoinGateway");
        this.bitcoinGateway = walletService;
    }
}
