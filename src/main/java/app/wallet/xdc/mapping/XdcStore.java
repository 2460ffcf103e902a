/*
 * Declares the storage, network and lookup contract for XDC wallets and their transactions.
 * Streams that follow stored data return Flowable, wallet and transaction streams wrapping
 * Optional so absence can be emitted. Balance, address and list lookups return Single. Writes and
 * clean-up return Completable.
 */
package app.wallet.xdc.mapping;

import app.model.tx.option.BlockTag;
import app.wallet.model2.Optional;
import app.wallet.model2.XdcTransaction;
import app.wallet.model3.XdcWallet;

import java.math.BigInteger;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

public interface XdcStore {
    Single<String> getAddress(String name);

    Completable cancelTransfer(int transactionId);

    Completable saveTransferValue(BigInteger weiValue);

    Single<BigInteger> getXdcBalance();

    Completable saveXdcWallet(XdcWallet wallet);

    Flowable<Optional<XdcTransaction>> getTransactions(String address, int accountIndex);

    Completable clearTransactions();

    Completable saveFee(int accountIndex, BigInteger fee);

    Single<BigInteger> getTokenBalance(BlockTag blockTag, String address);

    Completable saveTransactions(List<XdcTransaction> transactions);

    Single<List<XdcTransaction>> getXdcTransactions2(XdcWallet wallet);

    Single<BigInteger> findXdcBalance(String address);

    Flowable<Optional<XdcWallet>> getXdcWallets();

    /**
     * Deletion is limited to one account index as well as to a date cutoff.
     */
    Completable deleteXdcBefore(int accountIndex, long date);

    Flowable<List<XdcTransaction>> getAllTransactions();

}
