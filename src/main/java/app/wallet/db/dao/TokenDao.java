/*
 * Declares the token store's operations on EthToken rows: Completable writes for insert, full
 * update, delete and single-column updates, plus Flowable list queries filtered or unfiltered.
 */
package app.wallet.db.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import app.wallet.eth.storage.EthToken;

import java.util.List;

public interface TokenDao {
    Completable insertToken(EthToken token);

    Completable updateToken(EthToken token);

    /**
     * The balance arrives as a String rather than a BigInteger and is written to the balance
     * column as given.
     */
    Completable updateBalance(int credentialId, String contractAddress, int accountIndex, String balance);

    Completable deleteToken(String contractAddress, int accountIndex);

    Flowable<List<EthToken>> getTokensByContractAndAccount(String contractAddress, int accountIndex);

    Completable updateLastSyncTime(int credentialId, String contractAddress, int accountIndex, long lastSyncTime);

    Completable updateItemSorting(int itemSorting, int accountIndex, String contractAddress);

    Flowable<List<EthToken>> getAllTokens();

    /**
     * Takes only a contract address, with no account or credential, so in TokenDaoImpl it sets the
     * sorting of that contract for every account.
     */
    Completable updateSorting(int sorting, String contractAddress);

    // the name that the ETH token store calls
    default Completable removeToken(String contractAddress, int accountIndex) { return deleteToken(contractAddress, accountIndex); }
}
