/*
 * Declares reactive data access for EthWallet account records. Deletes, inserts and field updates
 * return Completable, while counts and list reads return Flowable. Methods are keyed by account
 * index, by credential id, or by both. The one default method forwards its argument to
 * getAccountsByCredential, so implementers supply only the abstract methods.
 */
package app.wallet.db.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import app.wallet.eth.storage.EthWallet;

public interface AccountDao2 {
   Completable deleteAccount(int accountIndex);

   Completable deleteByCredential(int credentialId);

   Flowable<Integer> countAccounts();

   Completable updateName(int accountIndex, String name);

   Completable updateAccountName(int idCredential, int accountIndex, String name);

   Completable updateTimestamp(int id, int accountIndex, long timestamp);

   Flowable<Integer> countByCredential(int credentialId);

   Completable insertAccount(EthWallet ethWallet);

   Completable updateAccount(EthWallet ethWallet);

   Flowable<List<EthWallet>> getAccountsByCredential(int credentialId);

   Flowable<List<EthWallet>> getAllAccounts();

   Completable updateAccountColor(int idCredential, int accountIndex, String colorName);

   Completable updateAccountStatus(int accountIndex, int isActive);

   // the name that the ETH token store calls (the query is by account index)
   default Flowable<List<EthWallet>> getEthWallets(int accountIndex) { return getAccountsByCredential(accountIndex); }
}
