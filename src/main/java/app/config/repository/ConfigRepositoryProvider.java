/*
 * Supplies a new ConfigRepositoryImpl on each get call, taking the WalletApi and SchedulerProvider
 * from their providers only then. It implements the raw Provider, so get returns Object and
 * callers must cast.
 */
package app.config.repository;

import javax.inject.Provider;

import app.ui.SchedulerProvider;
import app.wallet.api.WalletApi;

public final class ConfigRepositoryProvider implements javax.inject.Provider  {

    public final javax.inject.Provider<WalletApi> configApi;
    public final javax.inject.Provider<SchedulerProvider> scheduler;

    public ConfigRepositoryProvider(final javax.inject.Provider<WalletApi> configApi, final javax.inject.Provider<SchedulerProvider> scheduler) {
        this.configApi = configApi;
        this.scheduler = scheduler;
    }

    @Override
    public Object get() {
        return new ConfigRepositoryImpl(configApi.get(), scheduler.get());
    }
}
