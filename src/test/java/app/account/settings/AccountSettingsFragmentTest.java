/*
 * Drives the settings screens under Robolectric against the shared local server. Tests either open
 * the main screen's account tab through openAccountTab, which first seeds a profile, the Euro and
 * the backup flag in the app's stores, or build a settings activity directly. A click's intent is
 * taken from the shadow activity's queue by started and passed to a new Robolectric activity, and
 * the lock screen's answer is fed back with receiveResult. The two-second idles between clicks let
 * each next click through, and the main screen a test opens is kept in mainScreen and torn down
 * after it.
 */
package app.account.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.app.NotificationManager;

import androidkeystore.AndroidKeyStoreProvider;

import app.di.AppComponent;
import app.feedback.about.SendEmailDialog;
import app.lock.mode.WalletState;
import app.mnemonic.model.MnemonicPurpose;
import app.wallet.auth.DailyLimit;
import app.wallet.core.data.source.preferences.AppPreferences;
import app.wallet.model2.FiatCurrency;
import app.wallet.model2.WalletCredential;

import com.dordeza.android.App;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dordeza.android.presentation.screens.settings.about.AboutActivity;
import com.dordeza.android.presentation.screens.lock.LockActivity;
import com.dordeza.android.presentation.screens.mnemonic.writedown.WriteMnemonicActivity;
import com.dordeza.android.presentation.screens.settings.general.GeneralSettingsActivity;
import com.dordeza.android.presentation.screens.settings.limits.LimitsActivity;
import com.dordeza.android.presentation.screens.settings.notifications.NotificationsActivity;
import com.dordeza.android.presentation.screens.settings.promo.PromoCodesActivity;
import app.exchange.promo.PromoCodesDialog;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/** The account tab lists the settings (the EOS item only with an EOS account, a dot while the phrase is not backed
 *  up), opened from the main screen's account tab; general settings open from it, show the wallet currency, keep the fingerprint choice, and their rows open
 *  their screens (change PIN, backup and limits behind the PIN); the about
 *  screen keeps the stars given; the notification choices are kept; a promo code is applied, or refused (unknown or expired) by the
 *  exchange service. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsFragmentTest {

    /**
     * Runs once for the class: the key store provider must be installed before the app's key chain
     * is used, and the local server must be up before any screen syncs.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /** Runs the main thread's queue until the condition holds (the stores answer on their own threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Checks before each sleep, so a condition that already holds costs no wait; at most 200
        // rounds of 100 ms, about 20 seconds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Reached on success or after the last round; a condition that never held fails the test
        // here.
        assertTrue(condition.getAsBoolean());
    }

    /** The screen that the activity started for the given class (the main screen may start others as it opens). */
    private static Intent started(android.app.Activity activity, Class<?> screen) {
        // Collects every skipped intent so that a failure message shows what was started instead.
        String seen = "";
        // Each call drains the queue up to the match, so skipped intents are gone for later calls;
        // the next call sees only screens started after this one.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Implicit intents have no component and are skipped rather than compared.
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) return intent;
            seen += " " + intent;
        }
        throw new AssertionError(screen.getName() + " not started" + seen);
    }

    /** The main screen a test opened: destroyed at the test's end, so its syncs and timers stop. */
    private ActivityController<MainActivity> mainScreen;

    @After
    public void closeMainScreen() {
        // Null for the tests that build the settings activities directly and never open the main
        // screen.
        if (mainScreen != null) mainScreen.pause().stop().destroy();
    }

    /** Opens the main screen's account tab, with the Euro chosen in the price store and the phrase not backed up. */
    private AccountSettingsFragment openAccountTab() throws InterruptedException {
        AppComponent component = App.getAppComponent();
        // The profile must exist before the main screen opens; blockingAwait makes the write
        // finish first.
        component.profileGateway.get().addProfile("user@wallet", "secret").blockingAwait();
        // A single currency whose last argument is true; the general settings test later expects
        // "EUR" as the shown currency name.
        component.priceGatewayProvider.get().saveBalances(Collections.singletonList(new FiatCurrency("Euro", "EUR", BigDecimal.ONE, true))).blockingAwait();
        AppPreferences preferences = component.generalGateway.get();
        preferences.setAuthorized(true);
        // Needing a backup is what makes the account tab's dot and the general settings' backup
        // notification visible.
        preferences.setNeedBackup(true);

        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);

        // setup takes the activity through create, start and resume, so its fragments and syncs
        // start here.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_tabs_main)).setSelectedItemId(R.id.navigation_account);
        // The tab switch commits its fragment through the main looper, so the fragment can only be
        // found by tag after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        AccountSettingsFragment account = (AccountSettingsFragment) main.getSupportFragmentManager().findFragmentByTag("AccountFragment");
        // no EOS account: the store's empty list hides the EOS item
        await(() -> account.requireView().findViewById(R.id.text_eos_wallet).getVisibility() == View.GONE);
        // the items take one click a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Returned only after the EOS item is hidden and the click throttle has passed.
        return account;
    }

    @Test
    public void accountItemsOpenTheSettingsScreens() throws Exception {
        AccountSettingsFragment account = openAccountTab();
        android.app.Activity host = account.requireActivity();
        // The backup dot, visible because openAccountTab sets the backup flag.
        assertEquals(View.VISIBLE, account.requireView().findViewById(R.id.view_notification).getVisibility());

        account.requireView().findViewById(R.id.text_general_settings).performClick();
        // Other screens the main screen started while opening are skipped here.
        Intent general = started(host, GeneralSettingsActivity.class);
        GeneralSettingsActivity settings = Robolectric.buildActivity(GeneralSettingsActivity.class, general).setup().get();
        // The currency name is filled in once the price store answers, so it is polled rather than
        // read at once.
        await(() -> "EUR".contentEquals(((TextView) settings.findViewById(R.id.text_currency_name)).getText()));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.view_backup_notification).getVisibility());
        // The click, not setChecked, goes through the screen's own listener that writes the choice
        // to the preference store.
        settings.findViewById(R.id.switch_fingerprint).performClick();
        assertTrue(App.getAppComponent().preferenceStore.get().isBiometricEnabled());
        // A fresh activity from the same intent must read the switch state back from the store,
        // proving the choice was kept.
        GeneralSettingsActivity reopened = Robolectric.buildActivity(GeneralSettingsActivity.class, general).setup().get();
        assertTrue(((SwitchMaterial) reopened.findViewById(R.id.switch_fingerprint)).isChecked());

        // Passes the click throttle after the fingerprint click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settings.findViewById(R.id.text_notifications).performClick();
        // The notifications screen is started for a result, so it is read from that queue rather
        // than through started; the class is compared by its name.
        assertEquals("com.dordeza.android.presentation.screens.settings.notifications.NotificationsActivity",
                shadowOf(settings).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void generalSettingsRowsBehindThePinOpenTheirScreens() throws Exception {
        AppComponent component = App.getAppComponent();
        // This test skips openAccountTab: the credential, a 64-byte zero seed with a phrase, is
        // saved after the profile so the backup and limits rows have a phrase and an owner to work
        // with.
        component.profileGateway.get().addProfile("user@wallet", "secret").andThen(component.credentialGateway.get()
                .saveCredential(new WalletCredential("user@wallet", new byte[64], "words", "user"))).blockingAwait();
        component.priceGatewayProvider.get().saveBalances(Collections.singletonList(new FiatCurrency("Euro", "EUR", BigDecimal.ONE, true))).blockingAwait();
        component.generalGateway.get().setAuthorized(true);
        // Opened directly, without the main screen, so mainScreen stays null and nothing needs
        // tearing down.
        GeneralSettingsActivity settings = Robolectric.buildActivity(GeneralSettingsActivity.class).setup().get();

        // changing the PIN asks for the current one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settings.findViewById(R.id.text_change_pin).performClick();
        // The lock screen is asked for the current PIN through its lock_mode extra.
        assertEquals(WalletState.Active.INSTANCE, started(settings, LockActivity.class).getExtras().get("lock_mode"));

        // the backup: the phrase's write-down once the PIN is given
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settings.findViewById(R.id.text_backup_wallet).performClick();
        // Answers the lock screen's request with RESULT_OK, standing in for a correct PIN, which
        // makes the settings screen go on to the write-down screen.
        shadowOf(settings).receiveResult(started(settings, LockActivity.class), Activity.RESULT_OK, null);
        // The write-down screen is told it opens for a backup.
        assertEquals(MnemonicPurpose.BACKUP, started(settings, WriteMnemonicActivity.class).getExtras().get("mode"));

        // the daily limit, with the profile's limit and the chosen currency, once the PIN is given
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settings.findViewById(R.id.text_limits).performClick();
        // As with the backup, the limits screen only opens after the PIN result is given back.
        shadowOf(settings).receiveResult(started(settings, LockActivity.class), Activity.RESULT_OK, null);
        // The limits screen is started only after the limit and currency are loaded, so the queue
        // is polled before it is read.
        await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent limits = started(settings, LimitsActivity.class);
        assertEquals("EUR", ((FiatCurrency) limits.getExtras().get("initial_data")).shortName);
        // signum 0 means the fresh profile's daily limit is zero.
        assertEquals(0, ((DailyLimit) limits.getExtras().get("limit")).getLimitInUsd().signum());
    }

    @Test
    public void aboutKeepsTheRatingAndAsksALowOneWhatWentWrong() throws Exception {
        AccountSettingsFragment account = openAccountTab();
        account.requireView().findViewById(R.id.text_about).performClick();
        // The about screen is built from the intent the account tab started, then the throttle is
        // passed before the first star.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started(account.requireActivity(), AboutActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        about.findViewById(R.id.image_star_2).performClick();
        // The low rating's dialog is committed through the main looper, so it is found by tag only
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        // Two stars are kept as rating 2 and bring up the dialog asking what went wrong.
        assertEquals(2, App.getAppComponent().generalGateway.get().getAppRating());
        assertTrue(about.getSupportFragmentManager().findFragmentByTag("SendEmailDialog") instanceof SendEmailDialog);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        about.findViewById(R.id.image_star_5).performClick();
        assertEquals(5, App.getAppComponent().generalGateway.get().getAppRating());
        // Five stars start an ACTION_VIEW intent instead of the dialog.
        assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());
    }

    @Test
    public void notificationChoicesAreKept() {
        // Built without openAccountTab, so it runs with whatever stores earlier tests of the run
        // left behind.
        GeneralSettingsActivity settings = Robolectric.buildActivity(GeneralSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settings.findViewById(R.id.text_notifications).performClick();
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class,
                shadowOf(settings).getNextStartedActivityForResult().intent).setup().get();
        AppPreferences preferences = App.getAppComponent().generalGateway.get();

        CompoundButton exchange = screen.findViewById(R.id.switch_notifications_exchange);
        // Each switch is flipped rather than set to a fixed value, so the check holds whatever the
        // stored starting value was.
        exchange.setChecked(!exchange.isChecked());
        assertEquals(exchange.isChecked(), preferences.isExchangeNotificationsEnabled());
        CompoundButton buy = screen.findViewById(R.id.switch_notifications_buy);
        buy.setChecked(!buy.isChecked());
        assertEquals(buy.isChecked(), preferences.isBuyNotificationsEnabled());
        // the transactions switch also makes or deletes the transactions' notification channel
        CompoundButton transactions = screen.findViewById(R.id.switch_notifications_transactions);
        // Turning transactions on must create the channel under its id; turning it off must delete
        // it again.
        transactions.setChecked(true);
        NotificationManager manager = screen.getSystemService(NotificationManager.class);
        assertTrue(App.getAppComponent().preferenceStore.get().isAppLocked());
        assertTrue(manager.getNotificationChannel(screen.getString(R.string.tx_notifications_channel_id)) != null);
        transactions.setChecked(false);
        assertNull(manager.getNotificationChannel(screen.getString(R.string.tx_notifications_channel_id)));

        // reopened, the screen shows the choices kept
        NotificationsActivity reopened = Robolectric.buildActivity(NotificationsActivity.class, screen.getIntent()).setup().get();
        assertEquals(exchange.isChecked(), ((CompoundButton) reopened.findViewById(R.id.switch_notifications_exchange)).isChecked());
        assertEquals(buy.isChecked(), ((CompoundButton) reopened.findViewById(R.id.switch_notifications_buy)).isChecked());
    }

    @Test
    public void promoCodesAreAppliedOrRefused() throws Exception {
        AccountSettingsFragment account = openAccountTab();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        account.requireView().findViewById(R.id.text_promo_codes).performClick();
        PromoCodesActivity promo = Robolectric.buildActivity(PromoCodesActivity.class,
                started(account.requireActivity(), PromoCodesActivity.class)).setup().get();
        EditText code = promo.findViewById(R.id.edit_promo_code);
        TextView error = promo.findViewById(R.id.text_promo_code_error);

        code.setText("NOSUCHCODE");
        promo.findViewById(R.id.button_promo_save).performClick();
        // Waits up to 100 rounds of 50 ms, about 5 seconds, for the server's answer to show the
        // error.
        for (int i = 0; i < 100 && error.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An unknown code gets the incorrect-code message.
        assertEquals(promo.getString(R.string.promo_codes_error_incorrect), error.getText().toString());

        // a code the service no longer offers is refused as expired
        JsonObject old = new JsonObject();
        // The entry is shaped as the server's promo-code record: not available and ending an hour
        // ago, in seconds since the epoch.
        old.addProperty("name", "SUMMER");
        old.addProperty("availible", false);
        old.addProperty("dateEnd", System.currentTimeMillis() / 1000 - 3600);
        // The same call reaches the running server's promo-code table, so the app's next request
        // finds this entry.
        LocalServer.start().promoCodes.put("SUMMER", old);
        try {
            // Passes the click throttle after the first save.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            code.setText("SUMMER");
            promo.findViewById(R.id.button_promo_save).performClick();
            // An entry that is not available and already ended is refused with the expired
            // message, not the incorrect one.
            await(() -> promo.getString(R.string.promo_codes_error_expired).contentEquals(error.getText()));
        } finally {
            // Removed even when the wait fails, so later tests do not see the code.
            LocalServer.start().promoCodes.remove("SUMMER");
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A code the server accepts opens the promo dialog instead of showing an error.
        code.setText("WELCOME");
        promo.findViewById(R.id.button_promo_save).performClick();
        // Same bounded wait as for the error, about 5 seconds, here for the dialog to be
        // committed.
        for (int i = 0; i < 100 && promo.getSupportFragmentManager().findFragmentByTag("PromoCodesDialog") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(promo.getSupportFragmentManager().findFragmentByTag("PromoCodesDialog") instanceof PromoCodesDialog);
    }
}
