/*
 * Clicks the BTCV fee row's layout, waits for the list dialog it adds under the tag
 * BtcFeeListDialog, taps the regular row in that dialog, and waits for the dialog to go away. The
 * host must then hold the regular fee, and the fragment manager must no longer find the dialog.
 * The row already reports the regular fee on commit, so host.selected is cleared first. That way
 * the final check passes only if the dialog tap reported the fee again.
 */
package app.fee.list.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;
import app.analytics.AppExtensionsKt;
import app.fee.btcv.BtcvFee;
import app.fee.list.BtcFeeFragment;
import app.send.mode.SendMode;
import app.wallet.model3.BtcvWallet;

import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The BTCV fee list that the BTCV fee row opens: tapping a fee in it sets that fee on the amount screen and closes the list. */
@RunWith(RobolectricTestRunner.class)
public class FeeListDialogTest {

    /**
     * Stub amount screen; selected records the fee last passed to onBtcvFeeSelected.
     */
    public static class Host extends FragmentActivity implements BtcFeeFragment.OnBtcvFeeListener {
        BtcvFee selected;

        @Override
        public void onBtcvFeeSelected(BtcvFee fee) {
            selected = fee;
        }

        @Override
        public void onFeeSelectionDismissed() {
        }
    }

    @BeforeClass
    public static void setUp() {
        AndroidKeyStoreProvider.install();
    }

    /**
     * Keeps idling the main looper until the condition is true or 20 seconds have elapsed, then
     * returns without failing, leaving the verdict to the next assertion.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void tappingTheRegularFeeSetsItOnTheAmountScreen() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Kept to compare with what the host receives. The fast BtcvFee(20, 2) is there only so
        // the list has a second choice.
        BtcvFee regular = new BtcvFee(10, 1);
        BtcvWallet wallet = new BtcvWallet("Bitcoin Vault", "BTCV", "USD", BtcvWallet.AddressType.values()[0], false, BigDecimal.ZERO,
                BigDecimal.ZERO, 0, 8, 0, 0, 0L, BigInteger.ZERO, BigInteger.ZERO, 0, 0, "");
        BtcFeeFragment fragment = new BtcFeeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("theme", SendMode.SEND);
        arguments.putParcelableArrayList("fee_list", new ArrayList<>(Arrays.asList(regular, new BtcvFee(20, 2))));
        AppExtensionsKt.putWalletToBundle(arguments, "wallet", wallet);
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "BtcvFeeFragment").commitNow();
        // Without this reset, the fee reported on commit would already equal regular, and the test
        // would pass even if the dialog tap did nothing.
        host.selected = null;

        fragment.requireView().findViewById(R.id.layout_btc_fee).performClick();
        // The dialog is not found at once after the click, so its tag is polled.
        await(() -> host.getSupportFragmentManager().findFragmentByTag("BtcFeeListDialog") != null);
        FeeListDialog dialog = (FeeListDialog) host.getSupportFragmentManager().findFragmentByTag("BtcFeeListDialog");
        // The click must wait until the dialog's view exists, or requireView would throw.
        await(() -> dialog.getView() != null);
        dialog.requireView().findViewById(R.id.layout_regular_fee).performClick();
        // Polling until the tag disappears lets the dismissal complete before the asserts.
        await(() -> host.getSupportFragmentManager().findFragmentByTag("BtcFeeListDialog") == null);

        assertEquals(regular, host.selected);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("BtcFeeListDialog"));
    }
}
