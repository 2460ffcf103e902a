package app.eos.account.dao;

import app.eos.db.model.ElbeVik;

import java.util.List;

/**
 * Contacts are typed as ElbeVik rows. Each write returns the same type as the AccountDao writes.
 */
public interface ContactDao {

    o0.b.g<List<ElbeVik>> getContacts();

    o0.b.g<List<ElbeVik>> queryByPair(String key, String publicKey);

    o0.b.b_2 update(ElbeVik contact);

    o0.b.b_2 delete(ElbeVik contacts);

    o0.b.b_2 deleteByKey(String key);

    o0.b.b_2 updateFields(String key, String name, String email);

    o0.b.b_2 deleteByName(String key);

    o0.b.b_2 updateSortingByName(int sorting, String key);

    o0.b.b_2 updateTimestamp(String key, String status, long lastTimePaid);
}
