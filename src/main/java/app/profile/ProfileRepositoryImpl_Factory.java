/*
 * Supplies ProfileRepositoryImpl for dependency injection. Every get call builds a new instance
 * from the current values of the DAO and scheduler providers.
 */
package app.profile;

import javax.inject.Provider;

import app.data.dao.ProfileDao;
import app.ui.SchedulerProvider;

public final class ProfileRepositoryImpl_Factory implements Provider {
        public final Provider<ProfileDao> profileDaoProvider;
        public final Provider<SchedulerProvider> schedulerProvider;

        public ProfileRepositoryImpl_Factory(Provider<ProfileDao> profileDaoProvider, Provider<SchedulerProvider> schedulerProvider) {
            this.profileDaoProvider = profileDaoProvider;
            this.schedulerProvider = schedulerProvider;
        }

        @Override
        public Object get() {
            // Each call reads both providers again, so the result uses whatever instances they
            // hand out at that time.
            return new ProfileRepositoryImpl(this.profileDaoProvider.get(), this.schedulerProvider.get());
        }
    }
