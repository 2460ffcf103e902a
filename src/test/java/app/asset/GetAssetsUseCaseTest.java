/*
 * Checks the asset list in three stages against the local server's fixture assets.
 * GetAssetsUseCase.fetchAssetPage loads remote assets through a Retrofit AssetApi and
 * AssetRepositoryImpl. MergeRemoteAssets puts the default wallet assets in front of them.
 * SortAssetsMapper then orders the merged list. Each stage's output is the next one's input, so a
 * change in one stage's order or size shows up in the later assertions.
 */
package app.asset;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.asset.repo.AssetRepositoryImpl;
import app.assets.api.AssetApi;
import app.data.dao.AssetDaoImpl;
import app.data.dao.ProfileDaoImpl;
import app.di.NetworkModule;
import app.ui.SchedulerProvider;
import app.wallet.model2.Asset;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import localserver.LocalServer;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The asset list: remote token pages joined, the wallets' own assets put first, EOS tokens sorted last. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GetAssetsUseCaseTest {

    @Test
    @SuppressWarnings("unchecked")
    public void remotePagesMergeAfterLocalAssetsAndSort() throws Exception {
        // The started server's own fixture list, server.assets, is what the fetched list's size is
        // compared with below.
        LocalServer server = LocalServer.start();
        OkHttpClient.Builder http = new OkHttpClient.Builder();
        NetworkModule.addServerSetting(http);
        AssetApi api = new Retrofit.Builder().baseUrl("https://api.backend.example/").client(http.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(AssetApi.class);
        // Trampoline schedulers run the repository's io and computation work on the calling
        // thread, so blockingGet returns without waiting on other threads.
        SchedulerProvider schedulers = new SchedulerProvider() {
            public Scheduler computation() { return Schedulers.trampoline(); }
            public Scheduler io() { return Schedulers.trampoline(); }
        };
        GetAssetsUseCase useCase = new GetAssetsUseCase(new WalletsAssetsUseCase(),
                new AssetRepositoryImpl(api, schedulers, new AssetDaoImpl(null), new ProfileDaoImpl(null)));

        // The result must hold exactly as many entries as the server's fixture list, with LINK at
        // index 1 and IQ at index 2 in the order the server returns them.
        List<Asset> remote = useCase.fetchAssetPage(0, 2).blockingGet();
        assertEquals(server.assets.size(), remote.size());
        assertEquals("LINK", remote.get(1).shortName);
        assertEquals("IQ", remote.get(2).shortName);

        // apply returns an untyped result, hence the unchecked cast. The merged size must equal
        // local plus remote, so nothing is dropped or deduplicated between the two lists, and the
        // first default asset stays at the head.
        List<Asset> merged = (List<Asset>) new MergeRemoteAssets(new AssetsLoader(useCase, true)).apply(remote);
        List<Asset> local = new WalletsAssetsUseCase().getDefaultAssets();
        assertEquals(local.size() + remote.size(), merged.size());
        assertEquals(local.get(0), merged.get(0));

        // After sorting, IQ comes last and USDT sits at index local.size(), the first slot after
        // the default assets' block.
        List<Asset> sorted = (List<Asset>) SortAssetsMapper.instance.apply(merged);
        assertEquals("IQ", sorted.get(sorted.size() - 1).shortName);
        assertEquals("USDT", sorted.get(local.size()).shortName);
    }
}
