/*
 * Declares the Bitcoin wallet operations. Reads return Single, writes return Completable, and live
 * data returns Flowable, except the two UTXO methods, which return directly. Many calls are scoped
 * to one AddressType, so each address type keeps its own wallet, sorting, indices, balance and
 * block height.
 */
package app.wallet.btc.repository;

import app.fee.btc.BtcFee;
import app.wallet.model2.BtcTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.BtcAddress;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcWallet.AddressType;
import app.wallet.model3.TxOutput;

import java.math.BigInteger;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

public interface WalletService {

    /**
     * Returns the same list type that WalletModelMapper.toTransactionList builds from an
     * address-info response.
     */
    Single<List<BtcAddress>> getTransactionsByAddresses(List<String> addresses);

    Completable deleteAccount(int credentialId);

    Single<BigInteger> getTotalBalance();

    Single<BtcAddress.Transaction> getTransactionDetails(String hash);

    Completable saveTransactions(List<BtcTransaction> transactions);

    Completable saveWallet(BtcWallet wallet);

    /**
     * Scoped by both account name and address type, while observeAllTransactions covers every
     * wallet.
     */
    Flowable<Optional<BtcTransaction>> observeTransactions(String accountName, AddressType addressType);

    Flowable<List<BtcTransaction>> observeAllTransactions();

    Completable updateColorIndex(int colorIndex, AddressType addressType);

    Completable updateItemSorting(int itemSorting, AddressType addressType);

    Completable updateSorting(int sorting, AddressType addressType);

    /**
     * These return plain values rather than Rx types, so the work is finished when the call
     * returns and runs on the calling thread.
     */
    List<TxOutput> getUtxos(AddressType addressType);

    void saveUtxos(List<TxOutput> addresses, AddressType addressType);

    Flowable<Optional<BtcWallet>> observeWallets(AddressType addressType);

    Completable updateWallet(BtcWallet btcWallet);

    /**
     * Removes the wallets of one address type only; the other types keep their stored state.
     */
    Completable removeWallets(AddressType addressType);

    Completable updateLastSyncTime(long time, AddressType addressType);

    Flowable<List<BtcWallet>> observeAllWallets();

    /** The receive and change chains' first unused index, and the balance, as the BTC sync stores them. */
    Completable updateInIndex(int inIndex, AddressType addressType);

    Completable updateOutIndex(int outIndex, AddressType addressType);

    Completable updateBalance(java.math.BigInteger balance, AddressType addressType);

    Completable updateBlockHeight(BigInteger blockHeight, AddressType addressType);

    Single<List<BtcFee>> getPriceHistory();
}
