/*
 * Declares the reactive store for Ethereum tokens and their transactions, mostly keyed by contract
 * address and account id. Writes return Completable, one-shot queries such as calculateBalance at
 * a given BlockTag return Single, and observed lists and single entries return Flowable.
 */
package app.ethereum.wallet.repository;

import app.model.tx.option.BlockTag;
import app.wallet.model2.EthTokenTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.EthToken;

import java.math.BigInteger;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

public interface WalletDatabase {

    Completable updateBalance(String contractAddress, int accountId, BigInteger balance);

    Flowable<List<EthToken>> observeTransactions();

    Flowable<List<EthTokenTransaction>> observeTokenList();

    Completable saveTokenList(List<EthTokenTransaction> items);

    Completable addToken(EthToken item);

    Completable updateWallet(EthToken item);

    Single<List<EthTokenTransaction>> queryTokens(final EthToken transaction);

    Completable deleteToken(int accountId, String contractAddress);

    Single<BigInteger> calculateBalance(String contractAddress, int accountId, BlockTag blockTag);

    /**
     * Single entries are wrapped in the app's Optional, so an absent token can be emitted without
     * emitting null.
     */
    Flowable<Optional<EthToken>> observeTransaction(String contractAddress, int accountId);

    Completable updateSyncTime(String contractAddress, int accountId, long lastSyncTime);

    Completable deleteTransactionsFor(String address, int signer);

    Completable updateTransactionState(int transactionId, int state, String memo);

    Flowable<Optional<EthTokenTransaction>> observeTokenById(String hash, int accountId);
}
