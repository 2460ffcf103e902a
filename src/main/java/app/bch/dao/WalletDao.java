/*
 * Declares the wallet store. It offers a reactive read of every wallet, plus Completable writes
 * that insert, update, delete by address type, and change sorting, balance or last sync time.
 */
package app.bch.dao;

import io.reactivex.Flowable;
import io.reactivex.Completable;

import java.util.List;

import app.bch.storage.entity.BchWalletEntity;

public interface WalletDao {
    Flowable<List<BchWalletEntity>> getWallets();

    Completable updateSorting(int sorting);

    Completable deleteByAddressType(final String addressType);

    Completable updateBalance(final int credentialId, final String balance);

    Completable updateLastSyncTime(final int credentialId, final long lastSyncTime);

    Completable insertWallet(BchWalletEntity walletEntity);

    Completable updateWallet(BchWalletEntity walletEntity);

    // the names that BchTransactionRepository calls
    default Completable updateGroup(int sorting) { return updateSorting(sorting); }

    /**
     * Like updateGroup, this forwards its argument unchanged, here to deleteByAddressType.
     */
    default Completable delete(String addressType) { return deleteByAddressType(addressType); }
}
