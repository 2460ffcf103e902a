/*
 * Runs the BTC amount step through SendActivity with a local server started. It seeds a profile, a
 * credential, a P2WPKH wallet and one spendable output, opens the activity with that wallet, and
 * waits for the amount fragment and its first fee. Entering 5 must show the money error. Entering
 * 0.5 yields a fee, and choosing the regular rate in the fee dialog must lower it. The next click
 * must then start an activity carrying confirm_data whose amount, address and fee agree with the
 * screen. Every wait goes through await, which alternates looper idles with short sleeps.
 */
package app.fee.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;
import app.bitcoin.send.GetBtcWalletUseCase;
import app.wallet.btc.repository.WalletService;
import app.codec.base.spec.PrivateKey2;
import app.di.AppComponent;
import network.MainNet;
import app.send.model.ConfirmData;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.TxOutput;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.core.crypto.ECKey;
import com.dordeza.android.presentation.screens.send.amount.SendActivity;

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

/** The BTC amount screen, as the send screen opens it: an amount above the balance is refused; a valid send goes on to confirm with the regular fee picked in the fee row's dialog. */
@RunWith(RobolectricTestRunner.class)
public class SendAmountFragmentTest {

    /**
     * Runs once before the tests, installing the key store provider and starting the local server.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /**
     * Up to 800 rounds of idle plus a 25 ms sleep, about 20 seconds; the sleep gives work on other
     * threads time to advance between idles. A timeout returns silently, leaving the following
     * assertion to fail.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void refusesTooMuchThenConfirmsAtTheRegularFee() throws Exception {
        AppComponent component = App.getAppComponent();
        component.lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("a@b.c", new Seed(new byte[64]), new Mnemonic("words"), "main", "u1", 0)).blockingAwait();
        WalletService store = component.bitcoinGateway.get();
        BtcWallet.AddressType segwit = BtcWallet.AddressType.P2WPKH;
        // The balance of 100_000_000 matches the single output saved below.
        store.saveWallet(new BtcWallet(null, null, null, segwit, false, null, null, 0, 8, 0, 0, 0L, null, BigInteger.valueOf(100_000_000L), 0, 0, null,
                1 | 2 | 4 | 32 | 64 | 4096 | 65536)).blockingAwait();
        ECKey key = new ECKey(BigInteger.TEN);
        // The output script is built from the same ECKey whose private key is attached, so the
        // output and its key agree.
        store.saveUtxos(List.of(new TxOutput("ab".repeat(32), 0, "0014" + org.bouncycastle.util.encoders.Hex.toHexString(key.getPubKeyHash()),
                BigInteger.valueOf(100_000_000L), new PrivateKey2(key, MainNet.INSTANCE), BigInteger.ONE)), segwit);
        // blockingFirst waits for the use case's first emission, and .value takes the wallet out
        // of it.
        BtcWallet wallet = new GetBtcWalletUseCase(store).execute(segwit).blockingFirst().value;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendActivity.class).putExtra("wallet", (Parcelable) wallet);
        SendActivity activity = Robolectric.buildActivity(SendActivity.class, intent).setup().get();
        // The amount fragment is placed in container_send after the activity starts, so the
        // container is polled until it holds one.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_send) instanceof SendAmountFragment);
        SendAmountFragment amount = (SendAmountFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_send);
        // Input is entered only once the presenter has a selected fee.
        await(() -> amount.presenter.selectedFee != null);

        ((EditText) activity.findViewById(R.id.edit_address)).setText("1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2");
        ((EditText) activity.findViewById(R.id.edit_value)).setText("5");
        activity.findViewById(R.id.button_send_next).performClick();
        TextView error = activity.findViewById(R.id.text_error_message);
        await(() -> error.getText().length() > 0);
        // 5 exceeds the 100_000_000 saved, which is 1 at 8 decimals, so the money error is
        // expected, while 0.5 below fits.
        assertEquals(activity.getString(R.string.activity_amount_money_error), error.getText().toString());

        ((EditText) activity.findViewById(R.id.edit_value)).setText("0.5");
        // Polling until the fee is positive ensures the starting fee exists before it is recorded
        // as the baseline.
        await(() -> amount.presenter.feeAmount.signum() > 0);
        BigDecimal fast = amount.presenter.feeAmount;
        // the fee row's dialog: the regular rate in place of the fast one the screen starts with
        activity.findViewById(R.id.layout_btc_fee).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("BtcFeeListDialog") != null);
        activity.getSupportFragmentManager().findFragmentByTag("BtcFeeListDialog").requireView().findViewById(R.id.layout_regular_fee).performClick();
        // A fee below the recorded one shows that the regular pick took effect.
        await(() -> amount.presenter.feeAmount.compareTo(fast) < 0);
        activity.findViewById(R.id.button_send_next).performClick();
        Intent[] confirm = new Intent[1];
        await(() -> {
            // Drains every started activity and keeps only one carrying confirm_data, so other
            // started activities don't end the wait.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (started.hasExtra("confirm_data")) confirm[0] = started;
            }
            return confirm[0] != null;
        });
        assertTrue(confirm[0].getComponent().getClassName().endsWith("SendConfirmActivity"));
        ConfirmData data = confirm[0].getParcelableExtra("confirm_data");
        // compareTo ignores scale, whereas BigDecimal.equals would treat 0.5 and 0.50 as
        // different.
        assertEquals(0, new BigDecimal("0.5").compareTo(data.amount));
        assertEquals("1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2", data.addressTo);
        // Level 1 is the regular fee picked in the dialog.
        assertEquals(1, amount.presenter.selectedFee.level);
        assertTrue(data.btcFeeAmount.compareTo(fast) < 0);
        // The fee passed to confirmation must equal the one the presenter computed.
        assertEquals(0, amount.presenter.feeAmount.compareTo(data.btcFeeAmount));
    }
}
