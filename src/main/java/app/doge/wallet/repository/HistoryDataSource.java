/*
 * Declares the DOGE wallet data contract that a repository implements, combining local storage and
 * network reads behind RxJava types. Writes return Completable, one-shot reads return Single, and
 * data that can change is exposed as Flowable. Most calls are keyed by a DogeWallet.AddressType or
 * an integer account index.
 */
package app.doge.wallet.repository;

import app.fee.doge.DogeFee;
import app.wallet.model2.DogeTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.DogeAddress;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.TxOutput;

import java.math.BigInteger;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface HistoryDataSource {
    io.reactivex.Completable updateWallet(DogeWallet account);

    io.reactivex.Completable updateColorIndex(int accountIndex, DogeWallet.AddressType addressType);

    io.reactivex.Completable updateSorting(int accountIndex, DogeWallet.AddressType addressType);

    io.reactivex.Completable deleteAccount(int accountIndex);

    /**
     * Synchronous, like saveUtxos: the list is returned directly rather than through a reactive
     * type, so the caller decides which thread runs it.
     */
    List<TxOutput> getUtxos(DogeWallet.AddressType addressType);

    io.reactivex.Completable updateBalance(BigInteger balance, DogeWallet.AddressType addressType);

    io.reactivex.Completable updateLastSyncTime(long time, DogeWallet.AddressType addressType);

    io.reactivex.Completable saveTransactions(List<DogeTransaction> transactions);

    io.reactivex.Completable deleteUtxos(DogeWallet.AddressType addressType);

    void saveUtxos(List<TxOutput> transactions, DogeWallet.AddressType addressType);

    /**
     * Emits DogeWallet values, not transactions, wrapped in the app's own Optional type, for the
     * given address type.
     */
    Flowable<Optional<DogeWallet>> observeAccountTransactions(DogeWallet.AddressType addressType);

    Single<BigInteger> getBlockHeight();

    Flowable<Optional<DogeTransaction>> observeTransactions(String address, DogeWallet.AddressType addressType);

    Flowable<List<DogeTransaction>> observeAllTransactions();

    Single<List<DogeAddress>> fetchUtxos(List<String> addresses);

    Single<DogeAddress.Transaction> getAddressInfo(String address);

    Single<List<DogeFee>> getBalanceHistory();

    Single<DogeWallet> getAccount(int index, DogeWallet.AddressType addressType);
}
