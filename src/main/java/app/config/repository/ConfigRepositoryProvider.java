package app.config.repository;

import javax.inject.Provider;

import app.ui.SchedulerProvider;
import app.wallet.api.WalletApi;

public final class ConfigRepositoryProvider implements Provider  {

    public final Provider<WalletApi> configApi;
    public final Provider<SchedulerProvider> scheduler;

    public ConfigRepositoryProvider(final Provider<WalletApi> configApi, final Provider<SchedulerProvider> scheduler) {
        this.configApi = configApi;
        this.scheduler = scheduler;
    }

    @Override
    public Object get() {
        // A new ConfigRepositoryImpl is built on every get(), resolving both providers each time.
        return new ConfigRepositoryImpl(configApi.get(), scheduler.get());
    }
}
