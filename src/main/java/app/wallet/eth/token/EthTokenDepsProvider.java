/*
 * Injection provider that builds a new EthTokenDeps on each get call, using a WalletDatabase and a
 * WalletRepository pulled from the two wrapped providers at that moment. Nothing is cached here,
 * so whether callers share gateways depends on the wrapped providers.
 */
package app.wallet.eth.token;

import app.ethereum.wallet.repository.WalletDatabase;
import app.price.repository.WalletRepository;

import javax.inject.Provider;

public final class EthTokenDepsProvider implements Provider {
    public final Provider<WalletDatabase> gatewayProvider;
    public final Provider<WalletRepository> priceGatewayProvider;

    public EthTokenDepsProvider(Provider<WalletDatabase> gatewayProvider, Provider<WalletRepository> priceGatewayProvider) {
        this.gatewayProvider = gatewayProvider;
        this.priceGatewayProvider = priceGatewayProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new EthTokenDeps(this.gatewayProvider.get(), this.priceGatewayProvider.get());
    }
}
