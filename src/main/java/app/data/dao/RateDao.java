/*
 * Declares coin rate storage: a deferred insert, a blocking full read, and change-watching streams
 * of all rates or of one short name.
 */
package app.data.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import app.wallet.keys.CoinRate;

import java.util.List;

public interface RateDao {
    Completable insert(CoinRate coinRate);

    List<CoinRate> getAll();

    Flowable<List<CoinRate>> observeAll();

    Flowable<List<CoinRate>> observeByShortName(String str);
}
