package app.config.repository;

import javax.inject.Provider;

import app.ui.SchedulerProvider;
import app.wallet.api.WalletApi;

public final class ConfigRepositoryProvider implements p0.a.a  {

    public final p0.a.a<WalletApi> configApi;
    public final p0.a.a<SchedulerProvider> scheduler;

    public ConfigRepositoryProvider(final p0.a.a<WalletApi> configApi, final p0.a.a<SchedulerProvider> scheduler) {
        this.configApi = configApi;
        this.scheduler = scheduler;
    }

    @Override
    public Object get() {
        // A new ConfigRepositoryImpl is built on every get(), resolving both providers each time.
        return new ConfigRepositoryImpl(configApi.get(), scheduler.get());
    }
}
