/*
 * Dependency-injection provider that assembles an AssetRepositoryImpl from four injected
 * providers. Each get() call builds a new repository and pulls a value from every provider at that
 * moment. Whether the dependencies are shared between repositories therefore depends on how those
 * providers are scoped.
 */
package app.asset.repo;

import javax.inject.Provider;

import app.assets.api.AssetApi;
import app.data.dao.AssetDao;
import app.data.dao.ProfileDao;
import app.ui.SchedulerProvider;

public final class AssetRepositoryFactory implements javax.inject.Provider {
    public final javax.inject.Provider<AssetApi> assetsApiServiceProvider;
    public final javax.inject.Provider<AssetDao> assetDaoProvider;
    public final javax.inject.Provider<ProfileDao> profileDaoProvider;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    /**
     * The parameter order here (api, scheduler, dao, profile dao) matches the AssetRepositoryImpl
     * constructor, not the order in which the fields are declared.
     */
    public AssetRepositoryFactory(javax.inject.Provider<AssetApi> assetsApiServiceProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider, javax.inject.Provider<AssetDao> assetDaoProvider, javax.inject.Provider<ProfileDao> profileDaoProvider) {
        this.assetsApiServiceProvider = assetsApiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.assetDaoProvider = assetDaoProvider;
        this.profileDaoProvider = profileDaoProvider;
    }

    @Override
    public Object get() {
        return new AssetRepositoryImpl(this.assetsApiServiceProvider.get(), this.schedulerProvider.get(), this.assetDaoProvider.get(), this.profileDaoProvider.get());
    }
}
