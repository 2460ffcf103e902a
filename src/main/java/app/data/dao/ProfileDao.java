package app.data.dao;

import app.wallet.keys.Profile;

import java.util.List;

public interface ProfileDao {

    o0.b.g<List<Profile>> loadAll();

    o0.b.b_2 deleteByEmail(String email);

    o0.b.b_2 insert(Profile profile);

    void deleteAll();
}
