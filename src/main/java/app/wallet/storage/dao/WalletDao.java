package app.wallet.storage.dao;

import java.util.List;

import app.wallet.xdc.XdcWallet;
import o0.b.g;

public interface WalletDao {

    g<List<XdcWallet>> observeByAccountIndex(int accountIndex);

    /**
     * Keeps any stored row that conflicts rather than overwriting it.
     */
    o0.b.b_2 insert(XdcWallet wallet);

    /**
     * Matched by credential alone, so every account index of it changes.
     */
    o0.b.b_2 updateBlockHeight(int credentialId, String blockHeight);

    o0.b.b_2 updateBalance(int credentialId, int accountIndex, String balance);

    o0.b.b_2 updateLastSyncTime(int credentialId, int accountIndex, long lastSyncTime);

    o0.b.b_2 deleteByAccountIndex(int accountIndex);

    o0.b.b_2 updateAllSorting(int sorting);
}
