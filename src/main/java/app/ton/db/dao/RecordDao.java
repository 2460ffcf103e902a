package app.ton.db.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import app.ton.briverix.model.TonWallet;

/**
 * Operations on stored TonWallet records; each ById method takes the record's int id.
 */
public interface RecordDao {
    Flowable<List<TonWallet>> getAll();

    Completable insert(TonWallet tonWallet);

    Completable update(TonWallet tonWallet);

    Completable updateNameById(int id, String newName);

    Completable updateTitleById(int id, String title);

    Completable updateTimestampById(int id, long value);

    Completable updateFlagById(int id, int flag);

    Completable deleteById(int id);

    Completable deleteAll();
}
