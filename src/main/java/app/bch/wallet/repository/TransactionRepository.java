/*
 * Declares the BCH wallet store: accounts, transactions, unspent outputs, fees, balance, fiat
 * wallets and last sync time. Writes return Completable, live streams return Flowable, and
 * one-shot reads return Single. saveAddresses and getAddresses return plain values with no RxJava
 * wrapper.
 */
package app.bch.wallet.repository;

import app.wallet.model2.BchTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.BchAddress;
import app.wallet.model3.BchWallet;
import app.wallet.model3.TxOutput;
import app.fee.bch.BchFee;

import java.math.BigInteger;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

public interface TransactionRepository {
    // ACCOUNT

    void saveAddresses(List<TxOutput> addresses);

    List<TxOutput> getAddresses();

    Completable removeAccount(int index);

    // INCOMING
    Completable saveTransactions(
            List<BchTransaction> incoming
    );

    Flowable<List<BchTransaction>> observeTransactions();

    Flowable<Optional<BchWallet>> observeUnspentOutputs();

    /**
     * Emits an Optional so that a stream for an address can report an absent transaction without
     * emitting null.
     */
    Flowable<Optional<BchTransaction>> observeTransactionsForAddress(
            String address
    );

    // DB: FEE
    Single<List<BchFee>> getWatchedAddresses();

    /**
     * Gives a single result of address histories for the requested addresses.
     */
    Single<List<BchAddress>> getAddressHistories(
            List<String> addresses
    );

    // BALANCE

    Completable saveBalance(BigInteger balance);

    Single<BigInteger> getBalance();

    Single<BchWallet> getFiatById(int id);

    // DB: FIAT

    Completable setAddressType(BchWallet.AddressType type);

    Completable updateWallet(BchWallet fiat);

    // PREFS

    Completable saveLastSyncTime(long timestamp);
}
