/*
 * Provider that builds a new WalletSyncFetcher around the WalletApi from the injected provider on
 * every get() call, returned as Object through the raw Provider type.
 */
package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;

import javax.inject.Provider;

public final class WalletSyncFetcherFactory implements Provider {

    public final Provider<WalletApi> ethereumGatewayProvider;

    public WalletSyncFetcherFactory(Provider<WalletApi> gatewayProvider) {
        this.ethereumGatewayProvider = gatewayProvider;
    }

    @Override
    public Object get() {
        WalletApi walletApi = this.ethereumGatewayProvider.get();
        return new WalletSyncFetcher(walletApi);
    }
}
