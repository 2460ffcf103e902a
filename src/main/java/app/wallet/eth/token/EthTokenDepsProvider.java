package app.wallet.eth.token;

import app.ethereum.wallet.repository.WalletDatabase;
import app.price.repository.WalletRepository;

import p0.a.a;

public final class EthTokenDepsProvider implements a {
    public final a<WalletDatabase> gatewayProvider;
    public final a<WalletRepository> priceGatewayProvider;

    public EthTokenDepsProvider(a<WalletDatabase> gatewayProvider, a<WalletRepository> priceGatewayProvider) {
        this.gatewayProvider = gatewayProvider;
        this.priceGatewayProvider = priceGatewayProvider;
    }

    /**
     * Builds a new EthTokenDeps on each call and takes both gateways from their providers at that
     * time.
     */
    @Override // p0.a.a
    public Object get() {
        return new EthTokenDeps(this.gatewayProvider.get(), this.priceGatewayProvider.get());
    }
}
