/*
 * Builds a new LimitRepositoryImpl on each get() call from a wallet DAO, the wallet API, a record
 * DAO and a scheduler provider, each drawn from its injected provider.
 */
package app.limit.remote;

import app.data.dao.RecordDao;
import app.data.dao.WalletDao;
import app.ui.SchedulerProvider;
import app.wallet.api.WalletApi;

public final class LimitRepositoryFactory implements javax.inject.Provider {
    public final javax.inject.Provider<WalletDao> limitDaoProvider;
    public final javax.inject.Provider<WalletApi> configApiServiceProvider;
    public final javax.inject.Provider<RecordDao> credentialDaoProvider;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    public LimitRepositoryFactory(javax.inject.Provider<WalletDao> limitDaoProvider, javax.inject.Provider<WalletApi> configApiServiceProvider, javax.inject.Provider<RecordDao> credentialDaoProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider) {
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
