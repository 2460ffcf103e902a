/*
 * Adds the BTCV fee row to a stub host, with a regular fee, a fast fee and a BTCV wallet in its
 * arguments. As soon as the row is committed, its text must show the regular description and the
 * host must already hold the regular fee. Calling the row's onFeeSelected with the fast fee must
 * then update both the host and the description.
 */
package app.fee.list;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;
import app.analytics.AppExtensionsKt;
import app.fee.btcv.BtcvFee;
import app.send.mode.SendMode;
import app.wallet.model3.BtcvWallet;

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

/** The BTCV fee row of the BTCV amount screen: it selects the regular fee for its host, and a fee picked in its list replaces it. */
@RunWith(RobolectricTestRunner.class)
public class BtcFeeFragmentTest {

    /**
     * Receives the row's picks through OnBtcvFeeListener; selected holds the last one.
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

    @Test
    public void selectsTheRegularFeeThenThePickedOne() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BtcvFee regular = new BtcvFee(10, 1);
        BtcvFee fast = new BtcvFee(20, 2);
        // A wallet made of zero and empty values, written into the arguments under the key wallet
        // by putWalletToBundle, in the form the row reads it.
        BtcvWallet wallet = new BtcvWallet("Bitcoin Vault", "BTCV", "USD", BtcvWallet.AddressType.values()[0], false, BigDecimal.ZERO,
                BigDecimal.ZERO, 0, 8, 0, 0, 0L, BigInteger.ZERO, BigInteger.ZERO, 0, 0, "");
        BtcFeeFragment fragment = new BtcFeeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("theme", SendMode.SEND);
        arguments.putParcelableArrayList("fee_list", new ArrayList<>(Arrays.asList(regular, fast)));
        AppExtensionsKt.putWalletToBundle(arguments, "wallet", wallet);
        fragment.setArguments(arguments);
        // commitNow runs synchronously, so the description and the host's fee are asserted right
        // after it, with no looper idle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "BtcvFeeFragment").commitNow();

        TextView fee = fragment.requireView().findViewById(R.id.text_fee);
        assertEquals(host.getString(R.string.send_regular_fee_description), fee.getText().toString());
        assertEquals(regular, host.selected);

        // Invokes the row's callback directly instead of going through its list dialog.
        fragment.onFeeSelected(fast);
        assertEquals(fast, host.selected);
        assertEquals(host.getString(R.string.send_fast_fee_description), fee.getText().toString());
    }
}
