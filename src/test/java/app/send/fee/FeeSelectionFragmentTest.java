/*
 * Seeds a profile, a euro currency and a BNB fiat rate, then attaches the BNB fee fragment to a
 * plain activity and sets a 0.01 BNB fee on its presenter. Clicking the fee row opens the info
 * dialog. The dialog's text must combine the crypto fee with its euro value, so the stored rates
 * decide the expected string.
 */
package app.send.fee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;
import app.analytics.AppExtensionsKt;
import app.fee.bnb.BnbFee;
import app.price.repository.WalletRepository;
import app.wallet.keys.Profile;
import app.wallet.model.chart.WalletUsdPrice;
import app.wallet.model2.FiatCurrency;

import com.dordeza.android.App;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The BNB fee row of the BNB amount screen: the fee it is given, and its info dialog with the fee in the selected fiat currency. */
@RunWith(RobolectricTestRunner.class)
public class FeeSelectionFragmentTest {

    @BeforeClass
    public static void setUp() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void showsTheFeeInTheSelectedFiatCurrency() throws Exception {
        App.getAppComponent().lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        WalletRepository prices = App.getAppComponent().priceGatewayProvider.get();
        prices.saveBalances(Collections.singletonList(new FiatCurrency("Euro", "EUR", new BigDecimal("0.5"), true))).blockingAwait();
        // Worked value: 0.01 BNB at 300 per coin is 3, and the euro entry's rate of 0.5 turns that
        // into the 1.5 EUR expected below.
        prices.saveFiatRate(new WalletUsdPrice("BNB", new BigDecimal("300"), BigDecimal.ZERO)).blockingAwait();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is set on the host before the fragment is added and inflates its views.
        host.setTheme(R.style.AppTheme);
        FeeSelectionFragment fragment = new FeeSelectionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "BnbFeeFragment").commitNow();
        // The fee is set on the presenter only after commitNow, so the fragment and its presenter
        // already exist.
        fragment.presenter.setFee(new BnbFee(new BigDecimal("0.01"), 1));

        fragment.requireView().findViewById(R.id.layout_btc_fee).performClick();
        Dialog dialog = null;
        // Polls up to 100 times, sleeping 50 ms and then idling the main looper each round, until
        // ShadowDialog reports a shown dialog. This gives work that finishes off the main looper
        // time to post the dialog.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull(dialog);
        TextView info = dialog.findViewById(R.id.text_optimal_fee_description);
        // The expected text is built with the same string resource and the app's own crypto and
        // fiat formatters, so the check does not depend on how numbers are formatted in the test's
        // locale.
        assertEquals(host.getString(R.string.fee_text_format, AppExtensionsKt.formatCryptoAmount(new BigDecimal("0.01"), 7), "BNB",
                AppExtensionsKt.formatFiatAmount(new BigDecimal("1.5")), "EUR"), info.getText().toString());
    }
}
