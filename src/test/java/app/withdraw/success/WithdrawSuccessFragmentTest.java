/*
 * Puts WithdrawSuccessFragment into a themed FragmentActivity with a parcelled sale and a
 * transaction hash as arguments, then reads the shown amounts. It presses share and reads the
 * started intent's text, then presses "withdraw more" and checks which activity starts and that
 * the host finishes. Each started activity is read from the host's shadow in the order the clicks
 * produced them.
 */
package app.withdraw.success;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;

import app.wallet.model.WithdrawTransactionInfo;
import app.wallet.model3.BtcWallet;
import app.wallet.sell2.TransactionStatus;

import com.dordeza.android.R;

import java.math.BigDecimal;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The withdraw success step: it shows what was sold and for how much, shares a BTC sale with its explorer link, and "withdraw more" opens the amount screen. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawSuccessFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void showsTheSaleSharesItAndOpensTheAmountScreen() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the activity before setup creates it, so it is in place when the
        // fragment's views are inflated.
        screen.get().setTheme(R.style.BuySellMaterialTheme);
        FragmentActivity host = screen.setup().get();
        // Apart from the P2WPKH address type and the last argument, every field of this wallet is
        // null, false or zero.
        BtcWallet wallet = new BtcWallet(null, null, null, BtcWallet.AddressType.P2WPKH, false, null, null, 0, 0, 0, 0, 0L, null, null, 0, 0, null, 131063);
        // A PAID sale of 0.01 BTC for 250 EUR, with a selected fiat entry of 230 and 250 EUR.
        WithdrawTransactionInfo sale = new WithdrawTransactionInfo("order-1", "sandbox", "pay-1", "BTC", new BigDecimal("0.01"), "EUR",
                new BigDecimal("250"), BigDecimal.ZERO, "bc1qrefund", TransactionStatus.PAID, 0L, 0L, "bc1qpay", new BigDecimal("0.01"), "",
                BigDecimal.ZERO, wallet, new WithdrawTransactionInfo.SelectedFiat(new BigDecimal("230"), new BigDecimal("250"), BigDecimal.ZERO, "EUR"), null, null, null);
        WithdrawSuccessFragment fragment = new WithdrawSuccessFragment();
        Bundle arguments = new Bundle();
        // The keys "sell_transaction" and "hash" are what the fragment reads; the hash "abc123"
        // shows up again at the end of the share link.
        arguments.putParcelable("sell_transaction", sale);
        arguments.putString("hash", "abc123");
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling lets posted view updates land before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the currency codes are checked, so number formatting can change without breaking
        // this test.
        assertTrue(((TextView) fragment.requireView().findViewById(R.id.text_value)).getText().toString().contains("BTC"));
        assertTrue(((TextView) fragment.requireView().findViewById(R.id.text_value_fiat)).getText().toString().contains("EUR"));
        fragment.requireView().findViewById(R.id.button_share).performClick();
        Intent share = shadowOf(host).getNextStartedActivity();
        // For a BTC sale the shared text holds the explorer address followed by the hash passed in
        // the arguments.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://blockchain.com/btc/tx/abc123"));

        fragment.requireView().findViewById(R.id.button_withdraw_more).performClick();
        // The amount activity is checked by its full class name as a string.
        assertEquals("com.dordeza.android.presentation.screens.main.trade.withdraw.amount.WithdrawAmountActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The same click also finishes the host, so the success step does not stay on the back
        // stack.
        assertTrue(host.isFinishing());
    }
}
