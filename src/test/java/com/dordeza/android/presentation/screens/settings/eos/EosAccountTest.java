/*
 * Robolectric tests that drive the app's EOS screens against a LocalServer whose EosNode records
 * each account's stake, liquid balance and RAM quota, so each test checks what the node received
 * as well as what the screens show. Before every test, the @Before method creates a wallet through
 * the launcher and PIN screens and then imports one node account. As a result, every test starts
 * from the same wallet, with key and account set. Screens are built with open(), and the screen
 * they start is taken from Robolectric's started-activity queue by started(). await() polls a
 * condition while running the main looper and sleeping, because Room and RxJava computation work
 * still runs on other threads. switchRow, toggle, wallets, card and sheet find rows, cards and
 * started screens on the main screen.
 */
package com.dordeza.android.presentation.screens.settings.eos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidkeystore.AndroidKeyStoreProvider;

import app.analytics.AppExtensionsKt;
import app.crypto.key.EosPrivateKey;
import app.filter.AddWalletsFragment;
import app.wallet.group.ListItem;
import app.wallet.list.WalletsFragment;
import app.wallet.model3.InactiveWallet;
import app.wallet.result.WalletState;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.core.crypto.ECKey;
import com.dordeza.android.presentation.screens.lock.LockActivity;
import com.dordeza.android.presentation.screens.login.LoginActivity;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.main.inactiveWallet.InactiveWalletActivity;
import com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment;
import com.dordeza.android.presentation.screens.settings.eos.backup_eos.BackupEosCompleteScreen;
import com.dordeza.android.presentation.screens.settings.eos.backup_eos.BackupEosScreen;
import com.dordeza.android.presentation.screens.settings.eos.buy_ram.ConfirmTorvaFenScreen;
import com.dordeza.android.presentation.screens.settings.eos.buy_ram.TorvaFenScreen;
import com.dordeza.android.presentation.screens.settings.eos.buy_ram_successful.TorvaFenSuccessfulScreen;
import com.dordeza.android.presentation.screens.settings.eos.eos_account_setting.EosAccountResourceActivity;
import com.dordeza.android.presentation.screens.settings.eos.eos_import.MileTroActivity;
import com.dordeza.android.presentation.screens.settings.eos.eos_stake_success.UpdateStakeSuccessfulScreen;
import com.dordeza.android.presentation.screens.settings.eos.logout_eos.LogoutEosScreen;
import com.dordeza.android.presentation.screens.settings.eos.stake_cpu_net.UpdateStakeScreen;
import com.dordeza.android.presentation.views.IosLikeSwitch;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.EosNode;
import localserver.LocalServer;

import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the program's start, importing an EOS account by its private key, its balance synced, tokens added, the account's settings, its resources from the node, staking CPU and NET, buying RAM, backing up its
 *  key and logging it out, each through its screens. */
@RunWith(RobolectricTestRunner.class)
public class EosAccountTest {
    private static LocalServer server;
    /**
     * The node's record for the imported account; tests read its liquid, cpuStake, netStake and
     * ramQuota after a screen has acted on the node.
     */
    private EosNode.Account account;
    /**
     * The imported account's key; its getPrivateKey() text is what the import field receives and
     * what the backup screen must show.
     */
    private EosPrivateKey key;

    @BeforeClass
    public static void startServer() throws Exception {
        // Installed before the server starts and before any screen is built, so every screen that
        // stores keys finds the provider.
        AndroidKeyStoreProvider.install();
        server = LocalServer.start();
        // Work subscribed on io() now runs at once on the subscribing thread, so a click's network
        // and database steps have finished, or nearly, by the time it returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // computation stays RxJava's own: on the trampoline the main screen's debounced Room streams sleep on Room's shared threads past this class
    }

    /** The schedulers go back to RxJava's own for the test classes that run after this one. */
    @AfterClass
    public static void resetSchedulers() {
        // reset() clears every RxJavaPlugins hook, not only the io handler set above.
        RxJavaPlugins.reset();
    }

    /** From the program's start: a wallet created on the launcher, its PIN set on the lock screen, then an account of the node
     *  imported by its private key (the import screen that the inactive EOS wallet's sheet opens). */
    @Before
    public void account() throws Exception {
        // A fixed private key, so every run derives the same public key for the node account
        // below.
        key = new EosPrivateKey(new ECKey(new BigInteger("1f2805140d623afc7d754e678e24a0c1a8a1b7632215a6547c4d4393151ea6b7", 16)));
        // The balance is given with four decimals because the BigDecimal asserts compare with
        // equals, which checks scale: 10.0000 would not equal 10.
        account = server.eos.addAccount("walletuser11", key.publicKey.toString(), "10.0000");
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Moves the looper clock two seconds so the launcher's delayed posts have run before its
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        login.findViewById(R.id.button_create_wallet).performClick();
        // The PIN screen is started for result; its intent is kept so its result can be handed
        // back to login at the receiveResult step, and the queue is cleared so started() later
        // sees only what login starts next.
        Intent pin = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).clearNextStartedActivities();
        LockActivity lock = open(LockActivity.class, pin);
        // The same four digits are typed twice, and a second of looper time passes before each
        // round.
        for (int round = 0; round < 2; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (char digit : "2580".toCharArray()) {
                // Keys are looked up by resource name, e.g. "button_key_2" for digit 2; a name
                // with no id gives 0 and findViewById returns null.
                lock.findViewById(lock.getResources().getIdentifier("button_key_" + digit, "id", lock.getPackageName())).performClick();
            }
        }
        // The result code is only read once the lock screen is finishing.
        await(lock::isFinishing);
        // Robolectric does not pass results between activities itself, so the lock screen's result
        // code is fed to login with the intent that started it; login then goes on to the main
        // screen.
        shadowOf(login).receiveResult(pin, shadowOf(lock).getResultCode(), null);
        // Only checks that the main screen was started; the main screen is not built here.
        started(login, MainActivity.class);

        // Built directly with a plain intent rather than through the main screen.
        MileTroActivity screen = open(MileTroActivity.class, new Intent(RuntimeEnvironment.getApplication(), MileTroActivity.class));
        ((EditText) screen.findViewById(R.id.enter_mnemonic)).setText(key.getPrivateKey());
        screen.findViewById(R.id.submit_btn).performClick();
        // The import screen finishes only after the key was accepted, so this wait fails the setup
        // if the import did not go through.
        await(screen::isFinishing);
    }

    /**
     * With a zero step the looper runs only what is already due; each round sleeps 20 ms, so at
     * most 250 rounds, about 5 seconds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        await(done, Duration.ZERO);
    }

    /** Waits, the clock going on by the step each round (the add-wallets list waits before it shows, and a wallet it adds is
     *  made on Room's threads). */
    private static void await(BooleanSupplier done, Duration step) throws InterruptedException {
        // With a 100 ms step, 250 rounds move the looper clock 25 seconds and sleep 250 × 60 ms =
        // 15 seconds in all.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            Thread.sleep(step.isZero() ? 20 : 60);
        }
        // Checked once more so that running out of rounds fails the test instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and becoming visible before it
        // is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Takes only the next started screen off the queue, so any other screen started before it
     * makes the class check fail.
     */
    private static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        // The peek leaves the queue untouched; only getNextStartedActivity below removes the
        // entry.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void resourcesThenStake() throws Exception {
        EosAccountResourceActivity resources = open(EosAccountResourceActivity.class, new Intent(RuntimeEnvironment.getApplication(), EosAccountResourceActivity.class));
        // "1 EOS" of CPU stake shows once the node's account data has loaded; the asserts below
        // need it.
        await(() -> text(resources, R.id.tvEosCpuTotalValue).equals("1 EOS"));
        // the node's limits: 100 ms of CPU and 102.4 KB of NET a staked EOS, a tenth used; 8192 bytes of RAM, 3000 used
        assertEquals(resources.getString(R.string.activity_eos_resources_cpu_det, "90 ms", "100 ms"), text(resources, R.id.tvEosCpuResourceDet));
        assertEquals(resources.getString(R.string.activity_eos_resources_net_det, "92.16 Kb", "102.4 Kb"), text(resources, R.id.tvEosNetResourceDet));
        // 92.16 of 102.4 Kb free is 90 percent
        assertEquals(String.format(resources.getString(R.string.activity_eos_resources_net), 90), text(resources, R.id.tvEosNetResource));
        // RAM: 8192 − 3000 = 5192 bytes free; each is shown divided by 1000 to one decimal, so 5.2
        // and 8.2.
        assertEquals(resources.getString(R.string.activity_eos_resources_ram_det, "5.2 Kb", "8.2 Kb"), text(resources, R.id.tvEosRamResourceDet));
        // The CPU update button opens the stake screen; started() below takes its intent.
        resources.findViewById(R.id.btUpdateCpu).performClick();

        UpdateStakeScreen stake = open(UpdateStakeScreen.class, started(resources, UpdateStakeScreen.class));
        ((EditText) stake.findViewById(R.id.tvCpuValue)).setText("11");
        stake.findViewById(R.id.button).performClick();
        assertEquals(stake.getString(R.string.activity_amount_money_error), ShadowToast.getTextOfLatestToast());
        ((EditText) stake.findViewById(R.id.tvCpuValue)).setText("0");
        stake.findViewById(R.id.button).performClick();
        assertEquals(stake.getString(R.string.activity_eos_buy_ram_confirm_amount_error), ShadowToast.getTextOfLatestToast());
        // Neither refused attempt reached the node: the liquid balance still has all 10.0000.
        assertEquals(new BigDecimal("10.0000"), account.liquid);
        ((EditText) stake.findViewById(R.id.tvCpuValue)).setText("1.5");
        ((EditText) stake.findViewById(R.id.tvNetValue)).setText("2");
        // Staking 1.5 CPU and 2 NET moves 3.5 EOS: CPU 1 + 1.5 = 2.5, NET 1 + 2 = 3, liquid 10 −
        // 3.5 = 6.5, as the asserts below check.
        stake.findViewById(R.id.button).performClick();
        Intent success = started(stake, UpdateStakeSuccessfulScreen.class);
        assertEquals(new BigDecimal("2.5000"), account.cpuStake);
        assertEquals(new BigDecimal("3.0000"), account.netStake);
        assertEquals(new BigDecimal("6.5000"), account.liquid);
        UpdateStakeSuccessfulScreen done = open(UpdateStakeSuccessfulScreen.class, success);
        // The success screen totals only what was just staked: 1.5 + 2 = 3.5.
        assertEquals("3.5 EOS", text(done, R.id.tvEosTotalValue));
    }

    @Test
    public void buyRam() throws Exception {
        // The controller is kept so the resources screen can be recreated after the purchase
        // screen opens.
        ActivityController<EosAccountResourceActivity> resourcesScreen = Robolectric.buildActivity(EosAccountResourceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EosAccountResourceActivity.class)).setup();
        EosAccountResourceActivity resources = resourcesScreen.get();
        // The RAM button is only tapped once it is enabled, after the resources have loaded.
        await(() -> resources.findViewById(R.id.btUpdateRam).isEnabled());
        resources.findViewById(R.id.btUpdateRam).performClick();

        TorvaFenScreen buy = open(TorvaFenScreen.class, started(resources, TorvaFenScreen.class));
        // turned, the resources screen opens the purchase no second time
        assertNull(shadowOf(resourcesScreen.recreate().get()).getNextStartedActivity());
        // The price line shows only after the purchase screen has loaded the RAM price.
        await(() -> text(buy, R.id.text_ram_price).contains("EOS per KB"));
        ((EditText) buy.findViewById(R.id.edit_ram_kb)).setText("1000");
        // 1000 KB is refused with the amount error toast, and no screen is started.
        buy.findViewById(R.id.button_next).performClick();
        assertEquals(buy.getString(R.string.activity_eos_buy_ram_confirm_amount_error), ShadowToast.getTextOfLatestToast());
        ((EditText) buy.findViewById(R.id.edit_ram_kb)).setText("2");
        // 2 KB passes on to the confirm screen as 2 × 1024 = 2048 bytes under the extra "args
        // bytes coinValue"; new BigDecimal(2048) has scale 0, which equals checks.
        buy.findViewById(R.id.button_next).performClick();
        Intent confirmIntent = started(buy, ConfirmTorvaFenScreen.class);
        assertEquals(new BigDecimal(2048), confirmIntent.getSerializableExtra("args bytes coinValue"));

        ConfirmTorvaFenScreen confirm = open(ConfirmTorvaFenScreen.class, confirmIntent);
        confirm.findViewById(R.id.button).performClick();
        // The button turns off as soon as it is tapped, before the success screen is checked.
        assertFalse(confirm.findViewById(R.id.button).isEnabled());
        started(confirm, TorvaFenSuccessfulScreen.class);
        // The node's quota grows by exactly the 2048 bytes bought.
        assertEquals(8192 + 2048, account.ramQuota);
        // The purchase cost between 0.17 and 0.2 of the 10 EOS: liquid ends strictly between 9.8
        // and 9.83.
        assertTrue(account.liquid.compareTo(new BigDecimal("9.83")) < 0 && account.liquid.compareTo(new BigDecimal("9.8")) > 0);
    }

    @Test
    public void settingsOpenTheAccountScreens() throws Exception {
        EosSettingsActivity settings = open(EosSettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), EosSettingsActivity.class));
        // Two seconds of looper time pass before the first tap, so the settings screen has loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settings.findViewById(R.id.text_manage_account).performClick();
        started(settings, EosAccountResourceActivity.class);
        // Backing up the key first starts the lock screen for result; the backup screen starts
        // only after RESULT_OK comes back to the settings screen.
        settings.findViewById(R.id.text_backup_key).performClick();
        ShadowActivity.IntentForResult lock = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(LockActivity.class.getName(), lock.intent.getComponent().getClassName());
        shadowOf(settings).receiveResult(lock.intent, Activity.RESULT_OK, null);
        BackupEosScreen backup = open(BackupEosScreen.class, started(settings, BackupEosScreen.class));
        // The backup screen must show the same key text the @Before import typed.
        await(() -> text(backup, R.id.text_private_key).equals(key.getPrivateKey()));
        settings.findViewById(R.id.text_delete_eos_wallet).performClick();
        // Removing the EOS wallet starts the logout screen for result; the test only checks which
        // screen it is.
        assertEquals(LogoutEosScreen.class.getName(), shadowOf(settings).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void logoutAfterTheKeyIsShown() throws Exception {
        LogoutEosScreen logout = open(LogoutEosScreen.class, new Intent(RuntimeEnvironment.getApplication(), LogoutEosScreen.class));
        // Seeing the key also goes through the lock screen, and RESULT_OK from it is what starts
        // the backup screen.
        logout.findViewById(R.id.button_see_private_key).performClick();
        ShadowActivity.IntentForResult lock = shadowOf(logout).getNextStartedActivityForResult();
        shadowOf(logout).receiveResult(lock.intent, Activity.RESULT_OK, null);
        Intent backupIntent = started(logout, BackupEosScreen.class);
        BackupEosScreen backup = open(BackupEosScreen.class, backupIntent);
        backup.findViewById(R.id.button_done).performClick();
        BackupEosCompleteScreen complete = open(BackupEosCompleteScreen.class, started(backup, BackupEosCompleteScreen.class));
        // The okay button finishes the complete screen with RESULT_OK.
        complete.findViewById(R.id.button_okay).performClick();
        await(complete::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(complete).getResultCode());
        // After the backup, the EOS key DAO's getRequests stream gives an empty list.
        assertTrue(App.getAppComponent().lumiDatabase.get().eosKeyDao().getRequests().blockingFirst().isEmpty());

        // Skip-and-exit asks in a dialog; its exit button finishes logout with RESULT_OK and
        // leaves EOS as the first inactive wallet.
        logout.findViewById(R.id.button_skip_and_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        await(logout::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(logout).getResultCode());
        assertEquals("EOS", App.getAppComponent().inactiveWalletsRepository.get().getInactiveWallets().blockingFirst().get(0).shortName);

        // The inactive EOS card opens add-wallets (WalletsFragment.onInactiveClick), where EOS stays on. The main screen's callback there
        // is one-shot (AddWalletsFragment.walletsAdded), so EOS switched off opens nothing, and switched on at the next visit opens the sheet.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // switchRow(…, true) waits until the EOS row shows on and then taps it, so EOS is switched
        // off.
        main.onAddWalletsClicked();
        switchRow(main, "EOS EOS", true);
        // Switching EOS off empties the inactive wallets; the extra second below lets any screen
        // the callback would start be posted.
        await(() -> App.getAppComponent().inactiveWalletsRepository.get().getInactiveWallets().blockingFirst().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, sheet(main));
        // Popping the back stack removes add-wallets, so the next onAddWalletsClicked builds a new
        // one with a new callback.
        main.getSupportFragmentManager().popBackStackImmediate();
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("AddWalletsFragment"));
        main.onAddWalletsClicked();
        // Now EOS shows off and is tapped on, which is the case that opens the inactive wallet's
        // sheet.
        switchRow(main, "EOS EOS", false);
        // A one-slot array because the lambda cannot assign a local; sheet() empties the queue, so
        // a found intent is kept rather than looked for again.
        Intent[] sheet = {null};
        await(() -> sheet[0] != null || (sheet[0] = sheet(main)) != null, Duration.ofMillis(100));
        // The sheet gets the inactive EOS wallet under the extra "inactive_wallet".
        assertEquals("EOS", ((InactiveWallet) AppExtensionsKt.getWalletFromIntent(sheet[0], "inactive_wallet")).shortName);
        // The main screen is taken down so its streams stop before the next test.
        controller.pause().stop().destroy();
    }

    /** The account sheet among the screens that the main screen started (the lock screen opens there first). */
    private static Intent sheet(MainActivity main) {
        // Takes every started screen off the queue; those that are not the inactive wallet's sheet
        // are dropped.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(InactiveWalletActivity.class.getName())) return next;
        }
        return null;
    }

    /** Taps the switch of the add-wallets row with that title (a coin's, or a token's over the ETH accounts), once laid out and showing the stored state. */
    private static void switchRow(MainActivity main, String title, boolean on) throws InterruptedException {
        // A one-slot array so the lambda can hand the found row out to the tap after the wait.
        View[] row = new View[1];
        await(() -> {
            AddWalletsFragment screen = (AddWalletsFragment) main.getSupportFragmentManager().findFragmentByTag("AddWalletsFragment");
            // Add-wallets may not be attached yet or may have no view; the round then just waits.
            if (screen == null || screen.getView() == null) return false;
            RecyclerView list = screen.requireView().findViewById(R.id.list_add_wallets);
            // The list is measured and laid out by hand at 1080 × 4000 px each round, so it binds
            // rows for its current data before they are searched.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView text = list.getChildAt(c).findViewById(R.id.text_empty_group_title);
                // A row's title is in one of two layouts, the empty-group one or the group one.
                if (text == null) text = list.getChildAt(c).findViewById(R.id.text_group_title);
                // contentEquals compares the text as a CharSequence; if several rows match, the
                // last one wins.
                if (text != null && title.contentEquals(text.getText())) row[0] = list.getChildAt(c);
            }
            // Also waits until the switch shows the expected state, so the tap flips a known
            // state: on becomes off and off becomes on.
            return row[0] != null && toggle(row[0]).isChecked() == on;
        }, Duration.ofMillis(100));
        toggle(row[0]).performClick();
    }

    private static IosLikeSwitch toggle(View row) {
        // Rows of the group layout have switch_wallet_group; all others use
        // switch_wallet_empty_group.
        return row.findViewById(row.findViewById(R.id.switch_wallet_group) != null ? R.id.switch_wallet_group : R.id.switch_wallet_empty_group);
    }

    /** The main screen's wallet list. */
    private static WalletsFragment wallets(MainActivity main) {
        // The wallet list is page 0 of the main wallet fragment's pager.
        return (WalletsFragment) MainWalletFragment.getPagerAdapter((MainWalletFragment) main.getSupportFragmentManager().findFragmentByTag("MainWalletFragment")).getFragment(0);
    }

    /** Whether the wallet list shows that coin's card with that balance (any balance: null). */
    private static boolean card(WalletsFragment wallets, String coin, BigDecimal balance) {
        return wallets.presenter.items.stream().anyMatch(item -> item instanceof ListItem.Wallet && ((ListItem.Wallet) item).getShortName().equals(coin)
                && (balance == null || ((ListItem.Wallet) item).getBalance().compareTo(balance) == 0));
    }

    /** USDT switched on in add-wallets is stored for the ETH account, IQ under the imported account; each gets its card, and IQ syncs. */
    @Test
    public void tokensSwitchedOnGetTheirCards() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.onAddWalletsClicked();
        // false means the row must show off, so each tap switches the token on.
        switchRow(main, "Tether USD USDT", false);
        switchRow(main, "Everipedia IQ", false);
        await(() -> card(wallets(main), "USDT", null) && card(wallets(main), "IQ", null), Duration.ofMillis(100));
        // a pull (the wallet list's SwipeRefreshListener): IQ's sync reads the account's actions from the node and reports IQ synced
        java.util.List<WalletState> states = App.getAppComponent().walletSyncManager.get().observeSyncState().test().values();
        main.onAddWalletRequested();
        await(() -> states.stream().anyMatch(state -> state instanceof WalletState.WalletSynced && ((WalletState.WalletSynced) state).getSyncedWallet().getShortName().equals("IQ")), Duration.ofMillis(100));
        controller.pause().stop().destroy();
    }

    /** The imported account's 10 EOS on the node reach its card through the EOS sync, which the main screen's start runs. */
    @Test
    public void balanceSyncs() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Polls in 100 ms steps until the EOS card shows 10; scale does not matter because card()
        // compares with compareTo.
        await(() -> card(wallets(controller.get()), "EOS", BigDecimal.TEN), Duration.ofMillis(100));
        controller.pause().stop().destroy();
    }

    @Test
    public void importByPrivateKey() throws Exception {
        // A second key, distinct from the setup's, registered on the node with 3.0000 EOS.
        EosPrivateKey imported = new EosPrivateKey(new ECKey(new BigInteger("2a", 16).shiftLeft(200).add(BigInteger.TEN)));
        server.eos.addAccount("importeduser", imported.publicKey.toString(), "3.0000");
        MileTroActivity screen = open(MileTroActivity.class, new Intent(RuntimeEnvironment.getApplication(), MileTroActivity.class));
        EditText field = screen.findViewById(R.id.enter_mnemonic);
        // a good key that controls no account on the node is refused too
        field.setText(new EosPrivateKey(new ECKey(BigInteger.valueOf(77))).getPrivateKey());
        screen.findViewById(R.id.submit_btn).performClick();
        // Waits for the toast because the node has to be asked before the key is refused.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.eos_import_error), ShadowToast.getTextOfLatestToast());
        // Cleared so the next wait sees only the toast from the malformed key.
        ShadowToast.reset();
        // The key's first 40 characters with "x" added is a malformed key, which gets the same
        // error.
        field.setText(imported.getPrivateKey().substring(0, 40) + "x");
        screen.findViewById(R.id.submit_btn).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.eos_import_error), ShadowToast.getTextOfLatestToast());
        // Neither refused key finishes the screen.
        assertTrue(!screen.isFinishing());

        // The key is padded with a space and a newline, and the test still expects the import to
        // go through.
        field.setText(" " + imported.getPrivateKey() + "\n");
        screen.findViewById(R.id.submit_btn).performClick();
        await(screen::isFinishing);
        // The saved entries from observeFiatRates must include the imported key's text.
        assertTrue(App.getAppComponent().accountRepository.get().observeFiatRates().blockingFirst().stream()
                .anyMatch(saved -> saved.privateKey.equals(imported.getPrivateKey())));
    }
}
