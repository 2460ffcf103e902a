/*
 * Declares a Completable batch insert of EthTokenTransaction lists and two Flowable list queries,
 * one of them taking a contract address and account index.
 */
package app.wallet.db.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import app.wallet.eth.storage.EthTokenTransaction;

import java.util.List;

public interface AssetDao {
    Completable insertAssets(List<EthTokenTransaction> assets);

    Flowable<List<EthTokenTransaction>> getAssetsByContractAndAccount(String contractAddress, int accountIndex);

    Flowable<List<EthTokenTransaction>> getAllAssets();
}
