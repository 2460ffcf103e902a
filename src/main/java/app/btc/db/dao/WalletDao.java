package app.btc.db.dao;

import io.reactivex.Flowable;
import io.reactivex.Completable;

import java.util.List;

import app.brilenor.storage.entity.BtcvWalletEntity;

/**
 * Wallets are addressed by credentialId together with addressType. updateSorting(sorting) and
 * deleteByAddressType affect many rows at once.
 */
public interface WalletDao {

    Completable insertWallet(BtcvWalletEntity walletEntity);

    Flowable<List<BtcvWalletEntity>> getAllWallets();

    Flowable<List<BtcvWalletEntity>> getWalletsByAddressType(String addressType);

    Completable updateInIndex(int credentialId, int inIndex, String addressType);

    Completable updateOutIndex(int credentialId, int outIndex, String addressType);

    Completable updateLastSyncTime(int credentialId, long timeMillis, String addressType);

    Completable updateBalance(int credentialId, String balance, String addressType);

    Completable deleteByAddressType(String addressType);

    Completable updateSorting(int sorting);


    // the names that BtcvWalletRepository calls: updateGroup's sorting query sets every row's sorting
    default Completable updateGroup(int sorting) { return updateSorting(sorting); }

    Completable updateSorting(int credentialId, int sorting, String addressType);

    default Completable delete(String addressType) { return deleteByAddressType(addressType); }
}
