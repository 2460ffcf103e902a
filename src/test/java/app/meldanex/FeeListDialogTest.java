/*
 * Hosts the TON fee fragment in a bare activity that records whatever fee reaches its listener.
 * The fragment gets a one-entry fee list and a TON wallet through its arguments. The test taps the
 * fee row, waits for the fee list dialog, taps its regular-fee row and waits for the dialog to
 * close. A profile and a fiat currency record are written first, and the main looper is driven by
 * hand between steps because nothing here runs on its own. The recorded fee must equal the single
 * list entry.
 */
package app.meldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;
import app.analytics.AppExtensionsKt;
import app.fee.simple.SimpleFee;
import app.price.repository.WalletRepository;
import app.send.fee2.TonFeeFragment;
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
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The TON fee list that the TON fee row opens: tapping the optimal fee in it sets that fee on the amount screen and closes the list. */
@RunWith(RobolectricTestRunner.class)
public class FeeListDialogTest {

    /**
     * Stands in as the fragment's host activity so that the fragment's calls to its listener land
     * somewhere the test can read.
     */
    public static class Host extends FragmentActivity implements TonFeeFragment.TonFeeFragmentListener {
        /**
         * Holds the last fee handed to onTonFeeSelected, and stays null until one arrives.
         */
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
        // Installs the keystore provider once for the class, before any test code reaches key
        // storage.
        AndroidKeyStoreProvider.install();
    }

    /**
     * Runs the main looper's pending work until the condition holds or 20 seconds of wall time
     * pass. It never fails on a timeout, so the assertions after each wait are what catch one.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void tappingTheOptimalFeeSetsItOnTheAmountScreen() {
        // Blocks until the profile row is written, so the fragment reads a database that already
        // holds it.
        App.getAppComponent().lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        WalletRepository prices = App.getAppComponent().priceGatewayProvider.get();
        // Stores a single fiat currency record, blocking until it is saved, before the fee screen
        // is created.
        prices.saveBalances(Collections.singletonList(new FiatCurrency("Euro", "EUR", new BigDecimal("0.5"), true))).blockingAwait();

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The only entry in the fee list, so it is the one fee the dialog can hand back.
        SimpleFee optimal = new SimpleFee(10_000_000, 1);
        // The address is "0:" followed by 64 hex characters, built from 32 copies of a
        // two-character string.
        TonWallet wallet = new TonWallet("Toncoin", "TON", "USD", false, BigDecimal.ONE, BigDecimal.ZERO, 0, 9, 0, 0, 0L,
                BigInteger.ZERO, BigInteger.valueOf(5_000_000_000L), "0:" + "1f".repeat(32), "", "", 0);
        TonFeeFragment fragment = new TonFeeFragment();
        Bundle arguments = new Bundle();
        // The key strings here must match the ones the fragment reads from its arguments, or it
        // starts without that data.
        arguments.putSerializable("theme", SendMode.SEND);
        arguments.putParcelableArrayList("fee_list", new ArrayList<>(Arrays.asList(optimal)));
        AppExtensionsKt.putWalletToBundle(arguments, "wallet", wallet);
        fragment.setArguments(arguments);
        // commitNow attaches the fragment synchronously, so its view exists on the next line. The
        // idle then runs anything it posted while starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "TonFeeFragment").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears any fee reported before the tap, so the final assertion only sees what the dialog
        // reports.
        host.selected = null;

        // Tapping the fee row adds the dialog through the fragment manager, which does not happen
        // at once; hence the wait for its tag.
        fragment.requireView().findViewById(R.id.layout_btc_fee).performClick();
        await(() -> host.getSupportFragmentManager().findFragmentByTag("TonFeeListDialog") != null);
        FeeListDialog dialog = (FeeListDialog) host.getSupportFragmentManager().findFragmentByTag("TonFeeListDialog");
        // The dialog can be found by tag before its view is created, so this waits for the view
        // too.
        await(() -> dialog.getView() != null);
        // Taps the regular-fee row. The assertion below expects it to report the list's only entry
        // and to close the dialog.
        dialog.requireView().findViewById(R.id.layout_regular_fee).performClick();
        await(() -> host.getSupportFragmentManager().findFragmentByTag("TonFeeListDialog") == null);

        assertEquals(optimal, host.selected);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("TonFeeListDialog"));
    }
}
