/*
 * Declares the profile table operations: reads and single-row writes are reactive, deleteAll runs
 * synchronously, and getProfiles forwards to loadAll.
 */
package app.data.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import app.wallet.keys.Profile;

import java.util.List;

public interface ProfileDao {

    Flowable<List<Profile>> loadAll();

    Completable deleteByEmail(String email);

    Completable insert(Profile profile);

    void deleteAll();

    // the name that the ETH token store calls
    default Flowable<List<Profile>> getProfiles() { return loadAll(); }
}
