/*
 * Declares the bnb_wallets operations: inserting one wallet, deleting all, three single-column
 * updates returning Completable, and a Flowable list of wallets.
 */
package app.bnb.dao;

import io.reactivex.Flowable;
import io.reactivex.Completable;

import java.util.List;

import wallet.store.bnb.BnbWallet;

// Data access for the bnb_wallets table.
public interface WalletDao {

    Completable insertWallet(BnbWallet wallet);

    Completable deleteAll();

    Completable updateBalance(int credentialId, String balance);

    Completable updateLastSyncTime(int credentialId, long lastSyncTime);

    Flowable<List<BnbWallet>> observeWallets();

    Completable updateSorting(int sorting);
}
