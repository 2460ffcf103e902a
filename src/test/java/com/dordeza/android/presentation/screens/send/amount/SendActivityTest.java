package com.dordeza.android.presentation.screens.send.amount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;

import androidkeystore.AndroidKeyStoreProvider;
import app.send.model.ConfirmData;
import app.bitflag.MnemonicWordlist;
import app.di.screen.ScanFragment;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.EthWallet;
import app.wallet.auth.DailyLimit;
import app.wallet.model.chart.WalletUsdPrice;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.StartupSyncs;
import com.dordeza.android.presentation.screens.lock.LockActivity;
import com.dordeza.android.presentation.screens.login.LoginActivity;
import com.dordeza.android.presentation.screens.main.MainActivity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The send screen, opened for an ETH wallet as the main screen opens it: the wallets as tabs, the ETH amount screen, and a valid send within the daily limit asks for its confirmation; over the limit, for the PIN first; from the program's start, the BTC and ETH tabs' QR button opens the scanner, whose code fills the address. */
@RunWith(RobolectricTestRunner.class)
public class SendActivityTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /** The amount screen's scan button opens the scanner, on a device with a camera whose use is granted. */
    public static void assertTheScanButtonOpensTheScanner(SendActivity activity) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.image_read_qr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_send) instanceof ScanFragment);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    static void createProfile() {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        App.getAppComponent().profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                App.getAppComponent().credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
    }

    /** The send screen opened on a stored ETH wallet of 1 ETH, its amount screen ready, and a send of 0.5 ETH entered and handed on. */
    static SendActivity sendHalfAnEth() throws Exception {
        EthWallet wallet = App.getAppComponent().createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();
        wallet.balance = new BigInteger("1000000000000000000");
        App.getAppComponent().ethereumGateway.get().updateWallet(wallet).blockingAwait();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendActivity.class).putExtra("wallet", (Parcelable) wallet);
        SendActivity activity = Robolectric.buildActivity(SendActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs_send_wallets);
        await(() -> tabs.getTabCount() > 0 && activity.getSupportFragmentManager().findFragmentById(R.id.container_send) != null);
        assertEquals("ETH", tabs.getTabAt(0).getText().toString());
        app.send.amount2.SendAmountFragment amount = (app.send.amount2.SendAmountFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_send);
        await(() -> amount.presenter.gasPrice != null);

        ((EditText) activity.findViewById(R.id.edit_address)).setText("0x2222222222222222222222222222222222222222");
        ((EditText) activity.findViewById(R.id.edit_value)).setText("0.5");
        activity.findViewById(R.id.button_send_next).performClick();
        return activity;
    }

    /** The last screen that the activity started with this extra, once there is one. */
    static Intent started(Activity activity, String extra) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (started.hasExtra(extra)) found[0] = started;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** From the program's start: a wallet created on the launcher (its PIN set on the lock screen), then the main screen's Send. */
    static SendActivity sendFromTheLauncher() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        login.findViewById(R.id.button_create_wallet).performClick();
        Intent pin = shadowOf(login).getNextStartedActivityForResult().intent;
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, pin).setup().get();
        for (int round = 0; round < 2; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (char digit : "2580".toCharArray()) lock.findViewById(lock.getResources().getIdentifier("button_key_" + digit, "id", lock.getPackageName())).performClick();
        }
        await(lock::isFinishing);
        shadowOf(login).receiveResult(pin, shadowOf(lock).getResultCode(), null);
        StartupSyncs syncs = new StartupSyncs();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(login, "is_create")).setup().get();
        // the main screen's two syncs (before and after its config fetch) over: a later wallets update would show the tab again, without a scan's data
        await(syncs);
        main.findViewById(R.id.button_menu_send).performClick();
        return Robolectric.buildActivity(SendActivity.class, started(main, "wallet")).setup().get();
    }

    @Test
    public void theQrButtonOpensTheScannerWhoseCodeFillsTheAddress() throws Exception {
        // the device (Robolectric's) has a camera, and the system has granted the app its use
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SendActivity send = sendFromTheLauncher();
        TabLayout tabs = send.findViewById(R.id.tabs_send_wallets);
        await(() -> tabs.getTabCount() == 2);
        // BTC's tab scans a bitcoin: URI, ETH's a plain address
        String[][] scans = {{"BTC", "bitcoin:1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2?amount=0.1", "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"},
                {"ETH", "0x2222222222222222222222222222222222222222", "0x2222222222222222222222222222222222222222"}};
        for (int tab = 0; tab < 2; tab++) {
            assertEquals(scans[tab][0], tabs.getTabAt(tab).getText().toString());
            tabs.getTabAt(tab).select();
            await(() -> send.findViewById(R.id.image_read_qr) != null);
            send.findViewById(R.id.image_read_qr).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((ScanFragment) send.getSupportFragmentManager().findFragmentById(R.id.container_send)).onQRCodeRead(scans[tab][1], null);
            await(() -> send.findViewById(R.id.edit_address) instanceof EditText && ((EditText) send.findViewById(R.id.edit_address)).length() > 0);
            assertEquals(scans[tab][2], ((EditText) send.findViewById(R.id.edit_address)).getText().toString());
        }
    }

    @Test
    public void showsTheEthAmountScreenAndConfirmsASend() throws Exception {
        createProfile();
        Intent confirm = started(sendHalfAnEth(), "confirm_data");
        assertTrue(confirm.getComponent().getClassName().endsWith("SendConfirmActivity"));
        ConfirmData data = confirm.getParcelableExtra("confirm_data");
        assertEquals(0, new BigDecimal("0.5").compareTo(data.amount));
        assertEquals("0x2222222222222222222222222222222222222222", data.addressTo);
    }

    @Test
    public void aSendOverTheDailyLimitAsksForThePinBeforeItsConfirmation() throws Exception {
        createProfile();
        App.getAppComponent().limitRepository().saveLimit(new DailyLimit(DailyLimit.LimitType.SEND, BigDecimal.ONE)).blockingAwait();
        App.getAppComponent().priceGatewayProvider.get().saveFiatRate(new WalletUsdPrice("ETH", new BigDecimal("2000"), BigDecimal.ZERO)).blockingAwait();
        SendActivity send = sendHalfAnEth();
        await(() -> send.presenter.notAvailable);
        assertTrue("the send is over the limit", send.presenter.notAvailable);
        Intent pin = started(send, "lock_mode");
        assertTrue(pin.getComponent().getClassName().endsWith("LockActivity"));
        shadowOf(send).receiveResult(pin, Activity.RESULT_OK, null);
        assertEquals(0, new BigDecimal("0.5").compareTo(((ConfirmData) started(send, "confirm_data").getParcelableExtra("confirm_data")).amount));
    }
}
