/*
 * Opens the main screen and its market tab, and calls the market fragment's news "see all"
 * directly. It then builds the news list from the intent that call started. The list is repeatedly
 * measured and laid out so it reaches its end and asks for more pages. Once it holds the header
 * plus every item in the server's feed, the first news row's title is compared with the first item
 * of the feed. The io scheduler is put on the trampoline only while the list screen runs.
 */
package com.dordeza.android.presentation.screens.main.market.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidkeystore.AndroidKeyStoreProvider;

import app.market.blocks.presenter.MarketFragment;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news list, opened by the market tab's "see all", pages the local server's feed under its header. */
@RunWith(RobolectricTestRunner.class)
public class MarketNewsListActivityTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void newsListPagesTheServersFeed() throws Exception {
        // The instance this returns provides the feed the list is checked against.
        LocalServer server = LocalServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_tabs_main)).setSelectedItemId(R.id.navigation_market);
        shadowOf(Looper.getMainLooper()).idle();
        ((MarketFragment) main.getSupportFragmentManager().findFragmentByTag("MarketFragment")).onRecentNewsSeeAll();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Only the news screen's work runs inline; the main screen above was built with the
        // default io scheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            MarketNewsListActivity activity = Robolectric.buildActivity(MarketNewsListActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.list_news);
            // the feed's pages (20 each) load as the list reaches their end
            for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 1 + server.news.size(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                list.measure(0, 0);
                list.layout(0, 0, 1080, 4000);
                Thread.sleep(50);
            }
            // Adapter position 0 is the header, so a feed of n items gives n + 1 rows.
            assertEquals(1 + server.news.size(), list.getAdapter().getItemCount());
            // After paging, the list sits near its end; scrolling to the top and laying out again
            // gives position 1 a view holder, and findViewHolderForAdapterPosition returns null
            // for positions not laid out.
            list.scrollToPosition(0);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
            assertEquals(server.news.get(0).get("title").getAsString(),
                    ((TextView) row.itemView.findViewById(R.id.text_news_title)).getText().toString());
        } finally {
            // A null handler puts back RxJava's default io scheduler for later tests.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }
}
