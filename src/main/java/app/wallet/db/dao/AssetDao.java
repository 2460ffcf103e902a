package app.wallet.db.dao;

import app.wallet.eth.storage.EthTokenTransaction;

import java.util.List;

public interface AssetDao {
    o0.b.b_2 insertAssets(List<EthTokenTransaction> assets);

    o0.b.g<List<EthTokenTransaction>> getAssetsByContractAndAccount(String contractAddress, int accountIndex);

    o0.b.g<List<EthTokenTransaction>> getAllAssets();
}
