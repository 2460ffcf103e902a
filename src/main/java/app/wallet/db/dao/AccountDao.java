/*
 * Declares the account store's operations on EthAccount rows: Completable inserts and alias
 * updates, and a Flowable list of every stored account.
 */
package app.wallet.db.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import app.wallet.eth.storage.EthAccount;

import java.util.List;

public interface AccountDao {
    Completable insertAccount(EthAccount account);

    Completable insertAccounts(List<EthAccount> accounts);

    Flowable<List<EthAccount>> getAccounts();

    Completable updateAlias(int accountIndex, String alias);
}
