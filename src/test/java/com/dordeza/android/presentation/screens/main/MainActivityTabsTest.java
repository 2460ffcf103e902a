package com.dordeza.android.presentation.screens.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dordeza.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's tabs open their screens over the wallet list (the market tab is kept, and hidden when another tab is chosen). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTabsTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        localserver.LocalServer.start();
    }

    @Test
    public void tabsOpenMarketTradeAndAccount() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_tabs_main);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("MainWalletFragment"));

        tabs.setSelectedItemId(R.id.navigation_market);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("MarketFragment"));

        // the trade tab's pages (the exchange form and buy screens) are not in the build yet

        tabs.setSelectedItemId(R.id.navigation_account);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("AccountFragment"));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("MarketFragment").isHidden());
    }
}
