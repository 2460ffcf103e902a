package app.ton.db.dao;

import java.util.List;

import app.ton.briverix.model.BriverixInfo;

/**
 * Access to ton_briverix_info rows, looked up by pool address; inserts replace existing rows.
 */
public interface BriverixInfoDao {
    o0.b.g<List<BriverixInfo>> findByPoolAddress(String poolAddress);

    o0.b.b_2 insert(BriverixInfo briverixInfo);
}
