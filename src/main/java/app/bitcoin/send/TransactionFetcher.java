/*
 * Saves one enriched BtcTransaction through the gateway as a single-element list, then emits that
 * same transaction. With toSingleDefault, the Single succeeds only after saveTransactions
 * completes and otherwise carries its error.
 */
package app.bitcoin.send;

import app.wallet.model2.BtcTransaction;
import app.wallet.core.util.ext.WalletUtils;
import r0.s.c.j;

public final class TransactionFetcher<T, R> implements o0.b.d0.j {
    public final TransactionSyncer syncer;

    public TransactionFetcher(TransactionSyncer transactionSyncer) {
        this.syncer = transactionSyncer;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        BtcTransaction btcTransaction = (BtcTransaction) obj;
        j.e(btcTransaction, "it");
        return this.syncer.dependencies.btcGateway.saveTransactions(WalletUtils.singletonListOf(btcTransaction)).toSingleDefault(btcTransaction);
    }
}
