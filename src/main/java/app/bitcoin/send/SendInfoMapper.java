/*
 * Turns a WalletHistory into a Completable that first stores its transaction list and then records
 * its balance. The in and out address lists are flattened to plain strings and handed, with the
 * transactions, block height and wallet, to TransactionHistoryBuilder. The Single built from that
 * feeds TxListMapper. The balance update starts only after that stage completes, and its own
 * errors are swallowed by onErrorComplete.
 */
package app.bitcoin.send;

import app.wallet.model3.BtcAddress;
import app.wallet.model3.BtcWallet;
import app.wallet.core.util.ext.WalletUtils;
import r0.s.c.j;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SendInfoMapper<T, R> implements o0.b.d0.j {
    public final TransactionHistoryRepository historyRepository;
    public final BtcWallet wallet;

    public SendInfoMapper(TransactionHistoryRepository transactionHistoryRepository, BtcWallet btcWallet) {
        this.historyRepository = transactionHistoryRepository;
        this.wallet = btcWallet;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        TransactionHistoryRepository.WalletHistory history = (TransactionHistoryRepository.WalletHistory) obj;
        j.e(history, "info");
        TransactionHistoryRepository transactionHistoryRepository = this.historyRepository;
        BigInteger blockHeight = history.blockHeight;
        Iterable iterable = history.addresses.inAddresses;
        // Capacity comes from WalletUtils.sizeOrDefault with 10 as the fallback; the strings keep
        // the order of the source iterable.
        ArrayList arrayList = new ArrayList(WalletUtils.sizeOrDefault(iterable, 10));
        for (BtcAddress btcAddress : (Iterable<BtcAddress>) iterable) {
            arrayList.add(btcAddress.address);
        }
        Iterable iterable2 = history.addresses.outAddresses;
        ArrayList arrayList2 = new ArrayList(WalletUtils.sizeOrDefault(iterable2, 10));
        for (BtcAddress btcAddress2 : (Iterable<BtcAddress>) iterable2) {
            arrayList2.add(btcAddress2.address);
        }
        List transactions = history.transactions;
        BtcWallet btcWallet = this.wallet;
        Objects.requireNonNull(transactionHistoryRepository);
        TransactionHistoryBuilder txListMapper = new TransactionHistoryBuilder<>(arrayList, arrayList2, transactions, blockHeight, btcWallet);
        // TransactionHistoryBuilder runs only when the Completable is subscribed, because
        // fromCallable defers the call until then.
        io.reactivex.Completable b = io.reactivex.Single.fromCallable(txListMapper).flatMapCompletable(new TxListMapper<>(transactionHistoryRepository));
        j.d(b, "Single.fromCallable {\n  \u2026s(it).onErrorComplete() }");
        // andThen makes the balance write wait for the history stage; if updateBalance fails, the
        // chain still completes.
        return b.andThen(this.historyRepository.bitcoinGateway.updateBalance(history.balance, this.wallet.getAddressType()).onErrorComplete());
    }
}
