/*
 * Checks the BTC fee fragment with a regular and a fast fee and a zero-balance wallet in its
 * arguments. Right after commitNow it must report and label the fast fee. A call to onFeeSelected
 * with the regular fee must then switch both. The host keeps only the last reported fee.
 */
package app.send.btc.confirm;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;
import app.analytics.AppExtensionsKt;
import app.fee.btc.BtcFee;
import app.send.mode.SendMode;
import app.wallet.model3.BtcWallet;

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

/** The BTC fee row of the BTC amount screen: it selects the fast fee for its host, and a fee picked in its list replaces it. */
@RunWith(RobolectricTestRunner.class)
public class BtcFeeFragmentTest {

    public static class Host extends FragmentActivity implements BtcFeeFragment.OnBtcFeeListener {
        BtcFee selected;

        @Override
        public void onFeeDialogDismissed() {
        }

        @Override
        public void onBtcFeeSelected(BtcFee fee) {
            selected = fee;
        }
    }

    @BeforeClass
    public static void setUp() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void selectsTheFastFeeThenThePickedOne() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BtcFee regular = new BtcFee(3, 1);
        BtcFee fast = new BtcFee(8, 2);
        // Balances are zero and the address type is whichever constant is declared first. The
        // checks need only a wallet present under the wallet key.
        BtcWallet wallet = new BtcWallet("Bitcoin", "BTC", "USD", BtcWallet.AddressType.values()[0], false, BigDecimal.ZERO,
                BigDecimal.ZERO, 0, 8, 0, 0, 0L, BigInteger.ZERO, BigInteger.ZERO, 0, 0, "");
        BtcFeeFragment fragment = new BtcFeeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("theme", SendMode.SEND);
        arguments.putParcelableArrayList("fee_list", new ArrayList<>(Arrays.asList(regular, fast)));
        // putWalletToBundle stores the wallet under the key wallet, next to the theme and fee_list
        // entries.
        AppExtensionsKt.putWalletToBundle(arguments, "wallet", wallet);
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "BtcFeeFragment").commitNow();

        TextView fee = fragment.requireView().findViewById(R.id.text_fee);
        // Unlike the BCH row, the initial choice here is the fast fee, the second entry of the
        // list.
        assertEquals(host.getString(R.string.send_fast_fee_description), fee.getText().toString());
        assertEquals(fast, host.selected);

        // onFeeSelected is called directly in place of a pick in the fee list. Nothing is idled
        // afterwards, so host and label must both be updated within the call.
        fragment.onFeeSelected(regular);
        assertEquals(regular, host.selected);
        assertEquals(host.getString(R.string.send_regular_fee_description), fee.getText().toString());
    }
}
