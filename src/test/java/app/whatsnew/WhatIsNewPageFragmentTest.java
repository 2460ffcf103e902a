/*
 * Two tests share the app component, with its key store and local server set up once. The first
 * builds one page straight from the pager adapter inside a bare FragmentActivity and compares its
 * title, text and image with resources. The second starts MainActivity with the PIN attempt count
 * set, answers its lock screen request with RESULT_OK, and then looks for the what's-new fragment
 * by tag. It also checks that the flag is now set and that the prompt check turns false.
 */
package app.whatsnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.lock.LockActivity;
import com.dordeza.android.presentation.screens.main.MainActivity;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The what's-new pager: a page shows its own title, text and preview (drawables the code names by number); the main screen, unlocked, opens the first page once (its showing recorded). */
@RunWith(RobolectricTestRunner.class)
public class WhatIsNewPageFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void thePagerPagesShowTheirNews() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // Position 1 is the market overview page, as the assertions below show; the main screen's
        // test looks at the fragment it opens itself.
        Fragment page = new WhatIsNewPagerAdapter(host).createFragment(1);
        // commitNow attaches the page at once, so requireView works on the very next line without
        // idling the looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals(host.getString(R.string.what_is_new_market_overview_title),
                ((TextView) page.requireView().findViewById(R.id.text_title)).getText().toString());
        assertEquals(host.getString(R.string.what_is_new_market_overview_content),
                ((TextView) page.requireView().findViewById(R.id.text_content)).getText().toString());
        ImageView preview = page.requireView().findViewById(R.id.image_preview);
        // Compares the resource id the drawable was created from, as Robolectric's shadow records
        // it, instead of comparing pixels.
        assertEquals(R.drawable.what_is_new_preview_overview, shadowOf(preview.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theMainScreenOpensTheFirstPageOnceWhenUnlocked() {
        // the prompt's rule: two PIN attempts counted and the flag not yet set
        App.getAppComponent().preferenceStore.get().setPinAttemptCount(2);
        // setup runs the activity through create, start and resume, and in doing so the main
        // screen starts its lock screen request.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity main = controller.get();
            // Only a LockActivity request is expected first; answering it with RESULT_OK acts as a
            // successful unlock.
            Intent lock = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
            shadowOf(main).receiveResult(lock, Activity.RESULT_OK, null);
            // Idling runs the work posted after the result, so the what's-new fragment is added
            // before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();

            Fragment page = main.getSupportFragmentManager().findFragmentByTag("WhatIsNewFragment");
            assertEquals(main.getString(R.string.what_is_new_title),
                    ((TextView) page.requireView().findViewById(R.id.text_title)).getText().toString());
            // its showing is recorded, so it is not offered again
            assertTrue(App.getAppComponent().generalGateway.get().isLegacyFlagEnabled());
            // The prompt check is now false even though the PIN attempt count is still 2, because
            // the flag was set when the page opened.
            assertFalse(App.getAppComponent().promptEligibility().shouldShowPrompt());
        } finally {
            // The activity is destroyed even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }
}
