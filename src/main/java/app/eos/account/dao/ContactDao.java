package app.eos.account.dao;

import app.eos.db.model.ElbeVik;

import java.util.List;

/**
 * Contacts are typed as ElbeVik rows. Each write returns the same type as the AccountDao writes.
 */
public interface ContactDao {

    io.reactivex.Flowable<List<ElbeVik>> getContacts();

    io.reactivex.Flowable<List<ElbeVik>> queryByPair(String key, String publicKey);

    io.reactivex.Completable update(ElbeVik contact);

    io.reactivex.Completable delete(ElbeVik contacts);

    io.reactivex.Completable deleteByKey(String key);

    io.reactivex.Completable updateFields(String key, String name, String email);

    io.reactivex.Completable deleteByName(String key);

    io.reactivex.Completable updateSortingByName(int sorting, String key);

    io.reactivex.Completable updateTimestamp(String key, String status, long lastTimePaid);
}
