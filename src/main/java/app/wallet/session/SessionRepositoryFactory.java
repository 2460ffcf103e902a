package app.wallet.session;

import app.data.dao.ProfileDao;
import app.data.dao.RecordDao;

import p0.a.a;

public final class SessionRepositoryFactory implements a<SessionRepository> {
    public final a<RecordDao> credentialDaoProvider;
    public final a<ProfileDao> profileDaoProvider;

    public SessionRepositoryFactory(a<RecordDao> credentialDaoProvider, a<ProfileDao> profileDaoProvider) {
        this.credentialDaoProvider = credentialDaoProvider;
        this.profileDaoProvider = profileDaoProvider;
    }

    @Override
    public SessionRepository get() {
        return new SessionRepository(credentialDaoProvider.get(), profileDaoProvider.get());
    }
}
