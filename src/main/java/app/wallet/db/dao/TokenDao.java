package app.wallet.db.dao;

import app.wallet.eth.storage.EthToken;

import java.util.List;

/**
 * Inserts skip rows that already exist, so use the update methods to change one. updateSorting
 * matches on contract address alone.
 */
public interface TokenDao {
    o0.b.b_2 insertToken(EthToken token);

    o0.b.b_2 updateToken(EthToken token);

    o0.b.b_2 updateBalance(int credentialId, String contractAddress, int accountIndex, String balance);

    o0.b.b_2 deleteToken(String contractAddress, int accountIndex);

    o0.b.g<List<EthToken>> getTokensByContractAndAccount(String contractAddress, int accountIndex);

    o0.b.b_2 updateLastSyncTime(int credentialId, String contractAddress, int accountIndex, long lastSyncTime);

    o0.b.b_2 updateItemSorting(int itemSorting, int accountIndex, String contractAddress);

    o0.b.g<List<EthToken>> getAllTokens();

    o0.b.b_2 updateSorting(int sorting, String contractAddress);
}
