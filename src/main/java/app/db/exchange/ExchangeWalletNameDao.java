/*
 * Defines exchange wallet-name storage; the default replaceAll clears the table through deleteAll
 * and then inserts the given names, so only they remain.
 */
package app.db.exchange;

import io.reactivex.Flowable;

import java.util.List;


import r0.s.c.j;

import app.exchange.model4.ExchangeWalletName;

public abstract class ExchangeWalletNameDao {
    public abstract Flowable<List<ExchangeWalletName>> getAll();

    public abstract void insertAll(List<ExchangeWalletName> names);

    public abstract void deleteAll();

    public void replaceAll(List<ExchangeWalletName> names) {
        j.e(names, "names");
        deleteAll();
        insertAll(names);
    }
}
