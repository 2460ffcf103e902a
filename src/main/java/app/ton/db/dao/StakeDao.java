package app.ton.db.dao;

import java.util.List;

import app.ton.briverix.model.StakeInfo;

public interface StakeDao {
    o0.b.b_2 insert(StakeInfo stakeInfo);

    /**
     * Parameters are pool first, participant second; the SQL binds participant first.
     */
    o0.b.b_2 deleteByParticipantAndPool(String poolAddress, String participantAddress);

    o0.b.g<List<StakeInfo>> findByParticipantAndPool(String poolAddress, String participantAddress);
}
