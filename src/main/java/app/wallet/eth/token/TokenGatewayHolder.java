/*
 * Holds one required token database gateway, the same dependency that TokenGatewayBridge holds.
 */
package app.wallet.eth.token;

import app.ethereum.wallet.repository.WalletDatabase;

import r0.s.c.j;

public final class TokenGatewayHolder {
    public final WalletDatabase ethereumTokenGateway;

    public TokenGatewayHolder(WalletDatabase walletDatabase) {
        j.e(walletDatabase, "ethereumTokenGateway");
        this.ethereumTokenGateway = walletDatabase;
    }
}
