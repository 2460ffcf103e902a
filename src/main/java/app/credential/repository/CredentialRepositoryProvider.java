package app.credential.repository;

import javax.inject.Provider;

import app.data.dao.RecordDao;
import app.ui.SchedulerProvider;

public final class CredentialRepositoryProvider implements p0.a.a {

    public final p0.a.a<RecordDao> credentialDao;
    public final p0.a.a<SchedulerProvider> scheduler;

    public CredentialRepositoryProvider(final p0.a.a<RecordDao> credentialDao, final p0.a.a<SchedulerProvider> scheduler) {
        this.credentialDao = credentialDao;
        this.scheduler = scheduler;
    }

    @Override
    public Object get() {
        // Builds a new CredentialRepositoryImpl on every get(), resolving both providers each
        // time.
        return new CredentialRepositoryImpl(credentialDao.get(), scheduler.get());
    }
}
