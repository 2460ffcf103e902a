/*
 * Declares Rx operations to insert StakeInfo rows and to find or delete them by pool and
 * participant address.
 */
package app.ton.db.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import app.ton.briverix.model.StakeInfo;

public interface StakeDao {
    Completable insert(StakeInfo stakeInfo);

    Completable deleteByParticipantAndPool(String poolAddress, String participantAddress);

    Flowable<List<StakeInfo>> findByParticipantAndPool(String poolAddress, String participantAddress);
}
