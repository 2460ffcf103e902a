/*
 * Declares the Ethereum wallet repository's reactive operations over accounts, wallets,
 * transactions and chain queries. Writes return Completable, one-shot reads and node queries
 * return Single, and observed data returns a Flowable that can emit more than once. Most account
 * and wallet operations are keyed by an integer account id or an account string.
 */
package app.ethereum.wallet.repository;

import app.model.tx.option.BlockTag;
import app.wallet.model2.EthTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.EthAccount;
import app.wallet.model3.EthWallet;

import java.math.BigInteger;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

public interface WalletApi {

    Completable saveAccount(EthAccount item);

    Completable updateWalletName(int id, String name);

    Completable renameWallet(int id, String name);

    Completable deleteWalletItem(int accountId);

    Flowable<List<EthAccount>> observeWalletItems();

    Flowable<List<EthWallet>> getEthWallets();

    Single<List<EthAccount>> loadWalletsByAccount(String account);

    Flowable<Integer> countWallets();

    Completable updateWallet(final EthWallet account);

    Completable saveWallet(final EthWallet account);

    Completable insertWalletItems(List<EthAccount> items);

    Completable replaceWalletItems(String account, List<EthAccount> items);

    Completable removeEthWallets(int accountId);

    Completable updateLastSyncTime(int accountId, long time);

    Completable updateAccountBalance(int accountId, BigInteger balance);

    Completable deleteTransactionsBefore(BigInteger blockNumber);

    Single<List<EthTransaction>> loadTokensForWallet(EthWallet wallet);

    Completable insertTokens(List<EthTransaction> items);

    Completable updateTransactionStatus(int transactionId, int status);

    Flowable<List<EthTransaction>> observeAllTokens();

    /**
     * Results are wrapped in the app's Optional type, so a stream can report an absent entry
     * without emitting null, which RxJava 2 does not allow.
     */
    Flowable<Optional<EthTransaction>> observeTokens(String contractAddress, int accountId);

    Flowable<Optional<EthWallet>> observeAccount(int accountId);

    Completable saveAddressesOrder(String account, List<String> addresses);

    Single<String> fetchAccountName(String address);

    Single<BigInteger> estimateFee(BlockTag blockTag, String address);

    Single<BigInteger> computeNonce(String value, BlockTag blockTag);

    Single<BigInteger> getLatestBlockNumber();

    Single<BigInteger> getMaxSupply();

    Flowable<Integer> observeWalletCount(int accountId);

    /** Sends a signed raw transaction; the node answers its hash (the same call as fetchAccountName). */
    default Single<String> sendRawTransaction(String raw) {
        // The raw string is passed through unchanged, so changing an implementation's
        // fetchAccountName also changes what this method does unless this method is overridden
        // too.
        return fetchAccountName(raw);
    }
}
