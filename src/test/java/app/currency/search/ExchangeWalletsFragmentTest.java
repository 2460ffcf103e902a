/*
 * Prepares a profile, a credential and an ETH wallet, then opens WithdrawAmountActivity. The test
 * waits until its presenter holds a selected currency and wallet, opens the currency search, and
 * types the code of the currency that is not selected. When a single row remains, the test taps it
 * and waits for the presenter's selected currency to change to that code. The presenter's fields
 * are the shared state read at each step. The activity is torn down in a finally block.
 */
package app.currency.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import androidx.recyclerview.widget.RecyclerView;

import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.wallet.model2.WalletCredential;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.trade.withdraw.amount.WithdrawAmountActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The sell screen's currency search: it lists the sell service's currencies, typing filters them, and a tapped one
 *  becomes the sell screen's currency. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeWalletsFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /**
     * Checks the condition first, then sleeps 50 ms and idles the main looper, up to 400 rounds
     * (about 20 seconds) before the final assert decides.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void searchFiltersAndATappedCurrencyIsChosen() throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        component.createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();
        // setup() drives the activity through create, start and resume, so its presenter starts
        // loading at once.
        ActivityController<WithdrawAmountActivity> screen = Robolectric.buildActivity(WithdrawAmountActivity.class).setup();
        // The try/finally pauses, stops and destroys the activity even when an assertion inside
        // fails.
        try {
            chooseAnotherCurrency(screen.get());
        } finally {
            screen.pause().stop().destroy();
        }
    }

    private static void chooseAnotherCurrency(WithdrawAmountActivity sell) throws Exception {
        // The presenter fills both fields asynchronously, and the next line reads the currency's
        // short name.
        await(() -> sell.presenter.selectedCurrency != null && sell.presenter.selectedWallet != null);
        String before = sell.presenter.selectedCurrency.shortName;

        // the currency title opens the search on the sell service's currencies (the local server's USD and EUR)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        sell.findViewById(R.id.activitySimplexWithdrawYouGetChoiceTitle).performClick();
        // Waits both for the fragment to appear and for its adapter to hold the two currencies, so
        // that the filter below starts from a full list.
        await(() -> sell.getSupportFragmentManager().findFragmentByTag("WithdrawCurrenciesFragment") != null
                && ((ExchangeWalletsFragment) sell.getSupportFragmentManager().findFragmentByTag("WithdrawCurrenciesFragment")).adapter.getItemCount() == 2);
        ExchangeWalletsFragment search = (ExchangeWalletsFragment) sell.getSupportFragmentManager().findFragmentByTag("WithdrawCurrenciesFragment");

        // Picks whichever code is not selected. With "usd" selected, for example, the comparison
        // ignores case and picks "EUR", so the final wait can only pass if the selection really
        // changes.
        String other = "USD".equalsIgnoreCase(before) ? "EUR" : "USD";
        ((EditText) search.findCachedView(R.id.edit_search_wallets)).setText(other.toLowerCase());
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper is idled, the typed lowercase code must leave exactly one matching row.
        assertEquals(1, search.adapter.getItemCount());

        RecyclerView list = (RecyclerView) search.findCachedView(R.id.list_wallets);
        // Without a measure and layout pass the list has no child views, and getChildAt(0) would
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // the row names its currency
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.text_group_name)).getText().toString().endsWith(other));
        list.getChildAt(0).performClick();
        // the choice is handed on after a short timer
        await(() -> other.equalsIgnoreCase(sell.presenter.selectedCurrency.shortName));
    }
}
