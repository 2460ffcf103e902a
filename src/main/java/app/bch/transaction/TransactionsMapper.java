/*
 * Saves a built list of BchTransactions through the transaction repository. It returns that
 * CompletableSource so the save runs as one step of an Rx chain, as in WalletInfoMapper after
 * BchTransactionBuilder.
 */
package app.bch.transaction;

import app.wallet.model2.BchTransaction;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import java.util.List;

public final class TransactionsMapper implements Function<List<BchTransaction>, CompletableSource> {
    public final WalletInfoLoader loader;

    @Override
    public CompletableSource apply(List<BchTransaction> transactions) {
        return loader.bchGateway.saveTransactions(transactions);
    }

    public TransactionsMapper(WalletInfoLoader loader) {
        this.loader = loader;
    }
}
