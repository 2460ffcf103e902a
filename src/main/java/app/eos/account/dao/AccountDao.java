/*
 * Declares reactive access to stored account rows: one Flowable stream that emits the full list,
 * plus Completable writes that add or replace an account or change a single column.
 */
package app.eos.account.dao;

import app.eos.db.model.EosAccount;

import java.util.List;

public interface AccountDao {

    io.reactivex.Completable setSorting(int sorting);

    io.reactivex.Completable update(EosAccount account);

    io.reactivex.Flowable<List<EosAccount>> getAccounts();

    io.reactivex.Completable insert(EosAccount account);

    io.reactivex.Completable updateBalance(String name, String balance);

    io.reactivex.Completable setHidden(boolean hidden);

    io.reactivex.Completable updateLastSyncTime(String name, long lastSyncTime);
}
