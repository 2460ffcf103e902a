package app.wallet.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bnb.wallet.repository.ExchangeApi;
import app.bnb.send.BnbWalletCreator;
import app.di.AppComponent;
import app.filter.AddWalletsFragment;
import app.wallet.group.Grouping;
import app.wallet.group.ListItem;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BnbWallet;
import app.bitflag.MnemonicWordlist;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.lock.LockActivity;
import com.dordeza.android.presentation.screens.login.LoginActivity;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.wallet.WalletDetailsActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The main screen's wallet list: each stored wallet with its balance and fiat value, synced from the local server as the screen opens; a wallet hidden in edit mode leaves the list;
 *  an opened group goes back to the flat list, its wallets sliding out; an account's label comes back at a new start. */
@RunWith(RobolectricTestRunner.class)
public class WalletsFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void listShowsBalanceAndFiatAndHidingAWalletRemovesIt() throws Exception {
        LocalServer server = LocalServer.start();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        ExchangeApi store = component.bnbGateway.get();
        BnbWallet created = new BnbWalletCreator(store, component.keyChain.get(), component.sendConfigUseCase.get()).createWallet(false).blockingGet();
        server.bnbBalances.put(created.address, 150_000_000L);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WalletsFragment fragment = (WalletsFragment) com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment.getPagerAdapter(
                (com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment) activity.getSupportFragmentManager().findFragmentByTag("MainWalletFragment")).getFragment(0);
        RecyclerView list = fragment.requireView().findViewById(R.id.list_wallets);
        // the main screen syncs its wallets as it opens: the card shows the balance the server holds
        View card = waitForCard(list, "BNB");
        for (int i = 0; i < 100 && card != null && !"1.5".contentEquals(((TextView) card.findViewById(R.id.text_group_balance)).getText()); i++) {
            card = waitForCard(list, "BNB");
        }
        assertNotNull(card);
        assertEquals("1.5", ((TextView) card.findViewById(R.id.text_group_balance)).getText().toString());
        // the server's rate: 310 USD a BNB
        assertEquals("≈ 465.00 USD", ((TextView) card.findViewById(R.id.text_group_balance_fiat)).getText().toString());

        // edit mode (as a long press starts it), then the hide button's call for the BNB card: the presenter's
        // list and the store lose the wallet (the card's redraw is not waited for: in the whole suite the list's
        // differ lagged behind)
        fragment.onRefresh();
        assertEquals(true, fragment.presenter.items.get(0).getEditMode());
        fragment.onWalletRemoveClick(fragment.presenter.items.get(0).getId());
        for (int i = 0; i < 400 && store.getNetworkStatus().blockingFirst().value != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNull(store.getNetworkStatus().blockingFirst().value);
        for (int i = 0; i < 400 && !fragment.presenter.items.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(0, fragment.presenter.items.size());
    }

    /** From the launcher: a second ETH account made in add-wallets groups the two; the opened group's back button, then the system back,
     *  return to the flat list; the account renamed on its wallet screen keeps its label after a new start (the start takes up the posted
     *  configuration). */
    @Test
    public void openedGroupGoesBackAndRenamedAccountKeepsItsLabelAfterANewStart() throws Exception {
        LocalServer server = LocalServer.start();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launcher(true)).setup();
        WalletsFragment fragment = walletList(main.get());
        await(() -> !fragment.presenter.items.isEmpty());
        main.get().findViewById(R.id.text_edit_mode).performClick();
        await(() -> main.get().getSupportFragmentManager().findFragmentByTag("AddWalletsFragment") != null);
        AddWalletsFragment add = (AddWalletsFragment) main.get().getSupportFragmentManager().findFragmentByTag("AddWalletsFragment");
        RecyclerView rows = add.requireView().findViewById(R.id.list_add_wallets);
        await(() -> tapUnderEth(rows, "Create an ETH account"));
        await(() -> tapUnderEth(rows, "Account") && ((CompoundButton) find(rows, "Account")).isChecked());
        await(() -> group(fragment) != null);
        main.get().onBackPressed();

        // the group's back button slides in as the group opens, and takes the list back; so does the system back
        RecyclerView list = fragment.requireView().findViewById(R.id.list_wallets);
        View back = fragment.requireView().findViewById(R.id.button_group_back);
        await(() -> openEth(fragment, list) && back.getTranslationX() == 0);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        await(() -> flat(fragment, list));
        // the group's wallets slide out toward the tapped card, and their remove animations end
        await(() -> list.getItemAnimator() instanceof SlideOutAnimator && !list.getItemAnimator().isRunning());
        await(() -> openEth(fragment, list));
        main.get().onBackPressed();
        await(() -> flat(fragment, list) && !main.get().isFinishing());

        // the second account renamed on its wallet screen
        await(() -> openEth(fragment, list) && find(list, " -  Account") != null);
        shadowOf(main.get()).clearNextStartedActivities();
        await(() -> tap(list, " -  Account") && shadowOf(main.get()).peekNextStartedActivity() != null);
        ActivityController<WalletDetailsActivity> details = Robolectric.buildActivity(WalletDetailsActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        await(() -> details.get().findViewById(R.id.text_alias).performClick());
        ((TextView) details.get().findViewById(R.id.edit_alias)).setText("Savings");
        details.get().findViewById(R.id.text_done).performClick();
        await(() -> String.valueOf(server.walletConfigs).contains("Savings"));
        details.pause().stop().destroy();
        main.pause().stop().destroy();

        // a new start: the host creates the program again over the same app data, and its launcher opens the main screen
        RuntimeEnvironment.getApplication().onCreate();
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, launcher(false)).setup();
        WalletsFragment restarted = walletList(again.get());
        await(() -> !App.getAppComponent().walletsCacheProvider.get().observeFlag().blockingFirst() && group(restarted) != null);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        assertEquals("[Main account, Savings]", labels(restarted));
    }

    private static Intent launcher(boolean create) throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup();
        if (create) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            login.get().findViewById(R.id.button_create_wallet).performClick();
            Intent pin = shadowOf(login.get()).getNextStartedActivityForResult().intent;
            LockActivity lock = Robolectric.buildActivity(LockActivity.class, pin).setup().get();
            for (int round = 0; round < 2; round++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                for (char digit : "2580".toCharArray()) {
                    lock.findViewById(lock.getResources().getIdentifier("button_key_" + digit, "id", lock.getPackageName())).performClick();
                }
            }
            await(lock::isFinishing);
            shadowOf(login.get()).receiveResult(pin, shadowOf(lock).getResultCode(), null);
        }
        await(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        return shadowOf(login.get()).getNextStartedActivity();
    }

    private static WalletsFragment walletList(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (WalletsFragment) com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment.getPagerAdapter(
                (com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment) activity.getSupportFragmentManager().findFragmentByTag("MainWalletFragment")).getFragment(0);
    }

    /** The list's ETH group (there once there are two accounts). */
    private static ListItem.WalletGroup group(WalletsFragment fragment) {
        for (ListItem item : fragment.presenter.items) {
            if (item instanceof ListItem.WalletGroup && "ETH".equals(((ListItem.WalletGroup) item).getShortName())) return (ListItem.WalletGroup) item;
        }
        return null;
    }

    /** Opens the ETH group from its card on the flat list. */
    private static boolean openEth(WalletsFragment fragment, RecyclerView list) {
        return fragment.presenter.listMode instanceof Grouping.Subgroup || find(list, " -  Main account") == null && tap(list, "ETH") && false;
    }

    /** The flat list is shown: the ETH group's card, not its accounts. */
    private static boolean flat(WalletsFragment fragment, RecyclerView list) {
        return fragment.presenter.listMode instanceof Grouping.Flat && find(list, " -  Main account") == null && find(list, "ETH") != null;
    }

    private static String labels(WalletsFragment fragment) {
        java.util.List<String> labels = new java.util.ArrayList<>();
        for (ListItem.Wallet wallet : group(fragment).getGroupItems()) labels.add(wallet.getPostfix());
        return labels.toString();
    }

    /** Taps the row with that text under add-wallets' ETH row, which is opened first (a reload of the list closes it again). */
    private static boolean tapUnderEth(RecyclerView rows, String text) throws InterruptedException {
        for (int i = 0; i < 8 && find(rows, "Create an ETH account") == null; i++) {
            if (i % 4 == 0) tap(rows, "Ethereum ETH");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        return tap(rows, text);
    }

    /** Taps what shows that text in the list (the row, or its check box), once laid out. */
    private static boolean tap(RecyclerView list, String text) {
        View view = find(list, text);
        while (view != null && view != list && !view.hasOnClickListeners() && !(view instanceof CompoundButton)) view = (View) view.getParent();
        return view != null && view != list && (view instanceof CompoundButton && ((CompoundButton) view).isChecked() || view.performClick());
    }

    private static View find(View view, String text) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 4000);
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int c = 0; view instanceof ViewGroup && c < ((ViewGroup) view).getChildCount(); c++) {
            View found = find(((ViewGroup) view).getChildAt(c), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue(done.call());
    }

    /** The list's card of that coin, once the list's debounce and the stores' threads have passed. */
    private static View waitForCard(RecyclerView list, String shortName) throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView name = list.getChildAt(c).findViewById(R.id.text_group_short_name);
                if (name != null && shortName.contentEquals(name.getText())) return list.getChildAt(c);
            }
            if (i > 10 && list.getAdapter().getItemCount() > 0) return null;
            Thread.sleep(50);
        }
        return null;
    }
}
