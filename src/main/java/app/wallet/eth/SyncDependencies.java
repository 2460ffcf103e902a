package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;
import app.price.repository.WalletRepository;

/**
 * Bundles the gateways the sync mappers use: BalanceToSyncMapper uses ethereumGateway and
 * SyncedPriceMapper uses priceGateway.
 */
public final class SyncDependencies {
    public final WalletApi ethereumGateway;
    public final WalletRepository priceGateway;
    public final EthWalletSynchronizer syncEthTransactionsUseCase;

    public SyncDependencies(WalletApi walletApi, WalletRepository walletRepository, EthWalletSynchronizer ethWalletSynchronizer) {
        this.ethereumGateway = walletApi;
        this.priceGateway = walletRepository;
        this.syncEthTransactionsUseCase = ethWalletSynchronizer;
    }
}
