/*
 * Creates a fresh SyncDependencies on each get(), pulling the gateway, price repository and
 * EthWalletSynchronizer from their injected providers at that moment.
 */
package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;
import app.price.repository.WalletRepository;

import javax.inject.Provider;

public final class SyncDependenciesProvider implements Provider<SyncDependencies> {
    public final Provider<WalletApi> ethereumGatewayProvider;
    public final Provider<WalletRepository> priceGatewayProvider;
    public final Provider<EthWalletSynchronizer> syncEthTransactionsUseCaseProvider;

    public SyncDependenciesProvider(Provider<WalletApi> aVar, Provider<WalletRepository> aVar2, Provider<EthWalletSynchronizer> aVar3) {
        this.ethereumGatewayProvider = aVar;
        this.priceGatewayProvider = aVar2;
        this.syncEthTransactionsUseCaseProvider = aVar3;
    }

    @Override
    public SyncDependencies get() {
        // The three instances are taken in constructor argument order; whether they are shared or
        // new depends on the providers passed in.
        return new SyncDependencies((WalletApi) this.ethereumGatewayProvider.get(), (WalletRepository) this.priceGatewayProvider.get(), (EthWalletSynchronizer) this.syncEthTransactionsUseCaseProvider.get());
    }
}
