package app.wallet.eth.token;

import app.ethereum.wallet.repository.WalletDatabase;

import p0.a.a;

public final class TokenGatewayBridgeFactory implements a {
    public final a<WalletDatabase> gatewayProvider;

    public TokenGatewayBridgeFactory(a<WalletDatabase> provider) {
        this.gatewayProvider = provider;
    }

    /**
     * Builds a new bridge on every call and fetches the gateway from the provider each time.
     */
    @Override // p0.a.a
    public Object get() {
        return new TokenGatewayBridge(this.gatewayProvider.get());
    }
}
