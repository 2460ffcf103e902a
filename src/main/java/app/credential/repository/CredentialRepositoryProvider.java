/*
 * Creates a new CredentialRepositoryImpl each time get is called, taking the RecordDao and
 * SchedulerProvider from their providers at that moment. It implements the raw Provider, so get
 * returns Object.
 */
package app.credential.repository;

import javax.inject.Provider;

import app.data.dao.RecordDao;
import app.ui.SchedulerProvider;

public final class CredentialRepositoryProvider implements Provider {

    public final Provider<RecordDao> credentialDao;
    public final Provider<SchedulerProvider> scheduler;

    public CredentialRepositoryProvider(final Provider<RecordDao> credentialDao, final Provider<SchedulerProvider> scheduler) {
        this.credentialDao = credentialDao;
        this.scheduler = scheduler;
    }

    @Override
    public Object get() {
        return new CredentialRepositoryImpl(credentialDao.get(), scheduler.get());
    }
}
