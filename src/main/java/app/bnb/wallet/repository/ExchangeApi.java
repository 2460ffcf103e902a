/*
 * Declares the BNB wallet repository contract entirely in RxJava types. Cancel, update, clear,
 * remove and save calls return Completable, which reports only completion or error. One-shot reads
 * such as a fee estimate or one address's transactions return Single, and the remaining reads
 * return Flowable, which may emit more than once.
 */
package app.bnb.wallet.repository;

import app.fee.bnb.BnbFee;
import app.wallet.model2.BnbTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.BnbWallet;

import java.math.BigInteger;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

public interface ExchangeApi {

    Completable cancelTransaction(int id);
    Flowable<Optional<BnbTransaction>> getWalletBalance(String addressFrom);
    Single<BnbFee> getAccountInfo();
    Single<BigInteger> getFeeEstimate(String addressTo);
    Completable updateFee(BigInteger fee);
    Flowable<Optional<BnbWallet>> getNetworkStatus();
    Completable clearCache();
    Single<List<BnbTransaction>> getTransactions(String address);
    Flowable<List<BnbTransaction>> getAllTransactions();
    Completable removeOldTransactions(long timestamp);
    Completable saveTransactions(List<app.wallet.model2.BnbTransaction> transactions);
    Completable saveTransaction(BnbWallet bnbWallet);

}
