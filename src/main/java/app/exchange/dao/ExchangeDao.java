/*
 * Declares a reactive store of SellTransaction lists: a Completable batch insert and two Flowable
 * list queries.
 */
package app.exchange.dao;

import app.sell.model.SellTransaction;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Completable;

public interface ExchangeDao {
    Completable insertAll(List<SellTransaction> exchanges);

    Flowable<List<SellTransaction>> getById(String id);

    Flowable<List<SellTransaction>> getAll();
}
