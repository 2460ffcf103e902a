/*
 * Turns a WalletSnapshot into a deferred Completable: it takes the in and change address strings,
 * wraps them with the transactions, block height and wallet in a HistoryBuilder run through
 * Single.fromCallable, hands the result to an UnspentFetcher, and then stores the snapshot's
 * balance.
 */
package app.doge.history;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.DogeAddress;
import app.wallet.model3.DogeWallet;
import io.reactivex.functions.Function;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class WalletTxPreparer<T, R> implements Function<TransactionHistoryFetcher.WalletSnapshot, R> {
    public final TransactionHistoryFetcher repository;
    public final DogeWallet wallet;

    public WalletTxPreparer(TransactionHistoryFetcher repository, DogeWallet wallet) {
        this.repository = repository;
        this.wallet = wallet;
    }

    @Override
    public R apply(TransactionHistoryFetcher.WalletSnapshot info) {
        final TransactionHistoryFetcher transactionHistoryFetcher = this.repository;
        final BigInteger blockHeight = info.blockHeight;
        Iterable<DogeAddress> it = info.addresses.inAddresses;
        // Only the address string of each DogeAddress is kept, in iteration order; the initial
        // capacity comes from sizeOrDefault.
        ArrayList<String> addresses = new ArrayList<>(AppExtensionsKt.sizeOrDefault(it, 10));
        Iterator<DogeAddress> iterator = it.iterator();
        while (iterator.hasNext()) {
            DogeAddress it1 = iterator.next();
            addresses.add(it1.address);
        }

        // And the out addresses;
        Iterable<DogeAddress> it2 = info.addresses.outAddresses;
        ArrayList<String> changeAddresses = new ArrayList<>(AppExtensionsKt.sizeOrDefault(it2, 10));
        Iterator<DogeAddress> iterator2 = it2.iterator();

        while (iterator2.hasNext()) {
            DogeAddress it3 = iterator2.next();
            changeAddresses.add(it3.address);
        }

        List<DogeAddress.Transaction> transactions = info.transactions;
        DogeWallet tokenDetails = this.wallet;

        final TransactionHistoryFetcher transactionHistoryFetcher2 = transactionHistoryFetcher;
        Objects.requireNonNull(transactionHistoryFetcher2);

        final HistoryBuilder<R> txChain = new HistoryBuilder<>(addresses, changeAddresses, transactions, blockHeight, tokenDetails);

        // fromCallable defers the HistoryBuilder call until the returned Completable is
        // subscribed, so nothing runs when apply returns.
        io.reactivex.Completable completable = io.reactivex.Single.fromCallable(txChain).flatMapCompletable(new UnspentFetcher<>(transactionHistoryFetcher2));
        // andThen starts the balance update only after the history step completes; onErrorComplete
        // turns a failed update into completion, while an earlier failure still errors the chain.
        return (R) completable.andThen(this.repository.dogeGateway.updateBalance(info.balance, this.wallet.getAddressType()).onErrorComplete());
    }

}
