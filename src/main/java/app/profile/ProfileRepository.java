package app.profile;

import app.wallet.model2.WalletProfile;

import java.util.List;

import o0.b.g;

public interface ProfileRepository {

    g<List<WalletProfile>> observeProfiles();

    o0.b.b_2 addProfile(String email, String password);

    o0.b.b_2 deleteProfile(String email);

}
