/*
 * Holds the repositories used to refresh a wallet and provides the address scanning steps.
 * fetchTransactionPage walks a KeyChain page by page, asking the transaction repository for
 * histories until a page shows 40 unused addresses in a row. trimAddresses then cuts such a
 * scanned list down. AddressPair and WalletInfo are the plain holders passed between
 * AddressPairBuilder, WalletInfoCombiner and WalletInfoMapper.
 */
package app.bch.transaction;

import app.auth.prefs.PreferenceStore;
import app.bch.wallet.repository.TransactionRepository;
import app.bitflag.KeyChain;
import app.price.repository.WalletRepository;
import app.ton.api.TonWalletApi;
import app.wallet.model3.BchAddress;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public final class WalletInfoLoader {
    public final TransactionRepository bchGateway;
    public final WalletRepository priceGateway;
    public final PreferenceStore generalGateway;
    public final TonWalletApi walletsRepository;

    public WalletInfoLoader(TransactionRepository bchGateway, WalletRepository priceGateway,
            PreferenceStore generalGateway, TonWalletApi walletsRepository) {
        this.bchGateway = bchGateway;
        this.priceGateway = priceGateway;
        this.generalGateway = generalGateway;
        this.walletsRepository = walletsRepository;
    }

    // Cuts the list after a run of 40 unused addresses, keeping the first unused one of that run.
    public static final List<BchAddress> trimAddresses(WalletInfoLoader loader, List<BchAddress> list) {
        // stopIndex starts at the full size, so a list without 40 unused addresses in a row is
        // returned whole.
        int stopIndex = list.size();
        int size = list.size();
        int currentChainLen = 0;
        for (int index = 0; index < size; index++) {
            if (list.get(index).transactions.isEmpty()) {
                if (++currentChainLen >= 40) {
                    // Example: addresses 10 to 49 are unused; at index 49 the run reaches 40 and
                    // stopIndex is 49 - 40 + 2 = 11, so indices 0 to 10 are kept. subList returns
                    // a view backed by the input list.
                    stopIndex = index - 40 + 2;
                    break;
                }
            } else {
                currentChainLen = 0;
            }
        }
        return list.subList(0, stopIndex);
    }

    // Loads address histories page by page until 40 unused addresses in a row are found.
    public final Observable<List<BchAddress>> fetchTransactionPage(KeyChain keyChain, int amountCount, int offset) {
        ArrayList<String> addresses = new ArrayList<>();
        // Requests indices offset to offset + amountCount - 1; for example, amountCount 20 with
        // offset 40 asks for indices 40 to 59.
        int end = amountCount + offset;
        for (int index = offset; index < end; index++) {
            addresses.add(keyChain.getAddress(index).toString());
        }
        return bchGateway.getAddressHistories(addresses)
                .toObservable()
                .flatMap(page -> {
                    // The run is counted inside this page only and restarts at zero for each page.
                    // Only a page holding 40 unused addresses in a row ends the scan, so a page of
                    // fewer than 40 addresses never stops it.
                    int size = page.size();
                    boolean lastAddressReached = false;
                    int currentChainLen = 0;
                    for (int index = 0; index < size; index++) {
                        if (page.get(index).transactions.isEmpty()) {
                            if (++currentChainLen >= 40) {
                                lastAddressReached = true;
                                break;
                            }
                        } else {
                            currentChainLen = 0;
                        }
                    }
                    Observable<List<BchAddress>> result;
                    if (lastAddressReached) {
                        result = new ObservableJust<>(page);
                    } else {
                        // Otherwise the next page is requested only after this one has arrived and
                        // been checked. zip puts this page ahead of the later ones, so the final
                        // list is in index order from offset.
                        result = Observable.zip(
                                new ObservableJust<>(page),
                                fetchTransactionPage(keyChain, amountCount, offset + amountCount),
                                ConcatAddressLists.INSTANCE);
                    }
                    return result;
                });
    }

    /**
     * Incoming and change address lists for one wallet, passed from AddressPairBuilder to
     * WalletInfoCombiner.
     */
    public static final class AddressPair {
        public final List<BchAddress> inAddresses;
        public final List<BchAddress> outAddresses;

        public AddressPair(List<BchAddress> inAddresses, List<BchAddress> outAddresses) {
            this.inAddresses = inAddresses;
            this.outAddresses = outAddresses;
        }
    }

    /**
     * Result of WalletInfoCombiner: the addresses, the transactions without duplicate hashes, the
     * current block height and the spendable balance, consumed by WalletInfoMapper.
     */
    public static final class WalletInfo {
        public final AddressPair addresses;
        public final List<BchAddress.Transaction> transactions;
        public final BigInteger blockHeight;
        public final BigInteger balance;

        public WalletInfo(AddressPair addresses, List<BchAddress.Transaction> transactions, BigInteger blockHeight,
                BigInteger balance) {
            this.addresses = addresses;
            this.transactions = transactions;
            this.blockHeight = blockHeight;
            this.balance = balance;
        }
    }
}
