/*
 * Injection provider that builds a new TokenGatewayBridge on each get call, using a gateway pulled
 * from the wrapped provider at that moment.
 */
package app.wallet.eth.token;

import app.ethereum.wallet.repository.WalletDatabase;

import javax.inject.Provider;

public final class TokenGatewayBridgeFactory implements Provider {
    public final Provider<WalletDatabase> gatewayProvider;

    public TokenGatewayBridgeFactory(Provider<WalletDatabase> provider) {
        this.gatewayProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new TokenGatewayBridge(this.gatewayProvider.get());
    }
}
