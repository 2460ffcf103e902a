/*
 * Declares profile access: a stream of all wallet profiles, plus completables that add a profile
 * from an email and password or remove one by email.
 */
package app.profile;

import app.wallet.model2.WalletProfile;

import java.util.List;

import io.reactivex.Flowable;

public interface ProfileRepository {

    Flowable<List<WalletProfile>> observeProfiles();

    io.reactivex.Completable addProfile(String email, String password);

    io.reactivex.Completable deleteProfile(String email);

}
