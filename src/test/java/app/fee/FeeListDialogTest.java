/*
 * Drives the BCH fee row inside a stub activity. The test clicks the row's fee layout, waits for
 * the list dialog the row adds under the tag BchFeeListDialog, checks that both total fields get
 * filled, and taps the fast row. That tap must hand the fast fee to the host and remove the
 * dialog. The host records whatever the row reports in selected. Every wait goes through await,
 * which keeps idling the main looper so that queued transactions and view updates run before each
 * check.
 */
package app.fee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;
import app.fee.bch.BchFee;
import app.send.btc.BchFeeFragment;
import app.send.mode.SendMode;

import com.dordeza.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The BCH fee list that the BCH fee row opens: each row shows its total, and tapping the fast fee in it sets that fee on the amount screen and closes the list. */
@RunWith(RobolectricTestRunner.class)
public class FeeListDialogTest {

    /**
     * Stands in for the amount screen. The row reports to it through OnBchFeeListener, and
     * selected keeps the last fee it was given, staying null until then.
     */
    public static class Host extends FragmentActivity implements BchFeeFragment.OnBchFeeListener {
        BchFee selected;

        @Override
        public void onFeeCancelled() {
        }

        @Override
        public void onFeeSelected4(BchFee fee) {
            selected = fee;
        }
    }

    /**
     * Runs once before the class's tests, so the provider is installed before any activity is
     * built.
     */
    @BeforeClass
    public static void setUp() {
        AndroidKeyStoreProvider.install();
    }

    /**
     * Idles the main looper until the condition holds or 20 seconds pass. On timeout it returns
     * quietly, so the assertion that follows is what fails.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void tappingTheFastFeeSetsItOnTheAmountScreen() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Kept so the final assertEquals can compare the host's fee with the fee that went into
        // the list as its second entry, after the regular BchFee(2, 1).
        BchFee fast = new BchFee(5, 2);
        BchFeeFragment fragment = new BchFeeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("theme", SendMode.SEND);
        arguments.putParcelableArrayList("fee_list", new ArrayList<>(Arrays.asList(new BchFee(2, 1), fast)));
        fragment.setArguments(arguments);
        // commitNow runs the transaction synchronously, so the fragment's view exists when
        // requireView is called just below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "BchFeeFragment").commitNow();

        fragment.requireView().findViewById(R.id.layout_btc_fee).performClick();
        await(() -> host.getSupportFragmentManager().findFragmentByTag("BchFeeListDialog") != null);
        FeeListDialog dialog = (FeeListDialog) host.getSupportFragmentManager().findFragmentByTag("BchFeeListDialog");
        await(() -> dialog.getView() != null);
        // each row shows its own total: the fast one stands beside the regular one
        android.widget.TextView regularTotal = dialog.requireView().findViewById(R.id.text_regular_total_fee);
        android.widget.TextView fastTotal = dialog.requireView().findViewById(R.id.text_fast_total_fee);
        // The totals may be filled only after the dialog's view exists, so both fields are polled
        // before the assertion reads them.
        await(() -> regularTotal.length() > 0 && fastTotal.length() > 0);
        assertTrue(regularTotal.length() > 0 && fastTotal.length() > 0);
        dialog.requireView().findViewById(R.id.layout_fast_fee).performClick();
        // Waiting until the tag is gone lets the dismissal finish before the host's fee and the
        // fragment manager are checked.
        await(() -> host.getSupportFragmentManager().findFragmentByTag("BchFeeListDialog") == null);

        assertEquals(fast, host.selected);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("BchFeeListDialog"));
    }
}
