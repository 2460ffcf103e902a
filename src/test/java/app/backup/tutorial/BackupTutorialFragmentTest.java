/*
 * Opens MainActivity with the backup-needed flag set and checks that a BackupTutorialFragment
 * appears with two pager pages showing the expected texts. Its backup button must then start
 * WriteMnemonicActivity in backup mode and mark the tutorial as skipped. The await helper polls by
 * advancing the paused main looper and sleeping, because the fragment, its pages and the next
 * activity all arrive after posted work runs. pageText builds on await to read the text of one
 * page.
 */
package app.backup.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.mnemonic.model.MnemonicPurpose;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.mnemonic.writedown.WriteMnemonicActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The backup tutorial over the main screen, shown while the phrase wants a backup: its two pages, then the backup
 *  button opens the phrase write-down in backup mode. */
@RunWith(RobolectricTestRunner.class)
public class BackupTutorialFragmentTest {

    /**
     * Runs once before the class's test, so the keystore provider and the local server are in
     * place before the activity is set up.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /**
     * Polls up to 200 rounds, each idling the main looper for 100 ms of simulated time and
     * sleeping 100 ms of real time, so about 20 s of each. The idle lets posted main-thread
     * messages run, and the sleep gives background work time to post them. The final assertion
     * fails with the condition's last value on timeout.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String pageText(BackupTutorialFragment tutorial, int position) throws InterruptedException {
        // ViewPager2's FragmentStateAdapter tags its page fragments "f" plus the item id, which
        // equals the position for default ids. A page must exist and have a view before its text
        // can be read.
        await(() -> tutorial.getChildFragmentManager().findFragmentByTag("f" + position) != null
                && tutorial.getChildFragmentManager().findFragmentByTag("f" + position).getView() != null);
        Fragment page = tutorial.getChildFragmentManager().findFragmentByTag("f" + position);
        assertTrue(page instanceof BackupTutorialPageFragment);
        // The text is read from the first child of the page's root view, so the page layout must
        // keep its TextView first.
        return ((TextView) ((ViewGroup) page.getView()).getChildAt(0)).getText().toString();
    }

    @Test
    public void pagesThenBackupOpensThePhraseBackup() throws Exception {
        // a created wallet's phrase wants a backup (CreateWalletCompleteAction): the main wallet screen shows the tutorial once
        App.getAppComponent().generalGateway.get().setNeedBackup(true);
        // setup() takes the activity through create, start and resume. The tutorial is added after
        // that, which is why its tag is awaited rather than looked up at once.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("BackupTutorialFragment") != null);
        BackupTutorialFragment tutorial = (BackupTutorialFragment) activity.getSupportFragmentManager().findFragmentByTag("BackupTutorialFragment");
        assertEquals(activity.getString(R.string.backup_tutorial_page_one), pageText(tutorial, 0));
        ((ViewPager2) tutorial.requireView().findViewById(R.id.pager_backup)).setCurrentItem(1, false);
        // The second page is built only after the pager moves to item 1, so pageText waits for tag
        // "f1" to appear.
        assertEquals(activity.getString(R.string.backup_tutorial_page_two), pageText(tutorial, 1));

        // The click starts the next activity asynchronously. The lambda stores the first intent it
        // sees in the one-element array, so later polls return true without consuming a second
        // started intent.
        tutorial.requireView().findViewById(R.id.button_backup).performClick();
        Intent[] started = new Intent[1];
        await(() -> started[0] != null || (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Intent backup = started[0];
        assertEquals(WriteMnemonicActivity.class.getName(), backup.getComponent().getClassName());
        // The "mode" extra carries the MnemonicPurpose enum as a Serializable.
        assertEquals(MnemonicPurpose.BACKUP, backup.getSerializableExtra("mode"));
        assertTrue(App.getAppComponent().generalGateway.get().isBackupTutorialSkipped());
        // Takes the activity through the rest of its lifecycle so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
