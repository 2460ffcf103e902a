/*
 * Checks that NewsPagingSource pages the local server's news feed through MarketRepositoryImpl,
 * with offset keys in steps of 20. The repository is given a Retrofit PromoApi and trampoline
 * schedulers, with every other dependency null. The test loads a refresh from a null key, an
 * append at 40 that returns the remaining items, and an append at 60 that comes back empty and
 * ends paging. It also checks that a refresh while the page from 40 is in view restarts at 40.
 */
package app.market.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.paging.PagingConfig;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import app.di.NetworkModule;
import app.market.model2.News;
import app.ui.SchedulerProvider;
import app.wallet.promo.api.PromoApi;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import localserver.LocalServer;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The news list pages the server's feed through the market repository, one load size at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsPagingSourceTest {

    @Test
    public void newsPagesFollowTheFeedToItsEnd() throws Exception {
        LocalServer server = LocalServer.start();
        OkHttpClient.Builder http = new OkHttpClient.Builder();
        NetworkModule.addServerSetting(http);
        PromoApi promoApi = new Retrofit.Builder().baseUrl("https://blockchain.info/").client(http.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(PromoApi.class);
        // Trampoline on both schedulers keeps each load on the calling thread, so blockingGet
        // returns without waiting on other threads.
        SchedulerProvider schedulers = new SchedulerProvider() {
            @Override
            public Scheduler computation() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler io() {
                return Schedulers.trampoline();
            }
        };
        MarketRepositoryImpl gateway = new MarketRepositoryImpl(null, null, promoApi, null, null, null, null, null,
                null, null, null, null, schedulers);
        NewsPagingSource source = new NewsPagingSource(gateway);

        // A refresh with a null key starts at offset 0 with load size 20. prevKey is null at the
        // start, and nextKey is 0 + 20 = 20.
        PagingSource.LoadResult.Page<Integer, News> first = (PagingSource.LoadResult.Page<Integer, News>)
                source.loadSingle(new PagingSource.LoadParams.Refresh<>(null, 20, false)).blockingGet();
        assertEquals(20, first.getData().size());
        assertEquals(server.news.get(0).get("title").getAsString(), first.getData().get(0).title);
        assertNull(first.getPrevKey());
        assertEquals(Integer.valueOf(20), first.getNextKey());

        // An append at 40 returns the items from index 40 onward, server.news.size() - 40 of them.
        // Its prevKey is 40 - 20 = 20.
        PagingSource.LoadResult.Page<Integer, News> last = (PagingSource.LoadResult.Page<Integer, News>)
                source.loadSingle(new PagingSource.LoadParams.Append<>(40, 20, false)).blockingGet();
        assertEquals(server.news.size() - 40, last.getData().size());
        assertEquals(server.news.get(40).get("_id").getAsString(), last.getData().get(0).id);
        assertEquals(Integer.valueOf(20), last.getPrevKey());
        // a refresh while that page is in view starts again at its offset
        PagingState<Integer, News> state = new PagingState<>(Collections.singletonList(last), 0, new PagingConfig(20, 20, false), 0);
        assertEquals(Integer.valueOf(40), source.getRefreshKey(state));

        // Offset 60 is past the feed's end: the data is empty and a null nextKey stops appending.
        PagingSource.LoadResult.Page<Integer, News> past = (PagingSource.LoadResult.Page<Integer, News>)
                source.loadSingle(new PagingSource.LoadParams.Append<>(60, 20, false)).blockingGet();
        assertEquals(0, past.getData().size());
        assertNull(past.getNextKey());
    }
}
