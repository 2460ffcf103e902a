package app.ton.db.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import app.ton.briverix.model.BriverixInfo;

/**
 * Access to ton_briverix_info rows, looked up by pool address; inserts replace existing rows.
 */
public interface BriverixInfoDao {
    Flowable<List<BriverixInfo>> findByPoolAddress(String poolAddress);

    Completable insert(BriverixInfo briverixInfo);
}
