/*
 * Declares the reactive operations on stored wallets: observing rows by account index, inserting
 * one, updating block height, balance, last sync time or sorting, and deleting by account index.
 */
package app.wallet.storage.dao;

import io.reactivex.Flowable;
import io.reactivex.Completable;

import java.util.List;

import app.wallet.xdc.XdcWallet;

public interface WalletDao {

    Flowable<List<XdcWallet>> observeByAccountIndex(int accountIndex);

    Completable insert(XdcWallet wallet);

    Completable updateBlockHeight(int credentialId, String blockHeight);

    Completable updateBalance(int credentialId, int accountIndex, String balance);

    Completable updateLastSyncTime(int credentialId, int accountIndex, long lastSyncTime);

    Completable deleteByAccountIndex(int accountIndex);

    Completable updateAllSorting(int sorting);
}
