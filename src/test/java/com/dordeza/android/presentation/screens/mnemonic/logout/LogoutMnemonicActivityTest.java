/*
 * Runs logout from the account tab of the main screen, checked against the stored phrase. The test
 * stores a profile and phrase, switches to the account tab, clicks logout and builds the logout
 * screen from the recorded intent. It fills the four asked fields, first with one wrong word and
 * then with all the right ones. After the wrong try no screen opens and the credential stays;
 * after the right one the login screen opens and no credential is left. A second phrase is then
 * stored to check that the key chain derives its own address instead of the old one's. Only the io
 * scheduler is replaced by trampoline for the class, and the after-class hook resets it.
 */
package com.dordeza.android.presentation.screens.mnemonic.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.wallet.model2.WalletCredential;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.login.LoginActivity;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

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
import org.robolectric.android.controller.ActivityController;

/** Logging out from the account tab asks four words of the stored phrase; a wrong word keeps the wallet, the right
 *  ones delete the profile and its phrase and open the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutMnemonicActivityTest {
    /**
     * The stored phrase's words, indexed from 0. The screen shows the asked positions counting
     * from 1.
     */
    private static final String[] WORDS = "legal winner thank year wave sausage worth useful legal winner thank yellow".split(" ");
    /**
     * Each pair is the view that shows which word is asked (a number from 1) and the field where
     * that word is typed.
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
        // io work runs on the calling thread; the computation scheduler is left as it is in this
        // class.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    private static void idle() {
        // Two seconds of looper time, so posted and briefly delayed UI work runs before the next
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void rightWordsLogOut() {
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                        MnemonicWordlist.toSeed(Arrays.asList(WORDS), ""), String.join(" ", WORDS), "user"))).blockingAwait();
        component.generalGateway.get().setAuthorized(true);
        // The first receive address of the default wallet for this phrase, kept to compare with
        // the next phrase's address at the end.
        String bchAddress = String.valueOf(component.keyChain.get().getDefaultWallet().getAddress(0));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.bottom_tabs_main)).setSelectedItemId(R.id.navigation_account);
        // Lets the account tab attach before its logout view is looked up.
        idle();
        main.get().findViewById(R.id.text_logout).performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LogoutMnemonicActivity.class.getName(), opened.getComponent().getClassName());
        // Tears the main screen down before the logout screen is built from the intent it
        // recorded.
        main.pause().stop().destroy();

        LogoutMnemonicActivity logout = Robolectric.buildActivity(LogoutMnemonicActivity.class, opened).setup().get();
        idle();
        for (int[] field : FIELDS) {
            // Reads the asked position and types that word. Position n maps to WORDS[n - 1]; for
            // example, a shown 5 types wave.
            int index = Integer.parseInt(((TextView) logout.findViewById(field[0])).getText().toString());
            ((EditText) logout.findViewById(field[1])).setText(WORDS[index - 1]);
        }
        ((EditText) logout.findViewById(R.id.edit_third_word)).setText("zebra");
        // Lets the field changes settle before the button is pressed.
        idle();
        logout.findViewById(R.id.button_log_out).performClick();
        idle();
        // The wrong third word starts no activity.
        assertNull(shadowOf(logout).getNextStartedActivity());
        // The first emission of observeCredentials is the stored list, which still holds the one
        // credential.
        assertEquals(1, component.credentialGateway.get().observeCredentials().blockingFirst().size());

        // Reads the third position again and types its right word in place of zebra. The other
        // three fields keep their right words.
        int third = Integer.parseInt(((TextView) logout.findViewById(R.id.text_third_word_index)).getText().toString());
        ((EditText) logout.findViewById(R.id.edit_third_word)).setText(WORDS[third - 1]);
        idle();
        logout.findViewById(R.id.button_log_out).performClick();
        idle();
        // The right words open the login screen and finish the logout screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(logout).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logout.isFinishing());
        // The stored credential is gone once the right words are given.
        assertTrue(component.credentialGateway.get().observeCredentials().blockingFirst().isEmpty());

        // the next phrase's BCH address is its own, not the logged-out one's
        String[] next = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" ");
        // Stores a different phrase on the same profile name after the logout.
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(next), ""), String.join(" ", next), "user"))).blockingAwait();
        // The default wallet's first address now comes from the new phrase. If the key chain still
        // held the logged-out phrase's keys, the two addresses would be equal.
        assertNotEquals(bchAddress, String.valueOf(component.keyChain.get().getDefaultWallet().getAddress(0)));
    }
}
