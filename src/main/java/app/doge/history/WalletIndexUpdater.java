/*
 * Stores, for both chains of the wallet's address type, the index of the first address without
 * transactions, then re-emits the unchanged address pair. The in-chain index is saved through
 * updateColorIndex, and only after that completes is the out-chain index saved through
 * updateSorting.
 */
package app.doge.history;

import app.wallet.model3.DogeAddress;
import app.wallet.model3.DogeWallet;
import java.util.Iterator;
import java.util.Objects;

public final class WalletIndexUpdater<T, R> implements o0.b.d0.j {
    public final TransactionHistoryFetcher fetcher;
    public final DogeWallet wallet;

    public WalletIndexUpdater(TransactionHistoryFetcher transactionHistoryFetcher, DogeWallet dogeWallet) {
        this.fetcher = transactionHistoryFetcher;
        this.wallet = dogeWallet;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        TransactionHistoryFetcher.AddressPair addressPair = (TransactionHistoryFetcher.AddressPair) obj;
        r0.s.c.j.e(addressPair, "it");
        TransactionHistoryFetcher transactionHistoryFetcher = this.fetcher;
        DogeWallet.AddressType addressType = this.wallet.getAddressType();
        Objects.requireNonNull(transactionHistoryFetcher);
        // Index of the first address without transactions in each chain
        Iterator<DogeAddress> iterator = addressPair.inAddresses.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // Reaching the end means every address has transactions, which includes an empty
                // list; a chain of [used, used, empty] gives 2 instead.
                i = -1;
                break;
            } else if (iterator.next().transactions.isEmpty()) {
                break;
            } else {
                i++;
            }
        }
        Iterator<DogeAddress> iterator2 = addressPair.outAddresses.iterator();
        int i2 = 0;
        while (true) {
            if (!iterator2.hasNext()) {
                i2 = -1;
                break;
            } else if (iterator2.next().transactions.isEmpty()) {
                break;
            } else {
                i2++;
            }
        }
        // If either chain has no unused address, the Single fails with a plain Exception and no
        // index is saved.
        if (i == -1 || i2 == -1) {
            throw new Exception();
        }
        io.reactivex.Completable completable = transactionHistoryFetcher.dogeGateway.updateColorIndex(i, addressType).andThen(transactionHistoryFetcher.dogeGateway.updateSorting(i2, addressType));
        r0.s.c.j.d(completable, "dogeGateway.setWalletFir\u2026tyOutIndex, addressType))");
        // The pair is emitted only after both saves complete.
        return completable.toSingle(new AddressPairCallable<>(addressPair));
    }
}
