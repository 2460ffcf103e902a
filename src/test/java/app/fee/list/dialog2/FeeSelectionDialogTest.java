/*
 * Opens the XDC gas dialog by clicking the XDC fee row and checks the line describing the optimal
 * fee, giving its amount in XDC and its worth in EUR. The saved prices are a EUR currency at 0.5
 * and a fiat rate for ETH at 2000 USD; no XDC rate is saved, and the expected EUR figure is
 * computed at the ETH rate. The row and the dialog here report a GasFee through onFeeChanged.
 */
package app.fee.list.dialog2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;
import app.analytics.AppExtensionsKt;
import app.fee.gas2.GasFee;
import app.fee.list2.EthFeeFragment;
import app.price.repository.WalletRepository;
import app.send.mode.SendMode;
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

/** The XDC gas dialog, opened from the XDC fee row: the optimal fee and its value in the selected fiat currency. */
@RunWith(RobolectricTestRunner.class)
public class FeeSelectionDialogTest {

    /**
     * Host for the row. Its callbacks are empty because this test checks only the dialog's text.
     */
    public static class Host extends FragmentActivity implements EthFeeFragment.OnEthFeeListener {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Applied before super.onCreate so views inflated during creation use it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onFeeChanged(GasFee fee) {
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
    public void showsTheOptimalFeeInFiat() throws Exception {
        App.getAppComponent().lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        WalletRepository prices = App.getAppComponent().priceGatewayProvider.get();
        prices.saveBalances(Collections.singletonList(new FiatCurrency("Euro", "EUR", new BigDecimal("0.5"), true))).blockingAwait();
        prices.saveFiatRate(new WalletUsdPrice("ETH", new BigDecimal("2000"), BigDecimal.ZERO)).blockingAwait();

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // 250_000_000_000 wei is 250 gwei; times 21000 gas gives 5_250_000_000_000_000 wei, which
        // divided by 10^18 is 0.00525.
        GasFee optimal = new GasFee(BigInteger.valueOf(250_000_000_000L), BigInteger.valueOf(21_000), 0);
        EthFeeFragment row = new EthFeeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("theme", SendMode.SEND);
        arguments.putParcelable("optimal_Fee", optimal);
        arguments.putString("coin", "XDC");
        row.setArguments(arguments);
        // The row is added under its own tag, but the dialog it opens is looked up below as
        // EthFeeListDialog.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, row, "XdcFeeFragment").commitNow();

        row.requireView().findViewById(R.id.layout_eth_fee).performClick();
        // Idling runs the transaction the click started, so the dialog can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        FeeSelectionDialog dialog = (FeeSelectionDialog) host.getSupportFragmentManager().findFragmentByTag("EthFeeListDialog");
        TextView optimalText = dialog.requireView().findViewById(R.id.text_optimal_fee_description);
        // 250 gwei x 21000 gas = 0.00525, valued at the code's ETH rate: 2000 USD at 0.5 EUR a dollar
        String expected = host.getString(R.string.fee_text_format, AppExtensionsKt.formatCryptoAmount(new BigDecimal("0.00525"), 16, false, 0, 6), "XDC",
                AppExtensionsKt.formatFiatAmount(new BigDecimal("5.25"), 0, false, 3), "EUR");
        // The EUR value is re-read up to 100 times at 50 ms intervals; it must settle on 0.00525 x
        // 2000 x 0.5 = 5.25.
        for (int i = 0; i < 100 && !expected.equals(optimalText.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, optimalText.getText().toString());
    }
}
