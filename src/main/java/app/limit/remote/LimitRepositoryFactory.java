package app.limit.remote;

import app.data.dao.RecordDao;
import app.data.dao.WalletDao;
import app.ui.SchedulerProvider;
import app.wallet.api.WalletApi;
import javax.inject.Provider;

/**
 * Each get() call reads all four providers and builds a new LimitRepositoryImpl. No instance is
 * kept here, so whoever calls get() decides whether one repository is shared.
 */
public final class LimitRepositoryFactory implements Provider {
    public final Provider<WalletDao> limitDaoProvider;
    public final Provider<WalletApi> configApiServiceProvider;
    public final Provider<RecordDao> credentialDaoProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public LimitRepositoryFactory(Provider<WalletDao> limitDaoProvider, Provider<WalletApi> configApiServiceProvider, Provider<RecordDao> credentialDaoProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.limitDaoProvider = limitDaoProvider;
        this.configApiServiceProvider = configApiServiceProvider;
        this.credentialDaoProvider = credentialDaoProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        WalletDao limitDao = this.limitDaoProvider.get();
        WalletApi configApiService = this.configApiServiceProvider.get();
        RecordDao credentialDao = this.credentialDaoProvider.get();
        SchedulerProvider scheduler = this.schedulerProvider.get();
        return new LimitRepositoryImpl(limitDao, configApiService, credentialDao, scheduler);
    }
}
