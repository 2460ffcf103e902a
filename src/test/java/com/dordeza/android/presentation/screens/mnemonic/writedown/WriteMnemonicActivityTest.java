/*
 * Runs the backup flow. The write screen is started with the backup intent; once its adapter holds
 * all twelve words, the test clicks next once per word. The click after the last word starts the
 * check screen for a result. The check screen is built from that recorded intent and its four
 * asked fields are filled, first with one wrong word and then with the right ones. The result is
 * then fed back to the write screen by hand, which opens the success screen. The backup reminder
 * flag in the preferences is read before and after to show that only the right words clear it.
 * Both the io and computation schedulers run on trampoline for the class, and the after-class hook
 * resets them.
 */
package com.dordeza.android.presentation.screens.mnemonic.writedown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.wallet.core.data.source.preferences.AppPreferences;
import app.wallet.model2.WalletCredential;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.mnemonic.backup.BackupMnemonicActivity;
import com.dordeza.android.presentation.screens.mnemonic.success.SuccessMnemonicActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.Arrays;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Backing up the wallet: its words are shown one by one, then four of them are asked back; a wrong word is
 *  refused, the right ones clear the backup reminder and open the success screen. */
@RunWith(RobolectricTestRunner.class)
public class WriteMnemonicActivityTest {
    /**
     * The stored phrase's words, indexed from 0. The check screen asks for positions counting from
     * 1.
     */
    private static final String[] WORDS = "legal winner thank year wave sausage worth useful legal winner thank yellow".split(" ");
    /**
     * Pairs of the view showing which word is asked and the field where it is typed, one pair per
     * asked word.
     */
    private static final int[][] FIELDS = {{R.id.text_first_word_index, R.id.edit_first_word}, {R.id.text_second_word_index, R.id.edit_second_word},
            {R.id.text_third_word_index, R.id.edit_third_word}, {R.id.text_fourth_word_index, R.id.edit_fourth_word}};

    /** Later test classes run on the real schedulers. */
    @org.junit.AfterClass
    public static void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /**
     * Moves the main looper's clock forward by the given seconds, running the tasks due by then.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The words come from the credential store on the database's own thread. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 100 tries, each one 100 ms of looper time and 50 ms of real sleep. That is about
        // 10 seconds of looper time and 5 of real time.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Unlike a plain poll, this fails the test when the condition is still false after the
        // last try.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void wordsAreCheckedBeforeTheBackupCounts() throws InterruptedException {
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                        MnemonicWordlist.toSeed(Arrays.asList(WORDS), ""), String.join(" ", WORDS), "user"))).blockingAwait();
        AppPreferences preferences = component.generalGateway.get();
        preferences.setAuthorized(true);
        // The reminder starts set, so the right words are shown to clear it.
        preferences.setNeedBackup(true);

        WriteMnemonicActivity write = Robolectric.buildActivity(WriteMnemonicActivity.class,
                WriteMnemonicActivity.newBackupIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Reads the screen's adapter directly. All twelve words have to be loaded before the next
        // clicks walk through them.
        waitFor(() -> write.wordsAdapter.getItemCount() == WORDS.length);
        // One next click per word, twelve in all, with two seconds of looper time before each
        // click so the previous step settles.
        for (int i = 0; i < WORDS.length; i++) {
            idle(2);
            write.findViewById(R.id.button_next).performClick();
        }
        ShadowActivity writeScreen = shadowOf(write);
        // The check screen is started for a result, so its intent is taken from the
        // started-for-result queue.
        Intent check = writeScreen.getNextStartedActivityForResult().intent;
        assertEquals(BackupMnemonicActivity.class.getName(), check.getComponent().getClassName());

        BackupMnemonicActivity backup = Robolectric.buildActivity(BackupMnemonicActivity.class, check).setup().get();
        // Waits until the fourth asked position is shown, which is the last of the four fields
        // filled below.
        waitFor(() -> ((TextView) backup.findViewById(R.id.text_fourth_word_index)).length() > 0);
        for (int[] field : FIELDS) {
            // Position n maps to WORDS[n - 1]; for example, a shown 12 types yellow.
            int index = Integer.parseInt(((TextView) backup.findViewById(field[0])).getText().toString());
            ((EditText) backup.findViewById(field[1])).setText(WORDS[index - 1]);
        }
        ((EditText) backup.findViewById(R.id.edit_second_word)).setText("zebra");
        // Lets the field changes settle before the submit.
        idle(2);
        backup.findViewById(R.id.button_submit).performClick();
        // The wrong second word keeps the screen open and the reminder set.
        assertFalse(backup.isFinishing());
        assertTrue(preferences.isBackupNeeded());

        int second = Integer.parseInt(((TextView) backup.findViewById(R.id.text_second_word_index)).getText().toString());
        ((EditText) backup.findViewById(R.id.edit_second_word)).setText(" " + WORDS[second - 1].toUpperCase() + " ");
        // The retyped word is padded with spaces and upper-cased, and the submit below still
        // passes, so the check trims the words and ignores their case.
        idle(2);
        backup.findViewById(R.id.button_submit).performClick();
        assertTrue(backup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(backup).getResultCode());
        // The right words clear the backup reminder.
        assertFalse(preferences.isBackupNeeded());

        // The check screen's result is handed to the write screen by hand, because the two
        // activities are built separately here.
        writeScreen.receiveResult(check, Activity.RESULT_OK, null);
        idle(1);
        // With RESULT_OK, the write screen opens the success screen.
        assertEquals(SuccessMnemonicActivity.class.getName(), writeScreen.getNextStartedActivity().getComponent().getClassName());
    }
}
