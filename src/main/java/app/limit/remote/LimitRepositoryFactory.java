package app.limit.remote;

import app.data.dao.RecordDao;
import app.data.dao.WalletDao;
import app.ui.SchedulerProvider;
import app.wallet.api.WalletApi;

/**
 * Each get() call reads all four providers and builds a new LimitRepositoryImpl. No instance is
 * kept here, so whoever calls get() decides whether one repository is shared.
 */
public final class LimitRepositoryFactory implements p0.a.a {
    public final p0.a.a<WalletDao> limitDaoProvider;
    public final p0.a.a<WalletApi> configApiServiceProvider;
    public final p0.a.a<RecordDao> credentialDaoProvider;
    public final p0.a.a<SchedulerProvider> schedulerProvider;

    public LimitRepositoryFactory(p0.a.a<WalletDao> limitDaoProvider, p0.a.a<WalletApi> configApiServiceProvider, p0.a.a<RecordDao> credentialDaoProvider, p0.a.a<SchedulerProvider> schedulerProvider) {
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
