/*
 * Builds the explorer URL for a transaction by testing its concrete type in turn, using the same
 * host for each type as TransactionExplorerNameCallable. Most branches fill a %s template with
 * getHash(), but TonTransaction uses its dstTxId field and XdcTransaction its hash field.
 * Blockchair links add a chain path segment and a from query parameter. The EOS-group and BTCV
 * links are built with StringBuilder and returned at once. Any other type, or null, yields "".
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

import java.util.Arrays;
import java.util.concurrent.Callable;

import r0.s.c.j;

public final class TransactionUrlCallable<V> implements Callable<String> {
    public final Transaction transaction;

    public TransactionUrlCallable(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override // java.util.concurrent.Callable
    public final String call() {
        String format;
        Transaction transaction = this.transaction;
        // The first matching instanceof test decides the URL, so if one of these types extended
        // another, the earlier branch would win.
        if (transaction instanceof BtcTransaction) {
            format = String.format("https://blockchair.com/bitcoin/transaction/%s?from=acmeapp", Arrays.copyOf(new Object[]{this.transaction.getHash()}, 1));
            j.d(format, "java.lang.String.format(this, *args)");
        } else if (transaction instanceof BchTransaction) {
            format = String.format("https://blockchair.com/bitcoin-cash/transaction/%s?from=acmeapp", Arrays.copyOf(new Object[]{this.transaction.getHash()}, 1));
            j.d(format, "java.lang.String.format(this, *args)");
        } else if ((transaction instanceof EthTransaction) || (transaction instanceof EthTokenTransaction)) {
            format = String.format("https://blockchair.com/ethereum/transaction/%s?from=acmeapp", Arrays.copyOf(new Object[]{this.transaction.getHash()}, 1));
            j.d(format, "java.lang.String.format(this, *args)");
        } else if ((transaction instanceof EosTransaction) || (transaction instanceof ElbeVikTransaction)) {
            StringBuilder sb = new StringBuilder();
            sb.append("https://bloks.io/transaction/");
            sb.append(this.transaction.getHash());
            return sb.toString();
        } else if (transaction instanceof DogeTransaction) {
            format = String.format("https://blockchair.com/dogecoin/transaction/%s?from=acmeapp", Arrays.copyOf(new Object[]{this.transaction.getHash()}, 1));
            j.d(format, "java.lang.String.format(this, *args)");
        } else if (transaction instanceof BtcvTransaction) {
            StringBuilder sb = new StringBuilder();
            sb.append("https://explorer.bitcoinvault.global/tx/");
            sb.append(this.transaction.getHash());
            return sb.toString();
        } else if (transaction instanceof BnbTransaction) {
            format = String.format("https://explorer.binance.org/tx/%s", Arrays.copyOf(new Object[]{this.transaction.getHash()}, 1));
            j.d(format, "java.lang.String.format(this, *args)");
        } else if (transaction instanceof TonTransaction) {
            format = String.format("https://everscan.io/transactions/%s", Arrays.copyOf(new Object[]{((TonTransaction) transaction).dstTxId}, 1));
            j.d(format, "java.lang.String.format(this, *args)");
        } else if (transaction instanceof XdcTransaction) {
            format = String.format("https://explorer.xinfin.network/tx/%s", Arrays.copyOf(new Object[]{((XdcTransaction) transaction).hash}, 1));
            j.d(format, "java.lang.String.format(this, *args)");
        } else {
            format = "";
        }
        return format;
    }
}
