/*
 * Saves a profile and a credential made from a fixed mnemonic, creates the BNB wallet from them,
 * and opens the real send screen on that wallet to test the amount fragment. The fee stored in the
 * BNB gateway and the balance set on the wallet object decide the outcome: 5 is refused and 0.5
 * goes on to the confirm screen. The wallet sends to its own address, so no second address is
 * needed. The confirm data is read from the extras of the activity the send screen starts.
 */
package app.send.amount4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;
import app.bitflag.MnemonicWordlist;
import app.bnb.send.BnbWalletCreator;
import app.bnb.wallet.repository.ExchangeApi;
import app.di.AppComponent;
import app.send.model.ConfirmData;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BnbWallet;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.send.amount.SendActivity;
import com.dordeza.android.presentation.screens.send.amount.SendActivityTest;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The BNB amount screen, as the send screen opens it: an amount above the balance is refused; a valid send is handed on to confirm. */
@RunWith(RobolectricTestRunner.class)
public class SendAmountFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times with a 25 ms sleep after each idle of the main looper, about 5
        // seconds; on timeout it returns without failing.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void refusesTooMuchThenConfirms() throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        // addProfile and saveCredential are chained with andThen, so the credential is saved only
        // after the profile, and blockingAwait holds the test until both finish.
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        ExchangeApi store = component.bnbGateway.get();
        // The wallet is derived through the key chain from the credential just saved.
        BnbWallet wallet = new BnbWalletCreator(store, component.keyChain.get(), component.sendConfigUseCase.get()).createWallet(false).blockingGet();
        // The store's fee is set before the screen opens, so the presenter can read a positive
        // fee.
        store.updateFee(BigInteger.valueOf(100_000_000L)).blockingAwait();
        // The balance is set only on the object placed in the intent.
        wallet.balance = BigInteger.valueOf(100_000_000L);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendActivity.class).putExtra("wallet", (Parcelable) wallet);
        SendActivity activity = Robolectric.buildActivity(SendActivity.class, intent).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_send) instanceof SendAmountFragment);
        SendAmountFragment amount = (SendAmountFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_send);
        // Next waits for the presenter's fee to turn positive.
        await(() -> amount.presenter.fee.signum() > 0);

        ((EditText) activity.findViewById(R.id.edit_address)).setText(wallet.address);
        ((EditText) activity.findViewById(R.id.edit_value)).setText("5");
        activity.findViewById(R.id.button_send_next).performClick();
        TextView error = activity.findViewById(R.id.text_error_message);
        await(() -> error.getText().length() > 0);
        // For 5, this screen shows the fee error rather than the money error.
        assertEquals(activity.getString(R.string.activity_amount_fee_error), error.getText().toString());

        ((EditText) activity.findViewById(R.id.edit_value)).setText("0.5");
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
        assertEquals(0, new BigDecimal("0.5").compareTo(data.amount));
        assertEquals(wallet.address, data.addressTo);
        // The fee handed on to confirm must equal the presenter's fee.
        assertEquals(0, amount.presenter.fee.compareTo(data.bnbFee));
        SendActivityTest.assertTheScanButtonOpensTheScanner(activity);
    }
}
