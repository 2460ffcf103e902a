/*
 * Drives the ETH amount fragment inside a small activity that implements the fragment's callbacks
 * and records what it reports. Setup runs once for the class: it installs the key store provider
 * and starts the local server. The test adds the fragment with arguments built from a fixed
 * wallet, waits for the presenter's gas price, and then presses Next four times with different
 * inputs. After each press it waits for the recorded error or confirmation by idling the main
 * looper, because the result does not arrive within the click itself.
 */
package app.send.amount2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;
import app.fee.eth.EthFeeFragment;
import app.fee.eth2.EthFee;
import app.send.amount.SendAmountCallbacks;
import app.send.model.ConfirmData;
import app.send.model.FieldValueInfo;
import app.wallet.model3.EthWallet;

import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ETH amount screen: an empty or invalid address and an amount above the balance are refused; a valid send is handed on to confirm with the node's fee. */
@RunWith(RobolectricTestRunner.class)
public class SendAmountFragmentTest {

    /**
     * Receives the fragment's callbacks: showConfirmation and showErrorMessage keep their last
     * argument in confirmed and error, and the other callbacks do nothing. A chosen fee is
     * forwarded to the fragment's presenter, so fragment must be set before the fragment is added.
     */
    public static class Host extends FragmentActivity implements SendAmountCallbacks, EthFeeFragment.OnEthFeeListener {
        SendAmountFragment fragment;
        ConfirmData confirmed;
        String error;

        @Override public void showConfirmation(ConfirmData data) { confirmed = data; }
        @Override public void showState(FieldValueInfo state) { }
        @Override public void showErrorMessage(String text) { error = text; }
        @Override public void hideErrorMessage(kotlin.jvm.functions.Function0<Unit> onHidden) { }
        @Override public void openQrScanner(String coin) { }
        @Override public void showRetryError(Function0<Unit> retry) { }
        @Override public void onCancel() { }
        @Override public void onFeeSelected3(EthFee fee) { fragment.presenter.feeSelected(fee); }
    }

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /**
     * Polls done up to 800 times, idling the main looper and sleeping 25 ms on each pass, so it
     * gives up after about 20 seconds; on timeout it returns quietly and leaves the failure to the
     * assertion that follows.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void refusesAnEmptyOrInvalidAddressAndTooMuchThenConfirms() throws Exception {
        EthWallet wallet = new EthWallet("Ethereum", "ETH", "USD", false, new BigDecimal("2000"), BigDecimal.ZERO, 0, 18, 0, 0, 0L,
                BigInteger.ZERO, new BigInteger("1000000000000000000"), "0x1111111111111111111111111111111111111111", 0, "");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.fragment = new SendAmountFragment();
        Bundle arguments = new Bundle();
        // ArgsBundler writes the wallet and an empty FieldValueInfo into the bundle the fragment
        // reads; the third argument is null.
        new ArgsBundler(wallet, new FieldValueInfo(), null).invoke(arguments);
        host.fragment.setArguments(arguments);
        // commitNow attaches the fragment at once, so its views can be looked up right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host.fragment).commitNow();
        // Next is pressed only after the presenter holds a gas price, because the final
        // confirmation is checked against that price.
        await(() -> host.fragment.presenter.gasPrice != null);
        EditText value = host.findViewById(R.id.edit_value);
        EditText address = host.findViewById(R.id.edit_address);

        value.setText("0.5");
        host.findViewById(R.id.button_send_next).performClick();
        await(() -> host.error != null);
        // With an amount but no address, the host records the enter-address message.
        assertEquals(host.getString(R.string.fragment_send_enter_address), host.error);

        // Ten characters, well short of the 42 of the full address used below, so the address
        // check fails.
        address.setText("0x22222222");
        host.findViewById(R.id.button_send_next).performClick();
        // error keeps the previous message until a new one arrives, so the wait is for the text to
        // change, not merely for it to be set.
        await(() -> !host.getString(R.string.fragment_send_enter_address).equals(host.error));
        assertEquals(host.getString(R.string.fragment_send_wrong_address), host.error);

        address.setText("0x2222222222222222222222222222222222222222");
        // Against this wallet, 1 is refused with the money error, while 0.5 goes through in the
        // last step.
        value.setText("1");
        host.findViewById(R.id.button_send_next).performClick();
        await(() -> !host.getString(R.string.fragment_send_wrong_address).equals(host.error));
        assertEquals(host.getString(R.string.activity_amount_money_error), host.error);

        value.setText("0.5");
        host.findViewById(R.id.button_send_next).performClick();
        await(() -> host.confirmed != null);
        assertNotNull(host.confirmed);
        assertEquals(0, new BigDecimal("0.5").compareTo(host.confirmed.amount));
        assertEquals("0x2222222222222222222222222222222222222222", host.confirmed.addressTo);
        // The fee in the confirmation must carry the gas price that the local server reports.
        assertEquals(LocalServer.start().ethGasPrice, host.confirmed.ethFee.gasPrice);
    }
}
