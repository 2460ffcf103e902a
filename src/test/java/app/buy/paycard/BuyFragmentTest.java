package app.buy.paycard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bitflag.MnemonicWordlist;
import app.browser.BrowserFragment;
import app.di.AppComponent;
import app.wallet.model2.WalletCredential;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.main.trade.buy.success.BuySuccessActivity;
import com.dordeza.android.presentation.screens.main.trade.buy.transaction.BuyTransactionActivity;
import com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment;

import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Arrays;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The buy form, the trade screen's second page, as the main screen opens it (showBuyView): the card-payment
 * service's currency and the user's ETH wallet, another currency and a new BTC wallet chosen from the host's lists;
 * then its quote for
 * an amount, the purchase ordered at the service, its payment page and, paid, the purchase's success screen; then
 * the order kept as the app's buy with its status, listed in the wallet tab's activity page, whose row opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyFragmentTest {
    private static LocalServer server;
    private MainActivity activity;
    private BuyFragment fragment;

    /** Later test classes run on the real schedulers. */
    @org.junit.AfterClass
    public static void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        server = LocalServer.start();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @Before
    public void openTheBuyPage() throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                        MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        component.createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        activity.showBuyView(null);
        waitFor(() -> buyPage() != null && buyPage().getView() != null);
        fragment = buyPage();
    }

    @Test
    public void tradeTabShowsTheBuyForm() throws Exception {
        TextView currency = fragment.requireView().findViewById(R.id.text_currency_name);
        TextView wallet = fragment.requireView().findViewById(R.id.text_wallet_name);
        waitFor(() -> "USD".contentEquals(currency.getText()) && "ETH".contentEquals(wallet.getText()));

        // the currency name opens the host's list of the service's currencies; the chosen one is the form's
        currency.performClick();
        waitFor(() -> currencyList() != null && currencyList().getView() != null);
        RecyclerView list = currencyList().requireView().findViewById(R.id.list_wallets);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> "EUR".contentEquals(currency.getText()) && currencyList() == null);

        // the wallet name opens the host's wallet list of the buyable coins, searched for BTC, which has no wallet yet
        wallet.performClick();
        waitFor(() -> walletList() != null && walletList().getView() != null);
        RecyclerView wallets = walletList().requireView().findViewById(R.id.list_wallets);
        ((EditText) walletList().requireView().findViewById(R.id.edit_search_wallets)).setText("btc");
        waitFor(() -> wallets.getAdapter().getItemCount() == 1 && wallets.findViewHolderForAdapterPosition(0) != null);
        wallets.findViewHolderForAdapterPosition(0).itemView.performClick();
        // BTC is a group of its two address types: the account sheet, whose legacy account is made and bought into
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView accounts = sheet.findViewById(R.id.list_accounts);
        accounts.measure(0, 0);
        accounts.layout(0, 0, 1000, 2000);
        waitFor(() -> accounts.getAdapter().getItemCount() == 2 && accounts.findViewHolderForAdapterPosition(0) != null);
        accounts.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> "BTC".contentEquals(wallet.getText()) && walletList() == null);

        // the trade screen's switch stands on the buy page shown, and its first tap opens the exchange page
        android.view.View trade = activity.getSupportFragmentManager().findFragmentByTag("MainTradeFragment").requireView();
        com.dordeza.android.presentation.views.TradeSwitch tradeSwitch = trade.findViewById(R.id.switch_trade);
        assertTrue(tradeSwitch.isChecked());
        tradeSwitch.performClick();
        waitFor(() -> ((androidx.viewpager.widget.ViewPager) trade.findViewById(R.id.pager_trade)).getCurrentItem() == 0);
    }

    private Fragment walletList() {
        return activity.getSupportFragmentManager().findFragmentByTag("WalletsPicker");
    }

    @Test
    public void quoteShowsAndThePurchaseIsOrderedAndPaid() throws Exception {
        TextView currency = fragment.requireView().findViewById(R.id.text_currency_name);
        waitFor(() -> "USD".contentEquals(currency.getText()));
        EditText fiat = fragment.requireView().findViewById(R.id.edit_currency_value);
        EditText coin = fragment.requireView().findViewById(R.id.edit_coin_value);
        fiat.setText("100");
        // the service's quote: 100 USD less its fee, at its ETH price
        BigDecimal base = new BigDecimal("100").divide(BigDecimal.valueOf(1 + server.buyFee), 2, java.math.RoundingMode.DOWN);
        BigDecimal expected = base.divide(server.exchangePrice("eth"), 8, java.math.RoundingMode.DOWN);
        waitFor(() -> coin.getText().length() > 0 && new BigDecimal(coin.getText().toString()).compareTo(expected) == 0);

        // the trade screen's next opens the purchase dialog, whose proceed places the order for the ETH wallet's address
        int orders = server.buyOrders.size();
        fragment.hideProgress();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirmPurchaseProceed).performClick();
        waitFor(() -> server.buyOrders.size() == orders + 1);
        JsonObject order = server.buyOrders.get(orders);
        assertEquals("ETH", order.get("digital_currency").getAsString().toUpperCase());
        assertEquals(0, order.get("fiat_amount").getAsBigDecimal().compareTo(new BigDecimal("100")));
        assertEquals(0, order.get("digital_amount").getAsBigDecimal().compareTo(expected));
        assertTrue(order.get("destination_address").getAsString().startsWith("0x"));

        // the order's payment page opens; the provider's return to the app's site opens the purchase's success screen
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("BrowserFragment") != null);
        BrowserFragment browser = (BrowserFragment) activity.getSupportFragmentManager().findFragmentByTag("BrowserFragment");
        assertEquals("https://api.payments.example/pay/checkout/" + order.get("id").getAsString(), browser.requireArguments().getString("start_url"));
        assertTrue(browser.getUrlInterceptor().shouldInterceptUrl(activity.getString(R.string.site_url)));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BuySuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the page closed, the form asks for the buys' sync: the order is kept as the app's buy, with the service's status
        String id = order.get("id").getAsString();
        waitFor(() -> storedBuy(id) != null);
        assertEquals("submitted", storedBuy(id).getStatus());
        assertEquals(0, storedBuy(id).getFiatAmount().compareTo(new BigDecimal("100")));

        // the wallet tab's activity page lists the buy; its row opens the buy's screen with its status
        ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.bottom_tabs_main))
                .setSelectedItemId(R.id.navigation_wallet);
        MainWalletFragment home = (MainWalletFragment) activity.getSupportFragmentManager().findFragmentByTag("MainWalletFragment");
        ((androidx.viewpager.widget.ViewPager) home.requireView().findViewById(R.id.pager_wallets)).setCurrentItem(1);
        RecyclerView list = MainWalletFragment.getPagerAdapter(home).getFragment(1).requireView().findViewById(R.id.list_activity);
        android.view.View[] row = new android.view.View[1];
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            row[0] = list.findViewById(R.id.text_purchase_amount);
            return row[0] != null;
        });
        ((android.view.View) row[0].getParent()).performClick();
        android.content.Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyTransactionActivity.class.getName(), opened.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<BuyTransactionActivity> screen =
                Robolectric.buildActivity(BuyTransactionActivity.class, opened).setup();
        waitFor(() -> "Submitted".contentEquals(((TextView) screen.get().findViewById(R.id.activitySimplexTransactionStatus)).getText()));
        screen.pause().stop().destroy();
    }

    private static app.buy.transactions.BuyTransaction storedBuy(String id) {
        for (app.buy.transactions.BuyTransaction buy : App.getAppComponent().lumiDatabase.get().proposalDao().getAll().blockingFirst()) {
            if (buy.getId().equals(id)) return buy;
        }
        return null;
    }

    @Test
    public void anAmountUnderTheMinimumIsNeitherQuotedNorOrdered() throws Exception {
        TextView currency = fragment.requireView().findViewById(R.id.text_currency_name);
        waitFor(() -> "USD".contentEquals(currency.getText()));
        int quotes = server.buyQuotes.size(), orders = server.buyOrders.size();
        ((EditText) fragment.requireView().findViewById(R.id.edit_currency_value)).setText("10");
        fragment.hideProgress();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirmPurchaseProceed).performClick();
        // the trade screen tells the minimum, and the service is asked for neither a quote nor an order
        TextView message = activity.getSupportFragmentManager().findFragmentByTag("MainTradeFragment").requireView().findViewById(R.id.text_message);
        String minimum = activity.getString(R.string.activity_simplex_exchange_min_value,
                app.analytics.AppExtensionsKt.formatDecimal(fragment.presenter.selectedCurrency.minAmount, 2), "USD");
        waitFor(() -> minimum.contentEquals(message.getText()));
        assertEquals(quotes, server.buyQuotes.size());
        assertEquals(orders, server.buyOrders.size());
    }

    private Fragment currencyList() {
        return activity.getSupportFragmentManager().findFragmentByTag("BuyCurrencies");
    }

    private BuyFragment buyPage() {
        Fragment trade = activity.getSupportFragmentManager().findFragmentByTag("MainTradeFragment");
        if (trade == null || !trade.isAdded()) return null;
        for (Fragment page : trade.getChildFragmentManager().getFragments()) {
            if (page instanceof BuyFragment) return (BuyFragment) page;
        }
        return null;
    }

    /** A device language without a country has no currency of its own: the form falls back to the dollar. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "en")
    public void aLocaleWithoutCountryTakesTheDollar() throws Exception {
        TextView currency = fragment.requireView().findViewById(R.id.text_currency_name);
        waitFor(() -> "USD".contentEquals(currency.getText()));
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // the form's labels change at the end of their fade, so the main looper's clock moves on too
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
