/*
 * Declares RxJava operations on TonWallet records and adds default methods that forward other
 * method names to the abstract ones, passing their arguments through unchanged.
 */
package app.ton.db.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import app.ton.briverix.model.TonWallet;

public interface RecordDao {
    Flowable<List<TonWallet>> getAll();

    Completable insert(TonWallet tonWallet);

    Completable update(TonWallet tonWallet);

    Completable updateBocById(int id, String newName);

    Completable updateBalanceById(int id, String title);

    Completable updateTimestampById(int id, long value);

    Completable updateAccountTypeById(int id, int flag);

    Completable updateSorting(int id);

    Completable deleteAll();

    // the names that TonWalletRepository calls
    default Completable updateNameById(int id, String boc) { return updateBocById(id, boc); }

    /**
     * The balance argument is passed on as the title parameter of updateBalanceById.
     */
    default Completable updateTitleById(int id, String balance) { return updateBalanceById(id, balance); }

    default Completable updateFlagById(int id, int flag) { return updateAccountTypeById(id, flag); }

    /**
     * The sorting argument is passed as the id parameter of updateSorting.
     */
    default Completable updateGroup(int sorting) { return updateSorting(sorting); }

    default Completable delete() { return deleteAll(); }
}
