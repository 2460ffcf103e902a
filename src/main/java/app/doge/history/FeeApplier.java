/*
 * Writes a fetched block height into an existing WalletSnapshot, replacing the zero height that
 * WalletInfoLoader leaves; FeeUpdater maps the gateway's height through it.
 */
package app.doge.history;

import io.reactivex.functions.Function;

import java.math.BigInteger;
import java.util.Objects;

/**
 * Stores the received block height in the snapshot and returns the snapshot.
 */
public final class FeeApplier<T, R> implements Function<BigInteger, R> {
    public final TransactionHistoryFetcher.WalletSnapshot info;

    public FeeApplier(TransactionHistoryFetcher.WalletSnapshot info) {
        this.info = info;
    }


    @Override
    public R apply(BigInteger it) {
        TransactionHistoryFetcher.WalletSnapshot blockHeight = this.info;
        // A null snapshot fails here with NullPointerException before any write; the same instance
        // is mutated and returned.
        Objects.requireNonNull(blockHeight);
        blockHeight.blockHeight = it;
        return (R) this.info;
    }

}
