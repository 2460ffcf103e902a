package app.btc.db.dao;

import java.util.List;

import app.brilenor.storage.entity.BtcvWalletEntity;
import o0.b.b_2;
import o0.b.g;

/**
 * Wallets are addressed by credentialId together with addressType. updateSorting and
 * deleteByAddressType affect many rows at once.
 */
public interface WalletDao {

    b_2 insertWallet(BtcvWalletEntity walletEntity);

    g<List<BtcvWalletEntity>> getAllWallets();

    g<List<BtcvWalletEntity>> getWalletsByAddressType(String addressType);

    b_2 updateInIndex(int credentialId, int inIndex, String addressType);

    b_2 updateOutIndex(int credentialId, int outIndex, String addressType);

    b_2 updateLastSyncTime(int credentialId, long timeMillis, String addressType);

    b_2 updateBalance(int credentialId, String balance, String addressType);

    b_2 deleteByAddressType(String addressType);

    b_2 updateSorting(int sorting);

}
