/*
 * Robolectric tests that sign in with a fixed mnemonic, open the main screen and drive the
 * add-wallets screen through its coin switches. Both tests call signIn first, then reach the
 * add-wallets fragment, one through the wallet list's edit-mode button and one by calling the
 * activity's handler directly. Asynchronous results are polled with await, which advances the main
 * looper in 100 ms steps. rowTitled forces a layout so the list's rows exist as children before
 * they are searched by title, and wallets counts cards without promo items.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppExtensionsKt;
import app.bitflag.MnemonicWordlist;
import app.bnb.send.BnbWalletCreator;
import app.bnb.wallet.repository.ExchangeApi;
import app.di.AppComponent;
import app.wallet.list.WalletsFragment;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.InactiveWallet;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.main.inactiveWallet.InactiveWalletActivity;
import com.dordeza.android.presentation.views.IosLikeSwitch;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet list's manage button opens the add-wallets screen; switching a coin off there removes its wallet from the list, switching one on adds it. */
@RunWith(RobolectricTestRunner.class)
public class AddWalletsFragmentTest {

    /**
     * Runs once for the class, before any test signs in.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void switchingCoinsOffAndOnChangesTheCards() throws Exception {
        AppComponent component = signIn();
        ExchangeApi store = component.bnbGateway.get();
        // The BNB wallet is created and blocked on before the screen opens, so the list starts
        // with exactly one card, which the first wait below checks.
        new BnbWalletCreator(store, component.keyChain.get(), component.sendConfigUseCase.get()).createWallet(false).blockingGet();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work that setup posted, so the main wallet fragment and its pager exist
        // before they are looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // Page 0 of the pager is taken as the wallets list; its presenter's items are polled
        // rather than the views.
        WalletsFragment wallets = (WalletsFragment) com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment.getPagerAdapter(
                (com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment) activity.getSupportFragmentManager().findFragmentByTag("MainWalletFragment")).getFragment(0);
        await(() -> wallets(wallets.presenter.items) == 1);
        activity.findViewById(R.id.text_edit_mode).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("AddWalletsFragment") != null);
        AddWalletsFragment screen = (AddWalletsFragment) activity.getSupportFragmentManager().findFragmentByTag("AddWalletsFragment");
        RecyclerView list = screen.requireView().findViewById(R.id.list_add_wallets);
        // A one-element array lets the lambda given to await store the row it finds, since a
        // lambda can only capture effectively final locals.
        View[] row = new View[1];
        await(() -> (row[0] = rowTitled(list, "Binance Coin BNB")) != null);
        IosLikeSwitch toggle = row[0].findViewById(R.id.switch_wallet_empty_group);
        // The BNB switch starts on because that wallet was created above.
        assertTrue(toggle.isChecked());

        // Switching off counts only once the gateway's network status value is null and no card is
        // left, so the wallet is gone from the store as well as from the list.
        toggle.performClick();
        await(() -> store.getNetworkStatus().blockingFirst().value == null && wallets(wallets.presenter.items) == 0);

        // and a coin switched on gets its wallet and card
        await(() -> (row[0] = rowTitled(list, "Dogecoin DOGE")) != null);
        row[0].<IosLikeSwitch>findViewById(R.id.switch_wallet_empty_group).performClick();
        // Switching DOGE on must add one card and also give the Doge gateway a transactions value
        // for the P2PKH address type.
        await(() -> wallets(wallets.presenter.items) == 1 && component.dogeGateway.get().observeAccountTransactions(app.wallet.model3.DogeWallet.AddressType.P2PKH).blockingFirst().value != null);
    }

    /**
     * The profile is added with a fixed email and PIN, then the credential is saved with the seed
     * of the mnemonic and an empty passphrase; andThen saves it only after the profile completes,
     * and blockingAwait throws if either step errors.
     */
    private static AppComponent signIn() {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        return component;
    }

    /** EOS switched on there is added without an account: the main screen opens its account sheet (create or import). */
    @Test
    public void switchingEosOnOpensItsAccountSheet() throws Exception {
        // Only the side effect is needed here; the returned component is not used.
        signIn();
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The handler is called directly instead of through the edit-mode button.
        activity.onAddWalletsClicked();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("AddWalletsFragment") != null);
        RecyclerView list = ((AddWalletsFragment) activity.getSupportFragmentManager().findFragmentByTag("AddWalletsFragment")).requireView().findViewById(R.id.list_add_wallets);
        View[] row = new View[1];
        await(() -> (row[0] = rowTitled(list, "EOS EOS")) != null);
        row[0].<IosLikeSwitch>findViewById(R.id.switch_wallet_empty_group).performClick();
        // Starts with no component, so the name check fails until an intent is taken. On each poll
        // a pending started intent is moved into sheet[0]; the assignment's null test is then
        // false, so the poll fails, and the next poll checks its class name. Intents for other
        // screens, such as the lock screen, are taken and replaced on later polls.
        android.content.Intent[] sheet = {new android.content.Intent()};
        // (the lock screen opens first)
        await(() -> InactiveWalletActivity.class.getName().equals(sheet[0].getComponent() == null ? null : sheet[0].getComponent().getClassName())
                || shadowOf(activity).peekNextStartedActivity() != null && (sheet[0] = shadowOf(activity).getNextStartedActivity()) == null);
        // The intent's inactive_wallet extra must carry the EOS wallet.
        assertEquals("EOS", ((InactiveWallet) AppExtensionsKt.getWalletFromIntent(sheet[0], "inactive_wallet")).shortName);
        main.pause().stop().destroy();
    }

    /** The list's wallet cards (promo cards aside). */
    private static int wallets(java.util.List<? extends app.wallet.group.ListItem> items) {
        // Every item that is not a Promo counts; for example [Promo, card, card] gives 2.
        int count = 0;
        for (app.wallet.group.ListItem item : items) {
            if (!(item instanceof app.wallet.group.ListItem.Promo)) count++;
        }
        return count;
    }

    /** The add-wallets row with that title, once laid out. */
    private static View rowTitled(RecyclerView list, String title) {
        // An exact 1080 x 4000 measure and a layout make the RecyclerView attach rows for the
        // positions that fit, so only those rows are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int c = 0; c < list.getChildCount(); c++) {
            TextView text = list.getChildAt(c).findViewById(R.id.text_empty_group_title);
            // contentEquals compares against whatever CharSequence the TextView holds, including
            // spanned text.
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(c);
        }
        return null;
    }

    /**
     * Up to 200 polls, each advancing the looper clock 100 ms and sleeping 50 ms of real time so
     * background threads progress. The condition is checked once more at the end, so a timeout
     * fails the test. Conditions that assign, like the row lookups, run again on every poll.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
