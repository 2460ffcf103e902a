/*
 * Declares reactive reads and Completable writes for contact rows typed as ElbeVik, plus default
 * methods that forward token-style names to the abstract methods, passing their arguments on in
 * the same positions.
 */
package app.eos.account.dao;

import app.eos.db.model.ElbeVik;

import java.util.List;

/**
 * Contacts are typed as ElbeVik rows. Each write returns the same type as the AccountDao writes.
 */
public interface ContactDao {

    io.reactivex.Flowable<List<ElbeVik>> getTokens();

    io.reactivex.Flowable<List<ElbeVik>> queryByPair(String key, String publicKey);

    io.reactivex.Completable update(ElbeVik contact);

    io.reactivex.Completable insert(ElbeVik contacts);

    io.reactivex.Completable deleteByContract(String key);

    io.reactivex.Completable updateFields(String key, String name, String email);

    io.reactivex.Completable deleteByAccount(String key);

    io.reactivex.Completable updateSorting(int sorting, String key);

    io.reactivex.Completable updateTimestamp(String key, String status, long lastTimePaid);

    // the names that ElbeVikRepository calls (and its null-check messages name)
    default io.reactivex.Flowable<List<ElbeVik>> getContacts() { return getTokens(); }

    default io.reactivex.Completable insertToken(ElbeVik token) { return insert(token); }

    default io.reactivex.Completable updateToken(ElbeVik token) { return update(token); }

    default io.reactivex.Completable removeToken(String contract) { return deleteByContract(contract); }

    default io.reactivex.Completable removeTokens(String accountName) { return deleteByAccount(accountName); }

    /**
     * group is passed as the sorting value and contract as the key.
     */
    default io.reactivex.Completable updateGroupSorting(int group, String contract) { return updateSorting(group, contract); }

    /**
     * Arguments forward by position: accountName becomes key, contract becomes name and balance
     * becomes email.
     */
    default io.reactivex.Completable updateTokenBalance(String accountName, String contract, String balance) { return updateFields(accountName, contract, balance); }

    /**
     * accountName becomes key, contract is passed as status and sequence as lastTimePaid.
     */
    default io.reactivex.Completable updateTokenSequence(String accountName, String contract, long sequence) { return updateTimestamp(accountName, contract, sequence); }
}
