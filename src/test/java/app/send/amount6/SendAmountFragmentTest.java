/*
 * Writes a logged-in email, its profile and credential, an EOS key and an EOS account into the
 * app's stores, reads the account back as a wallet, and opens the real send screen on it. The test
 * waits until the screen has shown its wallet tabs, placed the amount fragment and finished
 * syncing. It then sends 20 to another account and expects the money error. Next it sends 1 and
 * expects the confirm screen with that amount and address, and it ends with the shared scan-button
 * check.
 */
package app.send.amount6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;
import app.crypto.key.EosPrivateKey;
import app.di.AppComponent;
import app.send.model.ConfirmData;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.wallet.model3.AccountCredentials;
import app.wallet.model3.EosWallet;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.core.crypto.ECKey;
import com.dordeza.android.presentation.screens.send.amount.SendActivity;
import com.dordeza.android.presentation.screens.send.amount.SendActivityTest;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The EOS amount screen, as the send screen opens it: an amount above the balance is refused; a valid send is handed on to confirm. */
@RunWith(RobolectricTestRunner.class)
public class SendAmountFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 800 times, 25 ms apart with the main looper idled each time, about 20
        // seconds; it returns without failing on timeout.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void refusesTooMuchThenConfirms() throws Exception {
        AppComponent component = App.getAppComponent();
        // The logged-in email is set before the profile and credential rows for the same email are
        // inserted.
        component.generalGateway.get().setLoggedInEmail("eos@wallet.example");
        component.lumiDatabase.get().settingsDao().insert(new Profile("eos@wallet.example", "")).blockingAwait();
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("eos@wallet.example", new Seed(new byte[64]),
                new Mnemonic("legal winner thank year wave sausage worth useful legal winner thank yellow"), "", "user-1", 1)).blockingAwait();
        // The EOS key comes from a fixed 256-bit hex value, so every run uses the same key.
        EosPrivateKey key = new EosPrivateKey(new ECKey(new BigInteger("2f2fa240a573237bda2239974317e8ff0bfb39cef0e210a4848bf80ab48c3b3b", 16)));
        // saveFiatRate stores the private key and its public key string as AccountCredentials,
        // together with zero amounts and false.
        component.accountRepository.get().saveFiatRate(new AccountCredentials(key.getPrivateKey(), key.publicKey.toString(),
                BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, false)).blockingAwait();
        // sendaccount1 is stored with the amount 10; the test expects 20 to be refused and 1 to
        // pass.
        component.accountRepository.get().saveToken(new EosWallet("sendaccount1", new BigDecimal("10"), false, "EOS", "EOS", "USD",
                BigDecimal.ONE, BigDecimal.ZERO, 0, 4, 0, 0L, "")).blockingAwait();
        // The wallet is read back as the value of the swap use case's first emission for that
        // account name.
        EosWallet wallet = component.provideSwapUseCase().getEosWallet("sendaccount1").blockingFirst().value;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendActivity.class).putExtra("wallet", (Parcelable) wallet);
        SendActivity activity = Robolectric.buildActivity(SendActivity.class, intent).setup().get();
        // the amount screen is made again once the wallet tabs are shown; a send is refused while the wallet syncs
        await(() -> ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tabs_send_wallets)).getTabCount() > 0);
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_send) instanceof SendAmountFragment);
        await(() -> !component.walletSyncManager.get().containsWallet(wallet));
        String to = "takeaccount1";
        ((EditText) activity.findViewById(R.id.edit_address)).setText(to);
        ((EditText) activity.findViewById(R.id.edit_value)).setText("20");
        activity.findViewById(R.id.button_send_next).performClick();
        TextView error = activity.findViewById(R.id.text_error_message);
        await(() -> error.getText().length() > 0);
        assertEquals(activity.getString(R.string.activity_amount_money_error), error.getText().toString());

        ((EditText) activity.findViewById(R.id.edit_value)).setText("1");
        activity.findViewById(R.id.button_send_next).performClick();
        Intent[] confirm = new Intent[1];
        await(() -> {
            // Drains every started activity on each pass and keeps the last one carrying
            // confirm_data.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (started.hasExtra("confirm_data")) confirm[0] = started;
            }
            return confirm[0] != null;
        });
        assertTrue(confirm[0].getComponent().getClassName().endsWith("SendConfirmActivity"));
        ConfirmData data = confirm[0].getParcelableExtra("confirm_data");
        // No fee is compared for this coin; only the amount and the address are checked.
        assertEquals(0, BigDecimal.ONE.compareTo(data.amount));
        assertEquals(to, data.addressTo);
        SendActivityTest.assertTheScanButtonOpensTheScanner(activity);
    }
}
