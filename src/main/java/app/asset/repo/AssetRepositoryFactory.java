package app.asset.repo;

import javax.inject.Provider;

import app.assets.api.AssetApi;
import app.data.dao.AssetDao;
import app.data.dao.ProfileDao;
import app.ui.SchedulerProvider;

/**
 * Builds a new AssetRepositoryImpl on each get, taking every dependency from its provider at that
 * moment.
 */
public final class AssetRepositoryFactory implements Provider {
    public final Provider<AssetApi> assetsApiServiceProvider;
    public final Provider<AssetDao> assetDaoProvider;
    public final Provider<ProfileDao> profileDaoProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public AssetRepositoryFactory(Provider<AssetApi> assetsApiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<AssetDao> assetDaoProvider, Provider<ProfileDao> profileDaoProvider) {
        this.assetsApiServiceProvider = assetsApiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.assetDaoProvider = assetDaoProvider;
        this.profileDaoProvider = profileDaoProvider;
    }

    @Override
    public Object get() {
        // The arguments follow the constructor's order, API, scheduler, asset DAO, profile DAO,
        // not the field declaration order.
        return new AssetRepositoryImpl(this.assetsApiServiceProvider.get(), this.schedulerProvider.get(), this.assetDaoProvider.get(), this.profileDaoProvider.get());
    }
}
