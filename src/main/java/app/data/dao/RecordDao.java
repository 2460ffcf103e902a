package app.data.dao;

import app.wallet.keys.CredentialEntity;

import java.util.List;

/**
 * This has the same shape as RateDao: an insert, a direct getAll and two observed reads.
 */
public interface RecordDao {
    o0.b.b_2 insert(CredentialEntity credentialEntity);

    List<CredentialEntity> getAll();

    o0.b.g<List<CredentialEntity>> observeAll();

    o0.b.g<List<CredentialEntity>> observeByName(String str);
}
