package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;

/**
 * Holds one WalletApi reference in a final field, set once at construction.
 */
public final class GatewayHolder3 {
    public final WalletApi ethereumGateway;

    public GatewayHolder3(WalletApi walletApi) {
        this.ethereumGateway = walletApi;
    }
}
