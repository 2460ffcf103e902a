/*
 * Builds the TON fee fragment with an optimal and a custom fee and a funded TON wallet, after
 * seeding a profile and a euro currency in the app's store. Once the fragment is committed and the
 * main looper drained, it must show the optimal label and have reported the optimal fee to the
 * host. onFeeChosen with the custom fee must then report that fee instead. The host keeps only the
 * latest fee in selected.
 */
package app.send.fee2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;
import app.analytics.AppExtensionsKt;
import app.fee.simple.SimpleFee;
import app.price.repository.WalletRepository;
import app.send.mode.SendMode;
import app.wallet.keys.Profile;
import app.wallet.model2.FiatCurrency;
import app.wallet.model3.TonWallet;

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

/** The TON fee row of the TON amount screen: it selects the optimal fee for its host, and a fee chosen in its list replaces it. */
@RunWith(RobolectricTestRunner.class)
public class TonFeeFragmentTest {

    /**
     * Receives the fragment's TonFeeFragmentListener callbacks. Only onTonFeeSelected stores
     * anything; onFeeDialogDismissed does nothing.
     */
    public static class Host extends FragmentActivity implements TonFeeFragment.TonFeeFragmentListener {
        SimpleFee selected;

        @Override
        public void onTonFeeSelected(SimpleFee fee) {
            selected = fee;
        }

        @Override
        public void onFeeDialogDismissed() {
        }
    }

    @BeforeClass
    public static void setUp() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void selectsTheOptimalFeeThenTheChosenOne() {
        App.getAppComponent().lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        WalletRepository prices = App.getAppComponent().priceGatewayProvider.get();
        // Seeds a single fiat currency with rate 0.5, so the screen has a currency to price the
        // fee against.
        prices.saveBalances(Collections.singletonList(new FiatCurrency("Euro", "EUR", new BigDecimal("0.5"), true))).blockingAwait();

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SimpleFee optimal = new SimpleFee(10_000_000, 1);
        SimpleFee custom = new SimpleFee(30_000_000, 3);
        // The wallet holds 5,000,000,000 base units, which is 5 TON at 9 decimals. The address is
        // 0: followed by 64 hex characters.
        TonWallet wallet = new TonWallet("Toncoin", "TON", "USD", false, BigDecimal.ONE, BigDecimal.ZERO, 0, 9, 0, 0, 0L,
                BigInteger.ZERO, BigInteger.valueOf(5_000_000_000L), "0:" + "1f".repeat(32), "", "", 0);
        TonFeeFragment fragment = new TonFeeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("theme", SendMode.SEND);
        arguments.putParcelableArrayList("fee_list", new ArrayList<>(Arrays.asList(optimal, custom)));
        AppExtensionsKt.putWalletToBundle(arguments, "wallet", wallet);
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "TonFeeFragment").commitNow();
        // Unlike the BCH, BTC and DOGE rows, this test idles the main looper after the commit, so
        // posted work runs before the label and the selection are read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView fee = fragment.requireView().findViewById(R.id.text_fee);
        assertEquals(host.getString(R.string.activity_send_eth_amount_optimal), fee.getText().toString());
        assertEquals(optimal, host.selected);

        // After the custom choice only the host's selection is checked, not the label.
        fragment.onFeeChosen(custom);
        assertEquals(custom, host.selected);
    }
}
