package app.wallet.dao;

import io.reactivex.Flowable;
import io.reactivex.Completable;

import java.util.List;

import app.wallet.doge.DogeWallet;

public interface WalletDao {
    Flowable<List<DogeWallet>> getByAddressType(String addressType);

    // Inserts the wallet, ignoring it if the row already exists.
    Completable insert(DogeWallet wallet);

    /**
     * Matches the row by credential and address type. If none matches, nothing changes and no
     * error is raised.
     */
    Completable update(DogeWallet wallet);

    // Sets the same sorting value on every wallet row.
    Completable updateSorting(int sorting);

    Completable deleteByAddressType(String address_type);

    Completable updateBalance(int credential, String balance, String address_type);

    Completable updateLastSyncTime(int credential, long last_sync_time, String address_type);

    Completable updateInIndex(int credential, int in_index, String address_type);

    Completable updateOutIndex(int credential, int out_index, String address_type);
}
