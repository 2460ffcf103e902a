package com.dordeza.android.presentation.screens.main.inactiveWallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.wallet.model3.InactiveWallet;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.settings.eos.eos_import.MileTroActivity;

import java.math.BigDecimal;
import java.time.Duration;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The inactive EOS wallet, opened from the main screen: its texts name EOS and its import button opens the import by private key. */
@RunWith(RobolectricTestRunner.class)
public class InactiveWalletActivityTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void showsTheEosAccountChoiceAndImportOpensTheImport() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showInactiveEosView(new InactiveWallet("EOS", "EOS", "USD", BigDecimal.ZERO, BigDecimal.ZERO, 0, 4, 0, 0L));
        // the main screen also asks for the PIN (the lock screen)
        Intent opened = null;
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            if (next.getComponent().getClassName().equals(InactiveWalletActivity.class.getName())) opened = next;
        }

        InactiveWalletActivity screen = Robolectric.buildActivity(InactiveWalletActivity.class, opened).setup().get();
        assertEquals(screen.getString(R.string.bottom_sheet_inactive_wallet_name).replace("%s", "EOS"),
                ((TextView) screen.findViewById(R.id.bottom_inactive_wallet_name)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(R.id.btImport).performClick();
        assertEquals(MileTroActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
