/*
 * Starts the send-success activity with an Ethereum wallet, amount, recipient, hash and memo as
 * extras. It runs the main looper's pending work, checks the title and recipient views, then taps
 * send more. The intent that tap started is read back to check its target and the wallet it
 * carries.
 */
package com.dordeza.android.presentation.screens.send.success;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidkeystore.AndroidKeyStoreProvider;
import app.wallet.model3.EthWallet;

import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The success screen of a send: it shows the coin, amount and recipient; "send more" opens the send screen for the same wallet and closes. */
@RunWith(RobolectricTestRunner.class)
public class SendSuccessActivityTest {

    /**
     * Runs once per class, before any activity is built.
     */
    @BeforeClass
    public static void setUp() {
        // Same keystore provider setup as the failed-send test.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void showsTheSendAndSendsMore() {
        // No balance or price is asserted; the short name "ETH" is the value that both the title
        // and the wallet in the started intent are checked against.
        EthWallet wallet = new EthWallet("Ethereum", "ETH", "USD", false, new BigDecimal("2000"), BigDecimal.ZERO, 0, 18, 0, 0, 0L,
                BigInteger.ZERO, new BigInteger("1000000000000000000"), "0x1111111111111111111111111111111111111111", 0, "");
        // The cast makes putExtra take the Parcelable overload for the wallet. The BigDecimal
        // amount goes through the Serializable overload, and the memo is an empty string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendSuccessActivity.class)
                .putExtra("wallet", (Parcelable) wallet).putExtra("amount", new BigDecimal("0.5"))
                .putExtra("address_to", "0x2222222222222222222222222222222222222222").putExtra("hash", "0xabc").putExtra("memo", "");
        SendSuccessActivity activity = Robolectric.buildActivity(SendSuccessActivity.class, intent).setup().get();
        // Runs what the activity posted to the main looper during setup, so the views hold their
        // final text before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The title is the format string with the wallet's short name filled in.
        assertEquals(activity.getString(R.string.activity_send_success_successfully_sent, "ETH"),
                ((TextView) activity.findViewById(R.id.text_success_title)).getText().toString());
        // The recipient must appear exactly as it was passed, with no shortening or formatting.
        assertEquals("0x2222222222222222222222222222222222222222", ((TextView) activity.findViewById(R.id.text_address)).getText().toString());

        activity.findViewById(R.id.button_send_more).performClick();
        // Robolectric records started activities without launching them; this pops the first
        // intent the activity started.
        Intent send = shadowOf(activity).getNextStartedActivity();
        // Only the class name's ending is checked, so the package SendActivity lives in does not
        // matter.
        assertTrue(send.getComponent().getClassName().endsWith("SendActivity"));
        // The cast back to EthWallet shows the wallet is handed on with its type intact.
        assertEquals("ETH", ((EthWallet) send.getParcelableExtra("wallet")).shortName);
        // The click both starts the send screen and finishes this one.
        assertTrue(activity.isFinishing());
    }
}
