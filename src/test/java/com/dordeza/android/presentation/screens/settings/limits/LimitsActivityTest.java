/*
 * A Robolectric test that stores a profile and a credential, then opens LimitsActivity with a zero
 * SEND limit and euros at a rate of 0.9. It switches the limit on, types 250 and checks that 225
 * is shown in fiat. After the save, once the screen finishes, it reads the stored row back from
 * the notification DAO by credential id and "send" and expects 250.
 */
package com.dordeza.android.presentation.screens.settings.limits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;
import app.wallet.auth.DailyLimit;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.wallet.keys.TokenLimit;
import app.wallet.model2.FiatCurrency;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.model.source.database.LumiDatabase;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The daily send limit screen, opened as the general settings open it: a new limit is shown in the fiat currency and saved for the profile. */
@RunWith(RobolectricTestRunner.class)
public class LimitsActivityTest {

    @BeforeClass
    public static void setUp() {
        // Installed before any screen that stores keys is built.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void savesTheEnteredLimit() throws Exception {
        LumiDatabase db = App.getAppComponent().lumiDatabase.get();
        // The profile and its credential must exist, because the saved limit is read back by this
        // credential's id.
        db.settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        db.backupDao().insert(new CredentialEntity("a@b.c", new Seed(new byte[64]), new Mnemonic("words"), "main", "u1", 0)).blockingAwait();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LimitsActivity.class)
                .putExtra("limit", new DailyLimit(DailyLimit.LimitType.SEND, BigDecimal.ZERO))
                .putExtra("initial_data", new FiatCurrency("Euro", "EUR", new BigDecimal("0.9"), true));
        LimitsActivity screen = Robolectric.buildActivity(LimitsActivity.class, intent).setup().get();

        CheckBox limitSwitch = screen.findViewById(R.id.switch_limit_for_sending);
        // A zero limit opens with the switch off.
        assertEquals(false, limitSwitch.isChecked());
        limitSwitch.setChecked(true);
        ((EditText) screen.findViewById(R.id.edit_send_limit)).setText("250");
        // 250 × 0.9 = 225; only the start is checked, because the format of the rest is not
        // pinned.
        assertTrue(((TextView) screen.findViewById(R.id.text_fiat_value)).getText().toString().startsWith("225"));

        // Two seconds of looper time pass before the save tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(R.id.button_save).performClick();
        // Polls up to 100 × 50 ms, about 5 seconds, until saving finishes the screen.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        // The first stored credential is the one inserted above.
        int credentialId = db.backupDao().observeAll().blockingFirst().get(0).getId();
        List<TokenLimit> limits = db.notificationDao().findWallets(credentialId, "send").blockingFirst();
        // compareTo ignores scale, so the stored value matches 250 whatever its decimals.
        assertEquals(0, new BigDecimal("250").compareTo(limits.get(0).getLimitUsd()));
    }
}
