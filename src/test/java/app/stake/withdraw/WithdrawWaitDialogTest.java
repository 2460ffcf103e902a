/*
 * Builds a TON wallet from a fixed phrase through the app's profile, credential and TON stores. It
 * then opens the stake detail screen for that wallet's stake, using the intent that
 * MainActivity.showStakeView starts. Pressing withdraw must put up the wait dialog under the
 * WithdrawPleaseWaitAlert tag, with the wait text as title and the cancel button gone. The
 * dialog's confirm button must then remove it. The local server is started once for the class,
 * before the app component is used.
 */
package app.stake.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.ton.briverix.repository.EverStore;
import app.ton.transfer.WalletLoader;
import app.ton.transfer.WalletsObserver;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.TonWallet;
import app.wallet.stake.Stake;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.stake.StakeDetailActivity;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A stake whose pool terms aren't stored yet: withdrawing it only shows the wait notice, with one close button. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawWaitDialogTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void withdrawingAStakeWithoutTermsAsksToWait() throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        // The profile is added first, and andThen chains the credential save after it completes.
        // blockingAwait makes both finish before the wallet is loaded.
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        EverStore store = component.tonGateway.get();
        // fetchWallet stores the wallet derived from the saved credential, and the observer then
        // reads the first emission from the same store.
        new WalletLoader(component.keyChain.get(), store).fetchWallet(false).blockingGet();
        TonWallet wallet = new WalletsObserver(store).observeWallets().blockingFirst().value;
        // The stake belongs to the loaded wallet's address, so the detail screen opens it for that
        // wallet.
        Stake stake = new Stake("TON", "TON", "stake-1", "Pool", 0, BigDecimal.TEN, BigDecimal.TEN, BigDecimal.ZERO,
                "USD", BigDecimal.ONE, wallet.address, false, null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showStakeView(stake, wallet);
        // Robolectric records started activities without launching them, so the recorded intent is
        // used to build the detail screen directly.
        Intent intent = shadowOf(main).getNextStartedActivity();
        StakeDetailActivity screen = Robolectric.buildActivity(StakeDetailActivity.class, intent).setup().get();
        // the buttons take one click a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(R.id.btWithdraw).performClick();
        // Idling runs the click's posted work, including showing the dialog fragment, before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();

        WithdrawWaitDialog dialog = (WithdrawWaitDialog) screen.getSupportFragmentManager().findFragmentByTag("WithdrawPleaseWaitAlert");
        assertEquals(screen.getString(R.string.withdraw_ton_stake_dialog_wait_text),
                ((TextView) dialog.requireView().findViewById(R.id.text_title)).getText().toString());
        // GONE rather than INVISIBLE, so the dialog lays out with the confirm button alone.
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.button_cancel).getVisibility());
        dialog.requireView().findViewById(R.id.button_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After confirm and another idle, the dialog fragment is no longer held by the fragment
        // manager.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("WithdrawPleaseWaitAlert"));
    }
}
