/*
 * Seeds the app's database and the BCH store with one spendable output, opens the real send screen
 * on the resulting wallet, and checks the amount fragment that screen shows. Setup runs once for
 * the class: it installs the key store provider and starts the local server. The test waits for
 * the fragment and its selected fee, then presses Next with 5 and with 0.5. It reads the error
 * text from the screen and the confirm data from the activity the send screen starts, and it ends
 * with the shared scan-button check.
 */
package app.send.amount3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;
import app.bch.wallet.repository.TransactionRepository;
import app.codec.base.spec.PrivateKey2;
import app.di.AppComponent;
import app.mainnet.network.BitcoinCashMainNet;
import app.send.model.ConfirmData;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.wallet.model3.BchWallet;
import app.wallet.model3.TxOutput;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.core.crypto.ECKey;
import com.dordeza.android.presentation.screens.send.amount.SendActivity;
import com.dordeza.android.presentation.screens.send.amount.SendActivityTest;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The BCH amount screen, as the send screen opens it: an amount above the balance is refused; a valid send goes on to confirm with its fee. */
@RunWith(RobolectricTestRunner.class)
public class SendAmountFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, idling the main looper and sleeping 25 ms on each pass, about 5
        // seconds in all; on timeout it simply returns, and the next assertion fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void refusesTooMuchThenConfirms() throws Exception {
        AppComponent component = App.getAppComponent();
        // A profile and a credential for the same email are stored first, and the test blocks
        // until each insert completes.
        component.lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("a@b.c", new Seed(new byte[64]), new Mnemonic("words"), "main", "u1", 0)).blockingAwait();
        TransactionRepository store = component.bchGateway.get();
        store.getFiatById(0).blockingGet();
        // A key with private value 10; its public key hash goes into the output's script.
        ECKey key = new ECKey(BigInteger.TEN);
        // One output of 100,000,000 satoshis, which is 1 BCH, locked by a standard
        // pay-to-public-key-hash script around the key's hash and carrying the key to sign with.
        store.saveAddresses(List.of(new TxOutput("ab".repeat(32), 0, "76a914" + org.bouncycastle.util.encoders.Hex.toHexString(key.getPubKeyHash()) + "88ac",
                BigInteger.valueOf(100_000_000L), new PrivateKey2(key, BitcoinCashMainNet.instance), BigInteger.ONE)));
        // The stored balance matches that single output, so 5 is more than the wallet holds and
        // 0.5 fits.
        store.saveBalance(BigInteger.valueOf(100_000_000L)).blockingAwait();
        // The wallet is read back from the store's first emission, so it reflects the output and
        // balance just saved.
        BchWallet wallet = store.observeUnspentOutputs().blockingFirst().value;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendActivity.class).putExtra("wallet", (Parcelable) wallet);
        SendActivity activity = Robolectric.buildActivity(SendActivity.class, intent).setup().get();
        // The send screen places the amount fragment in its container by itself; the test waits
        // until that fragment is there.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_send) instanceof SendAmountFragment);
        SendAmountFragment amount = (SendAmountFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_send);
        // Next is not pressed before the presenter has selected a fee.
        await(() -> amount.presenter.selectedFee != null);

        ((EditText) activity.findViewById(R.id.edit_address)).setText("1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2");
        ((EditText) activity.findViewById(R.id.edit_value)).setText("5");
        activity.findViewById(R.id.button_send_next).performClick();
        TextView error = activity.findViewById(R.id.text_error_message);
        await(() -> error.getText().length() > 0);
        assertEquals(activity.getString(R.string.activity_amount_money_error), error.getText().toString());

        ((EditText) activity.findViewById(R.id.edit_value)).setText("0.5");
        // The click waits for a positive fee amount, which the confirm data must match below.
        await(() -> amount.presenter.feeAmount.signum() > 0);
        activity.findViewById(R.id.button_send_next).performClick();
        // A one-slot array lets the lambda store the intent it finds.
        Intent[] confirm = new Intent[1];
        await(() -> {
            // On each pass, every started activity is drained, and the last one carrying
            // confirm_data is kept.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (started.hasExtra("confirm_data")) confirm[0] = started;
            }
            return confirm[0] != null;
        });
        assertTrue(confirm[0].getComponent().getClassName().endsWith("SendConfirmActivity"));
        ConfirmData data = confirm[0].getParcelableExtra("confirm_data");
        assertEquals(0, new BigDecimal("0.5").compareTo(data.amount));
        assertEquals("1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2", data.addressTo);
        assertEquals(0, amount.presenter.feeAmount.compareTo(data.btcFeeAmount));
        // The shared scan-button check runs on the same screen.
        SendActivityTest.assertTheScanButtonOpensTheScanner(activity);
    }
}
