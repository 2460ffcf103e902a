/*
 * Adds WithdrawVerificationFragment to a themed FragmentActivity, presses "check inbox" and
 * unpacks the chooser intent it starts, then presses "done" and checks that the host is finishing.
 */
package app.withdraw.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;

import com.dordeza.android.R;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The withdraw verification step: "check inbox" opens the mail app through a chooser, "done" closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawVerificationFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void checkInboxOpensTheMailAppAndDoneCloses() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so it applies when the fragment's views are inflated.
        screen.get().setTheme(R.style.BuySellMaterialTheme);
        FragmentActivity host = screen.setup().get();
        WithdrawVerificationFragment fragment = new WithdrawVerificationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.requireView().findViewById(R.id.button_check_inbox).performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels inside the chooser as EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The email category sits on the intent's selector, which picks which app handles the
        // intent while the outer intent keeps its own action and data.
        assertTrue(mail.getSelector().hasCategory(Intent.CATEGORY_APP_EMAIL));

        fragment.requireView().findViewById(R.id.button_done).performClick();
        assertTrue(host.isFinishing());
    }
}
