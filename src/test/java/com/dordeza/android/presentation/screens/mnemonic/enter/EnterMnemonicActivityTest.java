/*
 * Checks the phrase import screen. submit types a phrase, presses submit and idles the looper; the
 * test then reads whether the screen stayed open with its error shown or finished with RESULT_OK
 * and the words as a string list extra. The io and computation schedulers are replaced by
 * trampoline for the whole class, so background work runs on the calling thread and one looper
 * idle is enough. The after-class hook undoes this.
 */
package com.dordeza.android.presentation.screens.mnemonic.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidkeystore.AndroidKeyStoreProvider;

import com.dordeza.android.R;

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

/** Importing a wallet: a phrase with a word outside the word list is refused, a valid phrase is handed back
 *  to the login screen that opened the import. */
@RunWith(RobolectricTestRunner.class)
public class EnterMnemonicActivityTest {
    /**
     * Twelve words. The first check replaces its word wave with wavy to build the phrase that is
     * refused.
     */
    private static final String PHRASE = "legal winner thank year wave sausage worth useful legal winner thank yellow";

    /** Later test classes run on the real schedulers. */
    @org.junit.AfterClass
    public static void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
        // trampoline runs scheduled work at once on the thread that subscribes, so validation ends
        // inside the click and only the posted results are left for the looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    private static void submit(EnterMnemonicActivity enter, String phrase) {
        ((EditText) enter.findViewById(R.id.edit_mnemonic)).setText(phrase);
        enter.findViewById(R.id.button_submit).performClick();
        // One second of looper time runs the posted results and any short delayed steps before the
        // test reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void wrongWordIsRefusedValidPhraseIsReturned() {
        EnterMnemonicActivity enter = Robolectric.buildActivity(EnterMnemonicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnterMnemonicActivity.class)).setup().get();
        submit(enter, PHRASE.replace("wave", "wavy"));
        // The screen stays open after the refused phrase, and the same instance is then reused for
        // the valid one.
        assertFalse(enter.isFinishing());
        assertEquals(View.VISIBLE, enter.findViewById(R.id.text_error).getVisibility());

        submit(enter, PHRASE);
        assertTrue(enter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(enter).getResultCode());
        // The result extra holds the phrase split on spaces, in the same order.
        assertEquals(Arrays.asList(PHRASE.split(" ")), shadowOf(enter).getResultIntent().getStringArrayListExtra("mnemonic"));
    }
}
