/*
 * Drives a wallet import end to end through the login screen: the import button starts the lock
 * screen, whose OK result is handed straight back, then the phrase screen is built from the intent
 * the login screen sent, filled and submitted, and its result is forwarded back by hand. The test
 * then polls until the main screen is started. It derives the expected address itself with web3j
 * from the same phrase and compares it with the only wallet the app's Ethereum gateway returns.
 * For the whole class, io-scheduled Rx work runs on the trampoline, so it runs inline on the
 * subscribing thread.
 */
package com.dordeza.android.presentation.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;
import java.util.List;

import app.wallet.model3.EthWallet;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.mnemonic.enter.EnterMnemonicActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import androidkeystore.AndroidKeyStoreProvider;
import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.Keys;
import org.web3j.crypto.MnemonicUtils;

/** Importing a wallet from the launcher: a PIN is set up, the phrase entered, and the wallets stored are those
 *  of its keys (the ETH address of BIP-44's first account), then the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class ImportWalletTest {
    /**
     * The same string is typed into the phrase screen and used to derive the expected key, so the
     * two sides stay in step if it is changed.
     */
    private static final String PHRASE = "legal winner thank year wave sausage worth useful legal winner thank yellow";

    /** Later test classes run on the real schedulers. */
    @org.junit.AfterClass
    public static void resetSchedulers() {
        // Clears the io scheduler handler installed in setUp, along with any other RxJava hook.
        RxJavaPlugins.reset();
    }

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
        // The trampoline runs each io task inline on the subscribing thread, so that work is done
        // by the time the main looper has been idled.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // computation stays RxJava's own: on the trampoline the main screen's debounced Room streams sleep on Room's shared threads past this class
    }

    @Test
    public void importedPhraseStoresItsWallets() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity screen = shadowOf(activity);
        // Advances the looper clock two seconds before the click, as the create-wallet test does
        // for its throttled buttons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.button_import_wallet).performClick();
        Intent lock = screen.getNextStartedActivityForResult().intent;
        // The lock screen is never run; the login screen receives RESULT_OK as if a PIN had been
        // set up.
        screen.receiveResult(lock, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        // Once the PIN step succeeds, the login screen starts phrase entry for a result.
        Intent enterIntent = screen.getNextStartedActivityForResult().intent;
        assertEquals(EnterMnemonicActivity.class.getName(), enterIntent.getComponent().getClassName());
        // Empties the started queue so that the polling below sees only activities started after
        // the phrase is submitted.
        screen.clearNextStartedActivities();
        // The activity is built from the login screen's own intent, so it gets the same extras it
        // would get at run time.
        EnterMnemonicActivity enter = Robolectric.buildActivity(EnterMnemonicActivity.class, enterIntent).setup().get();
        ((EditText) enter.findViewById(R.id.edit_mnemonic)).setText(PHRASE);
        enter.findViewById(R.id.button_submit).performClick();
        // One second of looper time lets the submit handler set its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Passes the phrase screen's result code and data back to the login screen, as the
        // framework would on finishing.
        screen.receiveResult(enterIntent, shadowOf(enter).getResultCode(), shadowOf(enter).getResultIntent());

        // The database writes run on Room's own threads.
        Intent main = null;
        // Up to 200 rounds of 50 ms, about 10 s; if nothing starts in that time, main stays null
        // and the next line fails.
        for (int i = 0; i < 200 && main == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            main = screen.getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default is true, so the assertion also fails if the extra is absent; an import must
        // set it to false.
        assertFalse(main.getBooleanExtra("is_create", true));

        // The seed uses an empty BIP-39 passphrase.
        Bip32ECKeyPair master = Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(PHRASE, ""));
        int hardened = Bip32ECKeyPair.HARDENED_BIT;
        // The path is m/44'/60'/0'/0/0: the hardened bit is ORed into the purpose 44 and coin type
        // 60, the bit alone is account 0', and then come chain 0 and index 0.
        Bip32ECKeyPair first = Bip32ECKeyPair.deriveKeyPair(master, new int[]{44 | hardened, 60 | hardened, hardened, 0, 0});
        // blockingFirst waits for the first list the wallets stream emits.
        List<EthWallet> wallets = App.getAppComponent().ethereumGateway.get().getEthWallets().blockingFirst();
        assertEquals(1, wallets.size());
        // Keys.getAddress gives lower-case hex without a prefix, so the stored address is
        // lower-cased and compared with "0x" plus that hex.
        assertEquals("0x" + Keys.getAddress(first.getPublicKey()), wallets.get(0).address.toLowerCase());
    }
}
