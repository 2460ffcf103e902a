/*
 * Writes an Ethereum wallet into a bundle with the same writer the receive screen uses, and hands
 * the bundle to the fragment. It then polls until the address text is filled, and checks the text
 * and that the QR image holds a bitmap.
 */
package app.receive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.wallet.model3.EthWallet;

import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Receive's page for a wallet, with the arguments the receive screen writes: the wallet's address, as text and as its QR code. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveEthFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Installs the keystore provider and starts the local server once, before the fragment is
        // created.
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void showsTheWalletsAddressAndItsQrCode() throws Exception {
        // A 40-hex-digit address with the 0x prefix, all in lower case. The text view must show it
        // exactly as given.
        String address = "0x9858effd232b4033e47d90003d41ec34ecaeda94";
        EthWallet wallet = new EthWallet("Ethereum", "ETH", "USD", false, BigDecimal.ZERO, BigDecimal.ZERO, 0, 18, 0, 0,
                0L, BigInteger.ZERO, BigInteger.ZERO, address, 1, "");
        ReceiveEthFragment fragment = new ReceiveEthFragment();
        Bundle arguments = new Bundle();
        // The test fills the bundle through the receive screen's own writer, so the fragment reads
        // its arguments under the keys the real screen uses.
        new WalletArgumentsWriter(wallet).invoke(arguments);
        fragment.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the view available at once, but the address text can arrive later, hence
        // the polling loop.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView text = fragment.requireView().findViewById(R.id.my_address);
        // Up to 100 rounds of a 50 ms sleep and a looper run, about 5 seconds. A timeout shows up
        // as a failure of the assertion after the loop.
        for (int i = 0; i < 100 && text.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(address, text.getText().toString());
        ImageView qr = fragment.requireView().findViewById(R.id.qr_code);
        // The cast requires the QR image to be a BitmapDrawable, and the bitmap must not be null.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }
}
