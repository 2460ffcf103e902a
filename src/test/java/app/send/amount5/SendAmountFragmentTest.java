/*
 * Builds a TON wallet from a fixed mnemonic, sets its deploy state and balance on the local
 * server, and lets the main screen's startup syncs store it. Only then does it open the send
 * screen on the stored wallet. The refusal test uses a deployed account: 3 is refused, and 1
 * reaches confirm with a positive fee equal to the presenter's. The activation test starts from an
 * undeployed account, where Next brings up the deploy dialog, and it passes once the server
 * records the address as deployed. Both tests share the server started once for the class, and
 * open sets that server's state for the case it builds.
 */
package app.send.amount5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;
import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.send.model.ConfirmData;
import app.ton.briverix.repository.EverStore;
import app.ton.transfer.WalletLoader;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.TonWallet;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.StartupSyncs;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.send.amount.SendActivity;
import com.dordeza.android.presentation.screens.send.amount.SendActivityTest;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The TON amount screen, as the send screen opens it: an amount above the balance is refused; a valid send is handed on to confirm with its fee; an account not yet active is offered activation, which deploys it. */
@RunWith(RobolectricTestRunner.class)
public class SendAmountFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 800 times, idling the main looper and sleeping 25 ms on each pass, so about
        // 20 seconds; on timeout it returns quietly.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** The send screen on the TON wallet that the key chain makes, funded on the local server and deployed there or not, as the main screen's sync stores it. */
    static SendActivity open(boolean deployed) throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        EverStore store = component.tonGateway.get();
        // fetchWallet derives the wallet from the saved credential; its address is the key the
        // server's state uses below.
        TonWallet created = new WalletLoader(component.keyChain.get(), store).fetchWallet(false).blockingGet();
        // The server's deployed set outlives a single test, so the undeployed case removes any
        // entry for this address that an earlier test left.
        if (deployed) LocalServer.start().tonDeployed.add(created.address);
        else LocalServer.start().tonDeployed.removeIf(created.address::equals);
        // Funds the address on the server; against this balance, the refusal test refuses 3 and
        // accepts 1.
        LocalServer.start().tonBalances.put(created.address, 2_500_000_000L);
        // syncs is created before MainActivity is built, and its getAsBoolean is one of the
        // conditions the wait below requires.
        StartupSyncs syncs = new StartupSyncs();
        Robolectric.buildActivity(MainActivity.class).setup();
        // the main screen's two syncs (before and after its config fetch) over
        await(() -> syncs.getAsBoolean() && stored().balance.signum() > 0 && stored().accountType == (deployed ? 1 : 0)
                && !component.walletSyncManager.get().containsWallet(created));
        // The screen opens on the wallet as stored, not on the one fetchWallet returned, so it
        // carries the balance and account type the sync wrote.
        TonWallet wallet = stored();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendActivity.class).putExtra("wallet", (Parcelable) wallet);
        SendActivity activity = Robolectric.buildActivity(SendActivity.class, intent).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_send) instanceof SendAmountFragment);
        return activity;
    }

    static TonWallet stored() {
        // Returns the value of the first emission from the wallets observed through the analytics
        // use case.
        return App.getAppComponent().provideAnalyticsUseCase().observeWallets().blockingFirst().value;
    }

    @Test
    public void refusesTooMuchThenConfirms() throws Exception {
        SendActivity activity = open(true);
        // the sync stored the account that the server holds deployed as active
        assertEquals(1, stored().accountType);
        SendAmountFragment amount = (SendAmountFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_send);
        // Next waits for a positive fee amount.
        await(() -> amount.presenter.feeAmount.signum() > 0);

        String to = "0:" + "2e".repeat(32);
        ((EditText) activity.findViewById(R.id.edit_address)).setText(to);
        ((EditText) activity.findViewById(R.id.edit_value)).setText("3");
        activity.findViewById(R.id.button_send_next).performClick();
        TextView error = activity.findViewById(R.id.text_error_message);
        await(() -> error.getText().length() > 0);
        assertEquals(activity.getString(R.string.activity_amount_money_error), error.getText().toString());

        ((EditText) activity.findViewById(R.id.edit_value)).setText("1");
        activity.findViewById(R.id.button_send_next).performClick();
        Intent[] confirm = new Intent[1];
        await(() -> {
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (started.hasExtra("confirm_data")) confirm[0] = started;
            }
            return confirm[0] != null;
        });
        assertTrue(confirm[0].getComponent().getClassName().endsWith("SendConfirmActivity"));
        ConfirmData data = confirm[0].getParcelableExtra("confirm_data");
        assertEquals(0, BigDecimal.ONE.compareTo(data.amount));
        assertEquals(to, data.addressTo);
        // The fee must be positive as well as equal to the presenter's.
        assertTrue(data.btcFeeAmount.signum() > 0);
        assertEquals(0, amount.presenter.feeAmount.compareTo(data.btcFeeAmount));
        SendActivityTest.assertTheScanButtonOpensTheScanner(activity);
    }

    @Test
    public void activatesAnInactiveAccount() throws Exception {
        SendActivity activity = open(false);
        TonWallet wallet = stored();
        LocalServer server = LocalServer.start();
        ((EditText) activity.findViewById(R.id.edit_address)).setText("0:" + "2e".repeat(32));
        ((EditText) activity.findViewById(R.id.edit_value)).setText("1");
        activity.findViewById(R.id.button_send_next).performClick();
        // For an account that is not active, Next opens the deploy dialog instead of going on to
        // confirm.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("DeployTonDialog") != null);
        // the dialog's buttons take one click a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Pressing activate in the dialog's view sends the deploy to the local server.
        activity.getSupportFragmentManager().findFragmentByTag("DeployTonDialog").requireView().findViewById(R.id.button_activate).performClick();
        // Success is judged on the server side: its deployed set must now hold the address.
        await(() -> server.tonDeployed.contains(wallet.address));
        assertTrue(server.tonDeployed.contains(wallet.address));
    }
}
