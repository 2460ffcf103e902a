/*
 * Declares Flowable reads of all EthTransaction records or those matching a hash and account
 * index, plus a Completable bulk insert.
 */
package app.wallet.db.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import app.wallet.eth.storage.EthTransaction;

public interface EthTransactionDao {
   Flowable<List<EthTransaction>> getAll();

   Completable insertAll(List<EthTransaction> txs);

   Flowable<List<EthTransaction>> getByHashAndAccount(String transactionHash, int accountIndex);
}
