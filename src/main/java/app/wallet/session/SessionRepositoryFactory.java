/*
 * Provider that constructs a new SessionRepository on each get(), fetching the credential and
 * profile DAOs from their providers at that moment, so any sharing of those DAOs is decided by the
 * providers.
 */
package app.wallet.session;

import app.data.dao.ProfileDao;
import app.data.dao.RecordDao;

import javax.inject.Provider;

public final class SessionRepositoryFactory implements Provider<SessionRepository> {
    public final Provider<RecordDao> credentialDaoProvider;
    public final Provider<ProfileDao> profileDaoProvider;

    public SessionRepositoryFactory(Provider<RecordDao> credentialDaoProvider, Provider<ProfileDao> profileDaoProvider) {
        this.credentialDaoProvider = credentialDaoProvider;
        this.profileDaoProvider = profileDaoProvider;
    }

    @Override
    public SessionRepository get() {
        return new SessionRepository(credentialDaoProvider.get(), profileDaoProvider.get());
    }
}
