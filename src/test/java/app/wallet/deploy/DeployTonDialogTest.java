package app.wallet.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.wallet.model3.TonWallet;

import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidkeystore.AndroidKeyStoreProvider;

import kotlin.Unit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The TON activation dialog, opened as the wallet screen opens it: a funded wallet activates, one below the fee is refused. */
@RunWith(RobolectricTestRunner.class)
public class DeployTonDialogTest {
    private final List<String> calls = new ArrayList<>();

    @BeforeClass
    public static void setUp() {
        AndroidKeyStoreProvider.install();
    }

    private DeployTonDialog open(FragmentActivity host, long nanotons, boolean canBeDeployed) {
        TonWallet wallet = new TonWallet("Toncoin", "TON", "USD", false, BigDecimal.ONE, BigDecimal.ZERO, 0, 9, 0, 0, 0L,
                BigInteger.ZERO, BigInteger.valueOf(nanotons), "0:" + "1f".repeat(32), "", "", 0);
        DeployTonDialog dialog = DeployTonDialog.Companion.create(wallet, () -> { calls.add("activate"); return Unit.INSTANCE; },
                () -> { calls.add("dismiss"); return Unit.INSTANCE; }, "wallet", canBeDeployed);
        dialog.show(host.getSupportFragmentManager(), "DeployTonDialog");
        // The buttons take one click a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return dialog;
    }

    @Test
    public void activatesAFundedWalletAndRefusesOneBelowTheFee() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        DeployTonDialog funded = open(host, 1_000_000_000L, true);
        assertTrue(((TextView) funded.requireView().findViewById(R.id.text_title)).getText().toString().contains("0.014 TON"));
        funded.requireView().findViewById(R.id.button_activate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("activate"), calls);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("DeployTonDialog"));

        DeployTonDialog empty = open(host, 14_000_000L, true);
        empty.requireView().findViewById(R.id.button_activate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("activate", "dismiss"), calls);
        assertEquals(host.getString(R.string.activity_amount_money_error), ShadowToast.getTextOfLatestToast());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("DeployTonDialog"));
    }

    @Test
    public void hidesActivateWhenTheWalletCannotBeDeployed() {
        DeployTonDialog dialog = open(Robolectric.setupActivity(FragmentActivity.class), 1_000_000_000L, false);
        assertFalse(dialog.requireView().findViewById(R.id.button_activate).isShown());
    }
}
