/*
 * Checks the gas-fee row used for XDC. After commit and an idle, the host must have received the
 * optimal GasFee through onFeeChanged. When the row's onFeeSelected is then called with a custom
 * fee, the host must hold that fee and text_fee must show the custom-fee string. A profile and a
 * EUR currency at 0.5 are saved before the activity is built, and the argument keys come from the
 * row's ARG_ constants.
 */
package app.fee.list2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;
import app.fee.gas2.GasFee;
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

/** The XDC fee row (gas fees): it hands the optimal fee to its host, and a custom fee picked in its dialog replaces it. */
@RunWith(RobolectricTestRunner.class)
public class EthFeeFragmentTest {

    /**
     * Records each fee the row passes to onFeeChanged in selected.
     */
    public static class Host extends FragmentActivity implements EthFeeFragment.OnEthFeeListener {
        GasFee selected;

        @Override
        public void onFeeChanged(GasFee fee) {
            selected = fee;
        }

        @Override
        public void onCancel() {
        }
    }

    @BeforeClass
    public static void setUp() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void handsOnTheOptimalFeeThenThePickedOne() {
        // Each save is awaited so the data is stored before the row starts.
        App.getAppComponent().lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        WalletRepository prices = App.getAppComponent().priceGatewayProvider.get();
        prices.saveBalances(Collections.singletonList(new FiatCurrency("Euro", "EUR", new BigDecimal("0.5"), true))).blockingAwait();

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // 250_000_000 wei is 0.25 gwei. The custom fee below doubles the gas price to 500_000_000,
        // with the same 21000 gas.
        GasFee optimal = new GasFee(BigInteger.valueOf(250_000_000L), BigInteger.valueOf(21_000), 0);
        EthFeeFragment fragment = new EthFeeFragment();
        Bundle arguments = new Bundle();
        // Taking the keys from the row's constants keeps them in step with what the row reads.
        arguments.putSerializable(EthFeeFragment.ARG_THEME, SendMode.SEND);
        arguments.putParcelable(EthFeeFragment.ARG_OPTIMAL_FEE, optimal);
        arguments.putString(EthFeeFragment.ARG_COIN, "XDC");
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "XdcFeeFragment").commitNow();
        // Lets queued main-thread work from the row run before the host's fee is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(optimal, host.selected);

        GasFee custom = new GasFee(BigInteger.valueOf(500_000_000L), BigInteger.valueOf(21_000), 1);
        // Stands in for a pick in the row's dialog by calling its callback directly.
        fragment.onFeeSelected(custom);
        assertEquals(custom, host.selected);
        assertEquals(host.getString(R.string.activity_send_eth_amount_custom_fee),
                ((TextView) fragment.requireView().findViewById(R.id.text_fee)).getText().toString());
    }
}
