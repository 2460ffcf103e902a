package app.profile;

import javax.inject.Provider;

import app.data.dao.ProfileDao;
import app.ui.SchedulerProvider;

public final class ProfileRepositoryImpl_Factory implements p0.a.a {
        public final p0.a.a<ProfileDao> profileDaoProvider;
        public final p0.a.a<SchedulerProvider> schedulerProvider;

        public ProfileRepositoryImpl_Factory(p0.a.a<ProfileDao> profileDaoProvider, p0.a.a<SchedulerProvider> schedulerProvider) {
            this.profileDaoProvider = profileDaoProvider;
            this.schedulerProvider = schedulerProvider;
        }

        @Override
        public Object get() {
            return new ProfileRepositoryImpl(this.profileDaoProvider.get(), this.schedulerProvider.get());
        }
    }
