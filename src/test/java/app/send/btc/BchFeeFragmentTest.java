/*
 * Adds the BCH fee fragment to a bare host activity with a two-entry fee list. It checks which fee
 * the fragment reports and labels, first on start and then after onFeePicked. The host keeps only
 * the last fee it was sent, in selected, so each assertion reads the newest callback.
 */
package app.send.btc;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;
import app.fee.bch.BchFee;
import app.send.mode.SendMode;

import com.dordeza.android.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The BCH fee row of the BCH amount screen: it selects the regular fee for its host, and a fee picked in its list replaces it. */
@RunWith(RobolectricTestRunner.class)
public class BchFeeFragmentTest {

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

    @BeforeClass
    public static void setUp() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void selectsTheRegularFeeThenThePickedOne() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The two fees differ in both constructor values, so assertEquals on the host's selection
        // can tell them apart; regular is first in the list.
        BchFee regular = new BchFee(2, 1);
        BchFee fast = new BchFee(5, 2);
        BchFeeFragment fragment = new BchFeeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("theme", SendMode.SEND);
        arguments.putParcelableArrayList("fee_list", new ArrayList<>(Arrays.asList(regular, fast)));
        fragment.setArguments(arguments);
        // commitNow runs the fragment's creation synchronously, so its view and first callback
        // already exist on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "BchFeeFragment").commitNow();

        TextView fee = fragment.requireView().findViewById(R.id.text_fee);
        assertEquals(host.getString(R.string.send_regular_fee_description), fee.getText().toString());
        assertEquals(regular, host.selected);

        // Picking fast both notifies the host again and relabels the same TextView, which is read
        // again without being looked up anew.
        fragment.onFeePicked(fast);
        assertEquals(fast, host.selected);
        assertEquals(host.getString(R.string.send_fast_fee_description), fee.getText().toString());
    }
}
