/*
 * Holds a WalletApi that callers reach through the public ethereumGateway field.
 */
package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;

public final class GatewayHolder {

    public final WalletApi ethereumGateway;

    public GatewayHolder(WalletApi walletApi) {
        r0.s.c.j.e(walletApi, "ethereumGateway");
        this.ethereumGateway = walletApi;
    }
}
