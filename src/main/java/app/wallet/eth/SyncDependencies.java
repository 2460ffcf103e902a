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

    /**
     * Refreshes one ETH wallet, as the other coins' syncs do (no file held it; its steps are this
     * package's mappers): the fiat price and the node's balance, the last sync time, then the block
     * height, the transactions and the tokens (EthWalletSynchronizer). A failed step is the wallet's failure.
     */
    public final io.reactivex.Single<app.wallet.result.ActionResult> syncWallet(final app.wallet.model3.EthWallet wallet) {
        io.reactivex.Completable price = priceGateway.getFiatRate(wallet.getShortName()).flatMapCompletable(new SyncedPriceMapper<>(this));
        io.reactivex.Completable balance = ethereumGateway.estimateFee(app.model.tx.option.BlockTag.LATEST, wallet.address)
                .flatMapCompletable(new BalanceToSyncMapper<>(this, wallet));
        return io.reactivex.Completable.mergeDelayError(java.util.Arrays.asList(price, balance))
                .andThen(ethereumGateway.updateLastSyncTime(wallet.accountIndex, System.currentTimeMillis()).onErrorComplete())
                .andThen(syncEthTransactionsUseCase.syncWallet(wallet))
                .onErrorReturn(error -> new app.wallet.result.ActionResult.WalletFailure(wallet, error));
    }
}
