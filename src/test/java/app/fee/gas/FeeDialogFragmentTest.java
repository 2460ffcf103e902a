/*
 * Opens the ETH gas dialog the way a user would, by clicking the ETH fee row, and checks what it
 * shows and what it accepts. openFromTheRow saves a profile, a EUR currency at 0.5 and an ETH
 * price of 2000 USD. It then adds the row with a 20 gwei, 21000 gas optimal fee, clicks it, and
 * returns the dialog found under the tag EthFeeListDialog, handing the host back through a
 * one-slot array. One test polls until the optimal fee text matches its ETH and EUR format. The
 * other enters gas prices of 0 and then 30 and checks which one reaches the host.
 */
package app.fee.gas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;
import app.fee.eth.EthFeeFragment;
import app.fee.eth2.EthFee;
import app.price.repository.WalletRepository;
import app.send.mode.SendMode;
import app.util.Extensions;
import app.wallet.keys.Profile;
import app.wallet.model.chart.WalletUsdPrice;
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

/** The ETH gas dialog, opened from the ETH fee row: the optimal fee in ETH and in the selected fiat currency, its gas price, and a custom gas price of 0 refused. */
@RunWith(RobolectricTestRunner.class)
public class FeeDialogFragmentTest {

    /**
     * Themed activity standing in for the amount screen; selected keeps the latest fee the row
     * reports.
     */
    public static class Host extends FragmentActivity implements EthFeeFragment.OnEthFeeListener {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it is in effect before any view is
            // inflated.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onCancel() {
        }

        EthFee selected;

        @Override
        public void onFeeSelected3(EthFee fee) {
            selected = fee;
        }
    }

    @BeforeClass
    public static void setUp() {
        AndroidKeyStoreProvider.install();
    }

    /**
     * Returns the dialog while the one-element array carries the host back to the caller. Each
     * test calls this helper, so the saves run again for every test.
     */
    private static FeeDialogFragment openFromTheRow(Host[] hostOut) {
        App.getAppComponent().lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        WalletRepository prices = App.getAppComponent().priceGatewayProvider.get();
        prices.saveBalances(Collections.singletonList(new FiatCurrency("Euro", "EUR", new BigDecimal("0.5"), true))).blockingAwait();
        prices.saveFiatRate(new WalletUsdPrice("ETH", new BigDecimal("2000"), BigDecimal.ZERO)).blockingAwait();

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        hostOut[0] = host;
        EthFeeFragment row = new EthFeeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("theme", SendMode.SEND);
        arguments.putParcelable("optimal_Fee", new EthFee(BigInteger.valueOf(20_000_000_000L), BigInteger.valueOf(21_000), 0));
        arguments.putString("coin", "ETH");
        row.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, row, "EthFeeFragment").commitNow();

        row.requireView().findViewById(R.id.layout_eth_fee).performClick();
        // Idling lets the fragment transaction started by the click run, so the dialog can then be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        FeeDialogFragment dialog = (FeeDialogFragment) host.getSupportFragmentManager().findFragmentByTag("EthFeeListDialog");
        return dialog;
    }

    @Test
    public void showsTheOptimalFeeInFiat() throws Exception {
        Host[] hosts = new Host[1];
        FeeDialogFragment dialog = openFromTheRow(hosts);
        Host host = hosts[0];
        TextView optimal = dialog.requireView().findViewById(R.id.text_optimal_fee_description);
        // 20 gwei x 21000 gas = 0.00042 ETH, at 2000 USD and 0.5 EUR a dollar 0.42 EUR
        String expected = host.getString(R.string.fee_text_format, Extensions.formatEthAmount(new BigDecimal("0.00042"), 7, false, 0, 6), "ETH",
                Extensions.formatFiatAmount(new BigDecimal("0.42"), 0, false, 3), "EUR");
        // Tries up to 100 times, 50 ms apart, about 5 seconds in all, waiting for the fiat value
        // to appear. A timeout falls through to the assertEquals below.
        for (int i = 0; i < 100 && !expected.equals(optimal.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, optimal.getText().toString());
        // The gas price shown is 20_000_000_000 wei divided by 10^9, so the expected string is 20.
        assertEquals(host.getString(R.string.eth_fee_optimal_gas_price, "20"),
                ((TextView) dialog.requireView().findViewById(R.id.text_optimal_gas_price)).getText().toString());
    }

    @Test
    public void refusesAZeroGasPrice() {
        Host[] hosts = new Host[1];
        FeeDialogFragment dialog = openFromTheRow(hosts);
        // Captures what the host held before the custom entry, so the test can show that a refused
        // entry leaves it unchanged.
        EthFee before = hosts[0].selected;
        ((android.widget.EditText) dialog.requireView().findViewById(R.id.edit_gas_limit)).setText("21000");
        android.widget.EditText price = dialog.requireView().findViewById(R.id.edit_gas_price);
        price.setText("0");
        // With a gas price of 0, the OK click must not report a new fee to the host.
        dialog.requireView().findViewById(R.id.button_custom_okay).performClick();
        assertEquals(before, hosts[0].selected);

        // The gas limit field still holds 21000, and 30 typed as the price must reach the host as
        // 30 x 10^9 = 30_000_000_000 wei.
        price.setText("30");
        dialog.requireView().findViewById(R.id.button_custom_okay).performClick();
        assertEquals(BigInteger.valueOf(30_000_000_000L), hosts[0].selected.gasPrice);
        assertEquals(BigInteger.valueOf(21_000), hosts[0].selected.gasLimit);
    }
}
