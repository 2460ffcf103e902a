/*
 * Declares the token and transaction store. Completable methods write or remove data, Flowable
 * methods stream joined views, and fetchAccountBalance returns a Single from the network. In
 * ElbeVikRepository the Flowable views re-emit whenever any joined source emits.
 */
package app.eos.repository;

import app.wallet.model2.ElbeVikTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.ElbeVik;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import io.reactivex.Single;

public interface ElbeVikService {
    io.reactivex.Completable removeToken(String contract);

    io.reactivex.Completable insertToken(ElbeVik token);

    io.reactivex.Completable updateToken(ElbeVik token);

    io.reactivex.Completable removeTokensForAccount(String accountName);

    /**
     * Takes the balance as a BigDecimal; ElbeVikRepository stores its plain-string form.
     */
    io.reactivex.Completable updateTokenBalance(String accountName, String contractAddress, BigDecimal balance);

    io.reactivex.Completable updateTokenSequence(String accountName, String contractAddress, long sequence);

    io.reactivex.Completable updateTokenGroup(int group, String contract);

    io.reactivex.Flowable<List<ElbeVik>> observeTokenDetails();

    io.reactivex.Flowable<Optional<ElbeVik>> observeAccountToken(String accountName, String contract);

    io.reactivex.Flowable<List<ElbeVikTransaction>> observeTokenBalances();

    io.reactivex.Flowable<Optional<ElbeVikTransaction>> observeTransactionsByAction(String transactionId, BigInteger globalActionSeq);

    io.reactivex.Completable saveTransactions(List<ElbeVikTransaction> transactions);

    /**
     * Can throw InterruptedException at call time, before any subscription, because
     * ElbeVikRepository sleeps while building the Single.
     */
    Single<BigDecimal> fetchAccountBalance(String accountName, String contractAddress) throws InterruptedException;
}
