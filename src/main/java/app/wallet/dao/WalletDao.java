package app.wallet.dao;

import java.util.List;

import app.wallet.doge.DogeWallet;
import o0.b.g;

public interface WalletDao {
    g<List<DogeWallet>> getByAddressType(String addressType);

    // Inserts the wallet, ignoring it if the row already exists.
    o0.b.b_2 insert(DogeWallet wallet);

    /**
     * Matches the row by credential and address type. If none matches, nothing changes and no
     * error is raised.
     */
    o0.b.b_2 update(DogeWallet wallet);

    // Sets the same sorting value on every wallet row.
    o0.b.b_2 updateSorting(int sorting);

    o0.b.b_2 deleteByAddressType(String address_type);

    o0.b.b_2 updateBalance(int credential, String balance, String address_type);

    o0.b.b_2 updateLastSyncTime(int credential, long last_sync_time, String address_type);

    o0.b.b_2 updateInIndex(int credential, int in_index, String address_type);

    o0.b.b_2 updateOutIndex(int credential, int out_index, String address_type);
}
