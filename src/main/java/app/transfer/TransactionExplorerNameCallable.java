/*
 * Gives the explorer display name for a transaction by its concrete type instead of an asset
 * ordinal, choosing the same explorers that TransactionUrlCallable links to. A type not listed, or
 * null, gives an empty string.
 */
package app.transfer;

import app.wallet.model2.BchTransaction;
import app.wallet.model2.BnbTransaction;
import app.wallet.model2.BtcTransaction;
import app.wallet.model2.BtcvTransaction;
import app.wallet.model2.DogeTransaction;
import app.wallet.model2.ElbeVikTransaction;
import app.wallet.model2.EosTransaction;
import app.wallet.model2.EthTokenTransaction;
import app.wallet.model2.EthTransaction;
import app.wallet.model2.TonTransaction;
import app.wallet.model2.Transaction;
import app.wallet.model2.XdcTransaction;

import java.util.concurrent.Callable;

public final class TransactionExplorerNameCallable<V> implements Callable<String> {
    public final Transaction transaction;

    public TransactionExplorerNameCallable(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override // java.util.concurrent.Callable
    public final String call() {
        Transaction transaction = this.transaction;
        // BtcTransaction, BchTransaction, DogeTransaction, EthTransaction and EthTokenTransaction
        // all share Blockchair, while ElbeVikTransaction is grouped with EosTransaction under
        // Bloks.io below.
        if ((transaction instanceof BtcTransaction) || (transaction instanceof BchTransaction) || (transaction instanceof DogeTransaction) || (transaction instanceof EthTransaction) || (transaction instanceof EthTokenTransaction)) {
            return "Blockchair.com";
        }
        // The conditions are tested left to right and the first matching type wins. An object of
        // none of these types falls through to "".
        return (transaction instanceof EosTransaction) || (transaction instanceof ElbeVikTransaction) ? "Bloks.io" : transaction instanceof BtcvTransaction ? "bitcoinvault.global" : transaction instanceof BnbTransaction ? "binance.org" : transaction instanceof TonTransaction ? "Everscan.io" : transaction instanceof XdcTransaction ? "explorer.xinfin.network" : "";
    }
}
