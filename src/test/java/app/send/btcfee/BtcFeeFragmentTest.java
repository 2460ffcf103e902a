/*
 * Exercises the DOGE fee fragment, which here is named BtcFeeFragment and reports through
 * OnDogeFeeListener, with a regular and a fast fee and a DOGE wallet in its arguments. It must
 * select and label the regular fee as soon as it is committed. It must then switch both to the
 * fast fee when onFeeSelected is called. The host keeps only the latest fee.
 */
package app.send.btcfee;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;
import app.analytics.AppExtensionsKt;
import app.fee.doge.DogeFee;
import app.send.mode.SendMode;
import app.wallet.model3.DogeWallet;

import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The DOGE fee row of the DOGE amount screen: it selects the regular fee for its host, and a fee picked in its list replaces it. */
@RunWith(RobolectricTestRunner.class)
public class BtcFeeFragmentTest {

    /**
     * Implements the DOGE listener; onDismiss stays empty because the test never closes the fee
     * list.
     */
    public static class Host extends FragmentActivity implements BtcFeeFragment.OnDogeFeeListener {
        DogeFee selected;

        @Override
        public void onDismiss() {
        }

        @Override
        public void onFeeSelected(DogeFee fee) {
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
        DogeFee regular = new DogeFee(1000, 1);
        DogeFee fast = new DogeFee(2000, 2);
        // A P2PKH wallet with zero balances; only its presence under the wallet key matters to the
        // checks.
        DogeWallet wallet = new DogeWallet("Dogecoin", "DOGE", "", BigDecimal.ZERO, BigDecimal.ZERO, 0, 8, 0, 0L,
                BigInteger.ZERO, BigInteger.ZERO, DogeWallet.AddressType.P2PKH, false, 0, 0);
        BtcFeeFragment fragment = new BtcFeeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("theme", SendMode.SEND);
        arguments.putParcelableArrayList("fee_list", new ArrayList<>(Arrays.asList(regular, fast)));
        AppExtensionsKt.putWalletToBundle(arguments, "wallet", wallet);
        fragment.setArguments(arguments);
        // No looper idle follows commitNow, so the initial selection has to reach the host during
        // the commit itself.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "DogeFeeFragment").commitNow();

        TextView fee = fragment.requireView().findViewById(R.id.text_fee);
        assertEquals(host.getString(R.string.send_regular_fee_description), fee.getText().toString());
        assertEquals(regular, host.selected);

        // The same call both notifies the host and relabels the text, and both are checked right
        // after without idling.
        fragment.onFeeSelected(fast);
        assertEquals(fast, host.selected);
        assertEquals(host.getString(R.string.send_fast_fee_description), fee.getText().toString());
    }
}
