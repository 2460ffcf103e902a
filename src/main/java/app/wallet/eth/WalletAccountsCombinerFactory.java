/*
 * Provider that creates a WalletAccountsCombiner from a wallet-loader provider and a gateway
 * provider. Each get() resolves both providers again and returns a new combiner, which the raw
 * Provider type hands back as Object.
 */
package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;

import javax.inject.Provider;

public final class WalletAccountsCombinerFactory implements Provider {

    public final Provider<EthWalletsLoader> getEthWalletsUseCaseProvider;
    public final Provider<WalletApi> ethereumGatewayProvider;

    public WalletAccountsCombinerFactory(Provider<EthWalletsLoader> walletsLoaderProvider, Provider<WalletApi> gatewayProvider) {
        this.getEthWalletsUseCaseProvider = walletsLoaderProvider;
        this.ethereumGatewayProvider = gatewayProvider;
    }

    @Override
    public Object get() {
        EthWalletsLoader ethWalletsLoader = this.getEthWalletsUseCaseProvider.get();
        WalletApi walletApi = this.ethereumGatewayProvider.get();
        return new WalletAccountsCombiner(ethWalletsLoader, walletApi);
    }
}
