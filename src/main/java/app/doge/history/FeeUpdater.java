/*
 * Attaches the current block height to a snapshot by mapping the result of
 * dogeGateway.getBlockHeight() through a FeeApplier bound to that snapshot.
 */
package app.doge.history;

import io.reactivex.functions.Function;

public final class FeeUpdater<T, R> implements Function<TransactionHistoryFetcher.WalletSnapshot, R> {
    public final TransactionHistoryFetcher repository;

    public FeeUpdater(TransactionHistoryFetcher repository) {
        this.repository = repository;
    }

    @Override
    public R apply(TransactionHistoryFetcher.WalletSnapshot walletInfo) {
        return (R) this.repository.dogeGateway.getBlockHeight().map(new FeeApplier<>(walletInfo));
    }
}
