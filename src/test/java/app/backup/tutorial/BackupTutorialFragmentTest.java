package app.backup.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The backup tutorial over the main screen: its two pages, then the backup button opens the phrase backup. */
@RunWith(RobolectricTestRunner.class)
public class BackupTutorialFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String pageText(BackupTutorialFragment tutorial, int position) throws InterruptedException {
        await(() -> tutorial.getChildFragmentManager().findFragmentByTag("f" + position) != null
                && tutorial.getChildFragmentManager().findFragmentByTag("f" + position).getView() != null);
        Fragment page = tutorial.getChildFragmentManager().findFragmentByTag("f" + position);
        assertTrue(page instanceof BackupTutorialPageFragment);
        return ((TextView) ((ViewGroup) page.getView()).getChildAt(0)).getText().toString();
    }

    @Test
    public void pagesThenBackupOpensThePhraseBackup() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBalanceDetailsRequested();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("BackupTutorialFragment") != null);
        BackupTutorialFragment tutorial = (BackupTutorialFragment) activity.getSupportFragmentManager().findFragmentByTag("BackupTutorialFragment");
        assertEquals(activity.getString(R.string.backup_tutorial_page_one), pageText(tutorial, 0));
        ((ViewPager2) tutorial.requireView().findViewById(R.id.pager_backup)).setCurrentItem(1, false);
        assertEquals(activity.getString(R.string.backup_tutorial_page_two), pageText(tutorial, 1));

        tutorial.requireView().findViewById(R.id.button_backup).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("BackupTutorialFragment") == null);
        assertEquals("com.dordeza.android.presentation.screens.mnemonic.backup.BackupMnemonicActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
