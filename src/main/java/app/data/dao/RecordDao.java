/*
 * Declares credential storage: a deferred insert, a blocking full read, streams of all credentials
 * or of those matching a name, and two default aliases that delegate to them.
 */
package app.data.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import app.wallet.keys.CredentialEntity;

import java.util.List;

public interface RecordDao {
    Completable insert(CredentialEntity credentialEntity);

    List<CredentialEntity> getAll();

    Flowable<List<CredentialEntity>> observeAll();

    Flowable<List<CredentialEntity>> observeByName(String str);

    // the names that the repositories of the chains call
    default Flowable<List<CredentialEntity>> getCredentials() { return observeAll(); }

    default Completable insertCredential(CredentialEntity credentialEntity) { return insert(credentialEntity); }
}
