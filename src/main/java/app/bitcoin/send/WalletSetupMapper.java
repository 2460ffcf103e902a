/*
 * Takes a pair of inbound and outbound address lists and finds in each the first address with no
 * transactions. It stores those positions as the wallet's in and out indexes through
 * bitcoinGateway, then emits the same pair. The two updates run in order because andThen starts
 * updateOutIndex only after updateInIndex completes.
 */
package app.bitcoin.send;

import app.wallet.model3.BtcAddress;
import app.wallet.model3.BtcWallet;
import java.util.Iterator;

public final class WalletSetupMapper<T, R> implements o0.b.d0.j {
    public final TransactionHistoryRepository repository;
    public final BtcWallet wallet;

    public WalletSetupMapper(TransactionHistoryRepository transactionHistoryRepository, BtcWallet btcWallet) {
        this.repository = transactionHistoryRepository;
        this.wallet = btcWallet;
    }

    @Override
    public Object apply(Object o) throws Exception {
        TransactionHistoryRepository.AddressPair addressPair = (TransactionHistoryRepository.AddressPair) o;
        int i;
        int i2;
        TransactionHistoryRepository transactionHistoryRepository = this.repository;
        BtcWallet.AddressType addressType = this.wallet.getAddressType();
        // First address without transactions in each list
        Iterator<BtcAddress> it = addressPair.inAddresses.iterator();
        // Example: transaction counts 3, 1, 0, 2 give index 2; if every address has transactions
        // the index stays -1.
        int i3 = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (it.next().transactions.isEmpty()) {
                i = i3;
                break;
            } else {
                i3++;
            }
        }
        Iterator<BtcAddress> it2 = addressPair.outAddresses.iterator();
        int i4 = 0;
        while (true) {
            if (!it2.hasNext()) {
                i2 = -1;
                break;
            } else if (it2.next().transactions.isEmpty()) {
                i2 = i4;
                break;
            } else {
                i4++;
            }
        }
        // A list with no unused address throws a bare Exception, failing the stream before either
        // index is written.
        if (i == -1 || i2 == -1) {
            throw new Exception();
        }
        io.reactivex.Completable c = transactionHistoryRepository.bitcoinGateway.updateInIndex(i, addressType)
                .andThen(transactionHistoryRepository.bitcoinGateway.updateOutIndex(i2, addressType));
        // toSingle emits the pair through ResultCallable only after both updates complete.
        return c.toSingle(new ResultCallable<>(addressPair));
    }
}
