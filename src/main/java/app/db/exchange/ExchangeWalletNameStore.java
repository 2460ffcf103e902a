/*
 * Declares exchange-record access: streams of all records or of those for one string credential
 * id, plus a bulk insert returned as a Completable.
 */
package app.db.exchange;

import io.reactivex.Flowable;
import io.reactivex.Completable;

import java.util.List;


import app.exchange.model4.ExchangeRecord;

public interface ExchangeWalletNameStore {
    Flowable<List<ExchangeRecord>> getByCredentialId(String credentialId);

    Completable insertAll(List<ExchangeRecord> list);

    Flowable<List<ExchangeRecord>> getAll();
}
