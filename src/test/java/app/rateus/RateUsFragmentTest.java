/*
 * Sets the launch count so that the next main screen start asks for a rating. Each test then opens
 * the main screen, answers the lock screen it starts with RESULT_OK, and finds the rate-us
 * fragment. Once its first two messages have played, one test taps the bad answer and checks the
 * recorded analytics event, the mail stage's button and the mail chooser it opens. The other test
 * registers only a browser for https links and checks that the good answer's button opens the
 * store's web listing. Both tests tear the main screen down in a finally block.
 */
package app.rateus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidkeystore.AndroidKeyStoreProvider;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.wallet.core.data.source.preferences.AppPreferences;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.lock.LockActivity;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

/** The rate-us chat, opened by the main screen once it is unlocked on every third launch (the asking recorded): its texts play, a bad answer is recorded and
 *  answered with the mail stage, whose button opens the mail app. */
@RunWith(RobolectricTestRunner.class)
public class RateUsFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        // Installs the keystore provider and starts the local server once, before either test
        // opens the main screen.
        LocalServer.start();
    }

    /** Runs the main thread's queue until the condition holds (the chat's delays run on real time, the
     *  buttons' double-click guard on the main thread's clock). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps first and then runs the queue, so work that real-time delays posted
        // during the sleep runs in the same round. After at most 200 rounds, about 20 seconds, the
        // assertion fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aBadAnswerIsRecordedAndLeadsToTheMail() throws Exception {
        AppPreferences preferences = App.getAppComponent().generalGateway.get();
        // this start of the main screen is the third launch: unlocking it asks for a rating, once
        preferences.setLaunchCount(2);
        // setup takes the main screen through create, start and resume, and that is what starts
        // the lock screen checked below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            answerBadly(controller.get(), preferences);
        } finally {
            // Takes the screen through pause, stop and destroy even when the steps fail, so it
            // does not stay alive into the next test.
            controller.pause().stop().destroy();
        }
    }

    private static void answerBadly(MainActivity host, AppPreferences preferences) throws Exception {
        // The first activity the main screen started for a result must be the lock screen.
        Intent lock = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        // Returning RESULT_OK stands in for a successful unlock, which is what lets the rating
        // request go ahead.
        shadowOf(host).receiveResult(lock, Activity.RESULT_OK, null);
        // Runs the work the unlock result posted, which records the asking and adds the fragment
        // under its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preferences.isRateUsMessageShown());
        Fragment fragment = host.getSupportFragmentManager().findFragmentByTag("RateUsFragment");
        RecyclerView list = fragment.requireView().findViewById(R.id.list_rate_us);

        // The answer buttons are tapped only after the first two messages are in the list.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        fragment.requireView().findViewById(R.id.button_bad).performClick();
        // Reads the event names the analytics instance recorded.
        assertTrue(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.contains("review_emoji_7"));

        Button action = fragment.requireView().findViewById(R.id.button_action);
        // the list's adapter takes its new messages after a diff off the main thread
        waitFor(() -> action.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 5);
        assertEquals(host.getString(R.string.rate_us_email_button), action.getText().toString());

        action.performClick();
        // The main screen may have started other activities first, so started intents are skipped
        // until the chooser appears.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) chooser = shadowOf(host).getNextStartedActivity();
        // The chooser wraps a SENDTO intent, which is the mail request it offers to the apps.
        assertEquals(Intent.ACTION_SENDTO, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertTrue(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.contains("review_to_mail"));
    }

    /** A good answer leads to the store's listing: on a device with a browser and no store app, to its web page. */
    @Test
    public void aGoodAnswerLeadsToTheStoreWithoutTheStoreApp() throws Exception {
        // Sets the launch count to 2, as in the first test, so this start also asks for a rating.
        App.getAppComponent().generalGateway.get().setLaunchCount(2);
        // A fake browser activity with a filter for https VIEW intents in the default category. It
        // is the only handler registered for the web page.
        ComponentName browser = new ComponentName("browser.example", "browser.example.Browser");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity host = controller.get();
            // Answers the lock screen with RESULT_OK, just as the first test does.
            shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = host.getSupportFragmentManager().findFragmentByTag("RateUsFragment");
            RecyclerView list = fragment.requireView().findViewById(R.id.list_rate_us);
            waitFor(() -> list.getAdapter().getItemCount() == 2);
            fragment.requireView().findViewById(R.id.button_love).performClick();
            Button action = fragment.requireView().findViewById(R.id.button_action);
            waitFor(() -> action.getVisibility() == View.VISIBLE);
            assertEquals(host.getString(R.string.rate_us_review_button), action.getText().toString());

            // With this on, starting an intent that no registered activity resolves throws
            // ActivityNotFoundException, as it would on a device, so only the browser's https
            // filter can handle a view.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            action.performClick();
            Intent page = shadowOf(host).getNextStartedActivity();
            while (!"https".equals(page.getScheme())) page = shadowOf(host).getNextStartedActivity();
            // The expected page is the store's details URL with this app's package name as its id.
            assertEquals("https://play.google.com/store/apps/details?id=" + host.getPackageName(), page.getDataString());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
