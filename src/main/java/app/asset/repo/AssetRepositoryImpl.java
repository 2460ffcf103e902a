/*
 * Implements AssetRepository by combining a local asset DAO, a remote asset API and a profile DAO.
 * Each resulting stream is handed to a LayoutInflaterHelper io helper together with the scheduler.
 * Search reads the local table and maps rows with AssetEntityMapper. Fetch builds an
 * AssetListQuery, calls the API and maps the reply with AssetResponseMapper. Save takes the first
 * stored profile list, reduces it to one Profile and inserts the assets tagged with that profile's
 * email.
 */
package app.asset.repo;

import app.analytics.AnalyticsTracker;
import app.assets.api.AssetApi;
import app.assets.api.request.AssetListQuery;
import app.data.dao.AssetDao;
import app.data.dao.InsertAssetsTask;
import app.data.dao.ProfileDao;
import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.ui.SchedulerProvider;
import app.wallet.keys.Profile;
import app.wallet.model2.Asset;

import common.util.text.helpers.LayoutInflaterHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import r0.s.c.j;

public final class AssetRepositoryImpl implements AssetRepository {
    public final AssetApi assetsApiService;
    public final AssetDao assetDao;
    public final ProfileDao profileDao;
    public final SchedulerProvider scheduler;

    public AssetRepositoryImpl(AssetApi assetsApiService, SchedulerProvider scheduler, AssetDao assetDao, ProfileDao profileDao) {
        j.e(assetsApiService, "assetsApiService");
        j.e(scheduler, "scheduler");
        j.e(assetDao, "assetDao");
        j.e(profileDao, "profileDao");
        this.assetsApiService = assetsApiService;
        this.scheduler = scheduler;
        this.assetDao = assetDao;
        this.profileDao = profileDao;
    }

    @Override
    public Flowable<List<Asset>> searchAssets(String searchQuery, CoinType coinType, AccountType accountType) {
        // Enum arguments are reduced to their code strings, and a null enum is passed on as a null
        // code.
        Flowable flowable = this.assetDao.search(searchQuery, coinType != null ? coinType.getCode() : null, accountType != null ? accountType.getCode() : null).map(AssetEntityMapper.INSTANCE);
        return LayoutInflaterHelper.ioFlowable(this.scheduler, flowable, "assetDao.getAssets(searc\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Single<List<Asset>> fetchAssets(int skip, int limit, String searchQuery, CoinType family, AccountType category) {
        j.e(searchQuery, "searchQuery");
        j.e(family, "family");
        j.e(category, "category");
        // All five query fields are set from the arguments. Family and category are sent as codes,
        // so an UNKNOWN enum is sent with whatever code UNKNOWN carries.
        AssetListQuery assetListQuery = new AssetListQuery();
        assetListQuery.setSkip(skip);
        assetListQuery.setLimit(limit);
        assetListQuery.setFamily(family.getCode());
        assetListQuery.setCategory(category.getCode());
        assetListQuery.setSearch(searchQuery);
        // AssetResponseMapper turns the reply into Assets and makes this Single fail when the
        // reply has no data object or asset list.
        Single single = this.assetsApiService.listAssets(assetListQuery).map(AssetResponseMapper.INSTANCE);
        return LayoutInflaterHelper.ioSingle(this.scheduler, single, "assetsApiService.getAsse\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public io.reactivex.Completable saveAssetsToProfile(List<Asset> assets) {
        j.e(assets, "assets");
        // firstOrError uses only the first emission of the profile list, so later profile changes
        // don't trigger another save. If the source completes without emitting, the Completable
        // fails with NoSuchElementException.
        io.reactivex.Completable completable = this.profileDao.loadAll().firstOrError().map(FirstProfileMapper.INSTANCE).flatMapCompletable(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o) {
                Profile profile = (Profile) o;
                j.e(profile, "profile");
                AssetDao dao = AssetRepositoryImpl.this.assetDao;
                Iterable iterable = assets;
                // Each Asset becomes one storage record keyed by the profile's email, with 0 as
                // the second argument and family and category stored as codes. This is the reverse
                // of what AssetEntityMapper reads back.
                ArrayList entities = new ArrayList<>(app.analytics.AppExtensionsKt.sizeOrDefault(iterable, 10));
                for (Asset asset : (Iterable<Asset>) iterable) {
                    String email = profile.getEmail();
                    j.e(asset, "from");
                    j.e(email, "email");
                    entities.add(new app.wallet.keys.Asset(email, 0, asset.name, asset.shortName, asset.decimals, asset.contract, asset.family.getCode(), asset.category.getCode()));
                }
                Objects.requireNonNull(dao);
                j.e(entities, "assets");
                InsertAssetsTask insertTask = new InsertAssetsTask(dao, entities);
                // fromAction defers the insert until the Completable is subscribed, so building
                // this chain writes nothing yet.
                Completable fromAction = Completable.fromAction(insertTask);
                j.d(fromAction, "Completable.fromAction {\u2026AndInsertAssets(assets) }");
                return fromAction;
            }
        });
        return LayoutInflaterHelper.ioCompletable(this.scheduler, completable, "profileDao.getProfiles()\u2026bscribeOn(scheduler.io())");
    }
}
