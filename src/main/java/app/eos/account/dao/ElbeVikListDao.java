/*
 * Declares reactive access to ElbeVikTransaction records: bulk insert, read all, or read by
 * account name and token address.
 */
package app.eos.account.dao;

import app.eos.db.model.ElbeVikTransaction;

import java.util.List;

public interface ElbeVikListDao {
  io.reactivex.Completable insertItems(List<ElbeVikTransaction> items);

  io.reactivex.Flowable<List<ElbeVikTransaction>> getAllItems();

  io.reactivex.Flowable<List<ElbeVikTransaction>> getItems(String accountName, String tokenAddress);
}
