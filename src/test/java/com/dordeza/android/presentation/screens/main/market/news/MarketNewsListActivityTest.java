package com.dordeza.android.presentation.screens.main.market.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidkeystore.AndroidKeyStoreProvider;

import com.dordeza.android.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news list pages the local server's feed under its header. */
@RunWith(RobolectricTestRunner.class)
public class MarketNewsListActivityTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void newsListPagesTheServersFeed() throws Exception {
        LocalServer server = LocalServer.start();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        MarketNewsListActivity activity = Robolectric.buildActivity(MarketNewsListActivity.class).setup().get();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        RecyclerView list = activity.findViewById(R.id.list_news);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(1 + server.news.size(), list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals(server.news.get(0).get("title").getAsString(),
                ((TextView) row.itemView.findViewById(R.id.text_news_title)).getText().toString());
    }
}
