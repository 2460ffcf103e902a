/*
 * Opens the BTC fee dialog by clicking the BTC fee row and checks it. openFromTheRow saves a
 * profile, a EUR currency at 0.5 and a BTC price of 50000 USD. It adds the row with fee rates 3
 * and 8 and a BTC wallet, clicks the row, idles, and returns the dialog found as BtcFeeListDialog,
 * passing the host back through a one-slot array. The first test polls the regular description
 * until its per-byte EUR price appears. The second enters a custom fee of 0, which must leave the
 * host's fee unchanged, and then 12, which must reach the host with fee per byte 12 and level 3.
 */
package app.fee.select;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;
import app.analytics.AppExtensionsKt;
import app.fee.btc.BtcFee;
import app.price.repository.WalletRepository;
import app.send.btc.confirm.BtcFeeFragment;
import app.send.mode.SendMode;
import app.wallet.keys.Profile;
import app.wallet.model.chart.WalletUsdPrice;
import app.wallet.model2.FiatCurrency;
import app.wallet.model3.BtcWallet;

import com.dordeza.android.App;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The BTC fee dialog, opened from the BTC fee row: the fee rates' prices in the selected fiat currency, and a custom fee of 0 refused. */
@RunWith(RobolectricTestRunner.class)
public class FeeDialogTest {

    public static class Host extends FragmentActivity implements BtcFeeFragment.OnBtcFeeListener {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so it applies before any view is inflated.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onFeeDialogDismissed() {
        }

        BtcFee selected;

        @Override
        public void onBtcFeeSelected(BtcFee fee) {
            selected = fee;
        }
    }

    @BeforeClass
    public static void setUp() {
        AndroidKeyStoreProvider.install();
    }

    /**
     * Each test calls this, so the saves repeat per test; the one-element array returns the host
     * alongside the dialog.
     */
    private static FeeDialog openFromTheRow(Host[] hostOut) {
        App.getAppComponent().lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        WalletRepository prices = App.getAppComponent().priceGatewayProvider.get();
        prices.saveBalances(Collections.singletonList(new FiatCurrency("Euro", "EUR", new BigDecimal("0.5"), true))).blockingAwait();
        prices.saveFiatRate(new WalletUsdPrice("BTC", new BigDecimal("50000"), BigDecimal.ZERO)).blockingAwait();

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        hostOut[0] = host;
        BtcWallet wallet = new BtcWallet("Bitcoin", "BTC", "USD", BtcWallet.AddressType.values()[0], false, BigDecimal.ZERO,
                BigDecimal.ZERO, 0, 8, 0, 0, 0L, BigInteger.ZERO, BigInteger.ZERO, 0, 0, "");
        BtcFeeFragment row = new BtcFeeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("theme", SendMode.SEND);
        // The first fee's rate of 3 is the one the regular description is expected to show.
        arguments.putParcelableArrayList("fee_list", new ArrayList<>(Arrays.asList(new BtcFee(3, 1), new BtcFee(8, 2))));
        AppExtensionsKt.putWalletToBundle(arguments, "wallet", wallet);
        row.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, row, "BtcFeeFragment").commitNow();

        row.requireView().findViewById(R.id.layout_btc_fee).performClick();
        // Runs the transaction the click queued, so the dialog is attached by the time it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        FeeDialog dialog = (FeeDialog) host.getSupportFragmentManager().findFragmentByTag("BtcFeeListDialog");
        return dialog;
    }

    @Test
    public void showsTheFeeRatesInFiat() throws Exception {
        Host[] hosts = new Host[1];
        FeeDialog dialog = openFromTheRow(hosts);
        Host host = hosts[0];
        TextView regular = dialog.requireView().findViewById(R.id.text_regular_fee_description);
        // one satoshi is 0.00000001 BTC: at 50000 USD and 0.5 EUR a dollar 0.00025 EUR, so 3 sat a byte cost 0.00075 EUR a byte
        String expected = host.getString(R.string.fee_per_byte_format, "3", AppExtensionsKt.formatAmount(new BigDecimal("0.00075"), 0, false, 3), "EUR");
        // Up to 100 re-reads, 50 ms apart, wait for the EUR price to be filled in.
        for (int i = 0; i < 100 && !expected.equals(regular.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, regular.getText().toString());
    }

    @Test
    public void refusesAnEmptyCustomFee() throws Exception {
        Host[] hosts = new Host[1];
        FeeDialog dialog = openFromTheRow(hosts);
        android.widget.EditText custom = dialog.requireView().findViewById(R.id.edit_custom_fee);
        // Recorded to show that a refused entry of 0 leaves the host's fee as it was.
        BtcFee before = hosts[0].selected;
        custom.setText("0");
        dialog.requireView().findViewById(R.id.button_custom_okay).performClick();
        // Idling after each OK click lets whatever the click queued run before the host is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, hosts[0].selected);

        custom.setText("12");
        dialog.requireView().findViewById(R.id.button_custom_okay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A custom fee reaches the host as the typed rate, with level 3, distinct from the listed
        // fees' levels 1 and 2.
        assertEquals(12, hosts[0].selected.feePerByte);
        assertEquals(3, hosts[0].selected.level);
    }
}
