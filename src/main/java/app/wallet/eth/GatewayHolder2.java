package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;

/**
 * Holds one WalletApi reference in a final field, set once at construction.
 */
public final class GatewayHolder2 {
    public final WalletApi ethereumGateway;

    public GatewayHolder2(WalletApi walletApi) {
        this.ethereumGateway = walletApi;
    }
}
