package app.bch.dao;

import java.util.List;

import app.bch.storage.entity.BchWalletEntity;
import o0.b.g;

public interface WalletDao {
    g<List<BchWalletEntity>> getWallets();

    /**
     * Writes one sorting value to every wallet row at once; no credential filter.
     */
    o0.b.b_2 updateSorting(int sorting);

    o0.b.b_2 deleteByAddressType(final String addressType);

    o0.b.b_2 updateBalance(final int credentialId, final String balance);

    o0.b.b_2 updateLastSyncTime(final int credentialId, final long lastSyncTime);

    o0.b.b_2 insertWallet(BchWalletEntity walletEntity);

    o0.b.b_2 updateWallet(BchWalletEntity walletEntity);
}
