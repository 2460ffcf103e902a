/*
 * Robolectric test that opens the withdraw transaction screen on a sale passed as the
 * "sell_transaction" extra, checks its amounts, status and payment id, then taps the id and checks
 * the toast. Only the keystore provider and the local server are set up for the class. The test
 * idles the main looper once after building the screen and once after the tap.
 */
package com.dordeza.android.presentation.screens.main.trade.withdraw.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.wallet.sell2.SellTransaction;
import app.wallet.sell2.TransactionStatus;

import com.dordeza.android.R;

import java.math.BigDecimal;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The withdraw transaction screen, opened on a sale: its amounts, status and payment id; a tap on the id copies it. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTransactionActivityTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void showsTheSaleAndCopiesItsPaymentId() {
        // The fields are positional: "payment-sell-1" is the payment id shown, ETH 0.1 the amount
        // sold, USD 245.5 the amount received, and APPROVED the status, which the screen shows as
        // its approved string.
        SellTransaction sale = new SellTransaction("sell-1", "sandbox", "payment-sell-1", "ETH", new BigDecimal("0.1"), "USD",
                new BigDecimal("245.5"), "0xrefund", TransactionStatus.APPROVED, 1_700_000_000_000L, 1_700_000_000_000L, "0xpay",
                new BigDecimal("0.1"), "0xhash", BigDecimal.ZERO, new SellTransaction.SelectedFiat(new BigDecimal("250"), new BigDecimal("245.5"), "USD"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawTransactionActivity.class).putExtra("sell_transaction", sale);
        WithdrawTransactionActivity activity = Robolectric.buildActivity(WithdrawTransactionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the currency suffix is checked, so a change in how the numbers are formatted does
        // not affect these two checks.
        assertTrue(((TextView) activity.findViewById(R.id.text_value_you_pay)).getText().toString().endsWith("ETH"));
        assertTrue(((TextView) activity.findViewById(R.id.text_value_you_get)).getText().toString().endsWith("USD"));
        // The status appears in the view named for confirmations, as the approved string resource
        // read from the activity.
        assertEquals(activity.getString(R.string.activity_simplex_transaction_status_approved), ((TextView) activity.findViewById(R.id.text_confirmations_from)).getText().toString());
        assertEquals("payment-sell-1", ((TextView) activity.findViewById(R.id.text_transaction_id)).getText().toString());

        // Tapping the id shows the copied toast; idle() lets the toast be posted before
        // ShadowToast reads the latest one.
        activity.findViewById(R.id.text_transaction_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.activity_transaction_details_hash_copied), ShadowToast.getTextOfLatestToast());
    }
}
