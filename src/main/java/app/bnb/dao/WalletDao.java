package app.bnb.dao;

import java.util.List;

import o0.b.g;
import wallet.store.bnb.BnbWallet;

// Data access for the bnb_wallets table.
public interface WalletDao {

    /**
     * A wallet conflicting with a stored row is skipped; stored row stays.
     */
    o0.b.b_2 insertWallet(BnbWallet wallet);

    o0.b.b_2 deleteAll();

    o0.b.b_2 updateBalance(int credentialId, String balance);

    o0.b.b_2 updateLastSyncTime(int credentialId, long lastSyncTime);

    g<List<BnbWallet>> observeWallets();

    o0.b.b_2 updateSorting(int sorting);
}
