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
public final class AssetRepositoryFactory implements p0.a.a {
    public final p0.a.a<AssetApi> assetsApiServiceProvider;
    public final p0.a.a<AssetDao> assetDaoProvider;
    public final p0.a.a<ProfileDao> profileDaoProvider;
    public final p0.a.a<SchedulerProvider> schedulerProvider;

    public AssetRepositoryFactory(p0.a.a<AssetApi> assetsApiServiceProvider, p0.a.a<SchedulerProvider> schedulerProvider, p0.a.a<AssetDao> assetDaoProvider, p0.a.a<ProfileDao> profileDaoProvider) {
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
