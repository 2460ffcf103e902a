/*
 * Checks what the ETH fee row reports to its host. Once added with an optimal fee in its arguments
 * and after an idle, the row must have passed that fee on. When its onFeeSelected is then called
 * with a custom fee, it must pass that fee on too and show the custom-fee string in text_fee. A
 * profile and a EUR fiat currency at 0.5 are saved through the app component before the activity
 * and row are built.
 */
package app.fee.eth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;
import app.fee.eth2.EthFee;
import app.price.repository.WalletRepository;
import app.send.mode.SendMode;
import app.wallet.keys.Profile;
import app.wallet.model2.FiatCurrency;

import com.dordeza.android.App;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ETH fee row of the ETH amount screens: it hands the optimal fee to its host, and a custom fee picked in its dialog replaces it. */
@RunWith(RobolectricTestRunner.class)
public class EthFeeFragmentTest {

    /**
     * Collects the row's reports through OnEthFeeListener; selected holds the latest fee, null
     * until the first report.
     */
    public static class Host extends FragmentActivity implements EthFeeFragment.OnEthFeeListener {
        EthFee selected;

        @Override
        public void onCancel() {
        }

        @Override
        public void onFeeSelected3(EthFee fee) {
            selected = fee;
        }
    }

    @BeforeClass
    public static void setUp() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void handsOnTheOptimalFeeThenThePickedOne() throws Exception {
        // blockingAwait makes each save complete before the activity and the row exist.
        App.getAppComponent().lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        WalletRepository prices = App.getAppComponent().priceGatewayProvider.get();
        prices.saveBalances(Collections.singletonList(new FiatCurrency("Euro", "EUR", new BigDecimal("0.5"), true))).blockingAwait();

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        EthFee optimal = new EthFee(BigInteger.valueOf(20_000_000_000L), BigInteger.valueOf(21_000), 0);
        EthFeeFragment fragment = new EthFeeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("theme", SendMode.SEND);
        // The key is spelled optimal_Fee, with a capital F, and must match what the row reads, or
        // the row gets no optimal fee.
        arguments.putParcelable("optimal_Fee", optimal);
        arguments.putString("coin", "ETH");
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "EthFeeFragment").commitNow();
        // Idling runs any work the row queued on the main thread before the host's fee is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(optimal, host.selected);

        EthFee custom = new EthFee(BigInteger.valueOf(30_000_000_000L), BigInteger.valueOf(21_000), 1);
        // Calls the row's callback directly, standing in for a pick in its dialog; the gas price
        // is 30 gwei against the optimal 20, so the two fees differ.
        fragment.onFeeSelected(custom);
        assertEquals(custom, host.selected);
        assertEquals(host.getString(R.string.activity_send_eth_amount_custom_fee),
                ((TextView) fragment.requireView().findViewById(R.id.text_fee)).getText().toString());
    }
}
