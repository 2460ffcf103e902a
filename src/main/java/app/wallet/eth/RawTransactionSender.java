/*
 * Holds the WalletApi that EthTransactionSender uses to submit signed raw transactions.
 */
package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;

public final class RawTransactionSender {

    public final WalletApi ethereumGateway;

    public RawTransactionSender(WalletApi walletApi) {
        r0.s.c.j.e(walletApi, "ethereumGateway");
        this.ethereumGateway = walletApi;
    }
}
