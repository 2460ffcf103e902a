/*
 * Drives the main screen end to end against a LocalServer started once for the class, whose
 * balances, orders, pushed transactions, transfers and broadcast error the tests both seed and
 * read. Each test restores a profile from a fixed phrase, creates wallets, opens the trade tab
 * with showExchangeView and polls the UI with waitFor, which moves the main looper's clock in
 * steps until a condition holds. The ETH tests share three helpers: ethExchangePage reaches a
 * filled exchange form, started pulls the next launched screen of a class, and closed runs the
 * failed screen and reads its result. Server state carries over between tests. Each test therefore
 * counts orders and transactions before acting and reads only entries past those counts. Each test
 * also removes what it added in finally blocks, and restoreEthBalance puts the ETH balance back
 * after every test.
 */
package app.exchange.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.bitflag.MnemonicWordlist;
import app.bnb.send.BnbWalletCreator;
import app.bnb.send.WalletSyncService;
import app.bnb.wallet.repository.ExchangeApi;
import app.di.AppComponent;
import app.exchange.ExchangeAmountFragment;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.EthWallet;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.main.trade.exchange.transaction.ExchangeTransactionActivity;
import com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment;
import com.dordeza.android.presentation.screens.send.failed.SendFailedScreen;

import java.util.Arrays;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The trade tab, opened from the main screen for a BNB wallet: on the tab's button its exchange page makes the order,
 * the wallet pays it in (to the service's account, with the order's memo) and the exchange's screen opens on it;
 * then the wallet tab's activity page lists the exchange, and its row opens the exchange's details. An ETH wallet pays
 * its order in on the ETH node, and once the service has finished it the pulled list's row opens it finished; a pay-in
 * that the node refuses opens the failed screen, whose try-again keeps the form and whose cancel leaves the trade tab.
 * From ETH, the "To" list offers DOGE, which has no wallet: picked, its wallet is made and the order pays out to it.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeFragmentTest {
    /**
     * Shared by every test in the class and never stopped here, so its collections carry over from
     * one test to the next.
     */
    private static LocalServer server;

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        server = LocalServer.start();
    }

    @Test
    public void exchangePageMakesAndPaysTheOrder() throws Exception {
        // Split on spaces into the word list that MnemonicWordlist.toSeed turns into a seed, with
        // an empty passphrase.
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        // andThen makes the credential save start only after the profile is added, and
        // blockingAwait holds the test until both Completables finish.
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                        MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        ExchangeApi store = component.bnbGateway.get();
        // The returned wallet's address is the key used for the server balance and for the
        // transfer built later.
        BnbWallet created = new BnbWalletCreator(store, component.keyChain.get(), component.sendConfigUseCase.get()).createWallet(false).blockingGet();
        // Seeded before the sync below, so that sync reads a funded balance for the wallet that
        // pays the order.
        server.bnbBalances.put(created.address, 150_000_000L);
        new WalletSyncService(store, component.priceGatewayProvider.get(), component.keyChain.get()).syncWallet(created).blockingGet();
        // An ETH wallet is made too, so the order can go from BNB to ETH; the activity-row search
        // below looks for ETH in text_wallet_to.
        component.createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();
        Coin bnb = null;
        // Keeps the last BnbWallet in the first emission of the wallet list.
        for (Coin coin : component.walletsUseCase.get().getWallets(true, false).blockingFirst()) {
            if (coin instanceof BnbWallet) bnb = coin;
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showExchangeView(bnb);
        // The trade fragment is added asynchronously, so the test polls for its tag.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MainTradeFragment") != null);
        Fragment trade = activity.getSupportFragmentManager().findFragmentByTag("MainTradeFragment");
        ExchangeAmountFragment[] page = new ExchangeAmountFragment[1];
        // The page is a child of the trade fragment and is written into a one-element array,
        // because lambdas capture only effectively final locals. The wait ends once the page shows
        // BNB as its source currency.
        waitFor(() -> {
            for (Fragment child : trade.getChildFragmentManager().getFragments()) {
                if (child instanceof ExchangeAmountFragment && child.getView() != null) page[0] = (ExchangeAmountFragment) child;
            }
            return page[0] != null && "BNB".contentEquals(((TextView) page[0].requireView().findViewById(R.id.text_currency_from)).getText());
        });
        ((EditText) page[0].requireView().findViewById(R.id.edit_value_from)).setText("1");
        EditText amountTo = page[0].requireView().findViewById(R.id.edit_value_to);
        waitFor(() -> amountTo.getText().length() > 0);
        // Orders from earlier tests stay on the server, so this order is read at index orders, the
        // size before the click.
        int orders = server.exchangeOrders.size();
        trade.requireView().findViewById(R.id.button_trade_next).performClick();
        waitFor(() -> server.exchangeOrders.size() == orders + 1);
        // The order is recorded first and gets payinHash only after the pay-in is sent, so the two
        // are awaited one after the other.
        waitFor(() -> server.exchangeOrders.get(orders).has("payinHash"));
        String payIn = server.exchangeOrders.get(orders).get("payinHash").getAsString();
        // Matches the pushed BNB transaction whose sha256 equals the pay-in hash, ignoring hex
        // case; get() throws if none was pushed.
        String raw = server.pushedTransactions.get("BNB").stream().filter(tx -> tx.get("sha256").getAsString().equalsIgnoreCase(payIn))
                .findFirst().get().get("raw").getAsString();
        // The order id's bytes, hex-encoded, must appear in the raw transaction; for example, an
        // id "ab" would appear as "6162".
        assertTrue(raw.contains(org.bouncycastle.util.encoders.Hex.toHexString(server.exchangeOrders.get(orders).get("id").getAsString().getBytes())));
        // the screens started meanwhile (the app's lock, as the looper's clock moves on) until the exchange's own
        android.content.Intent[] opened = new android.content.Intent[1];
        // Intents carry a component class name, so the screen is compared by name rather than by
        // Class.
        String screen = com.dordeza.android.presentation.screens.main.trade.exchange.transaction.ExchangeTransactionActivity.class.getName();
        waitFor(() -> {
            // Drains the started-activity queue, skipping other screens, and stops at the first
            // exchange screen; the next poll resumes draining, since later starts may still
            // arrive.
            for (android.content.Intent next; opened[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (screen.equals(next.getComponent().getClassName())) opened[0] = next;
            }
            return opened[0] != null;
        });
        // The exchange screen is opened with the SUCCESS stage under the "type" extra.
        assertEquals(app.exchange.model.ExchangeStage.SUCCESS, opened[0].getSerializableExtra("type"));

        // the chain's record of the pay-in, found by the wallet's next sync: the exchange is listed in the wallet tab's
        // activity page, and its row opens the exchange's details
        com.google.gson.JsonObject transfer = new com.google.gson.JsonObject();
        // Mirrors the pay-in: same hash and sender, the order's pay-in address as receiver, value
        // 1, and the order id as memo.
        transfer.addProperty("txHash", payIn);
        transfer.addProperty("fromAddr", created.address);
        transfer.addProperty("toAddr", server.exchangeOrders.get(orders).get("payinAddress").getAsString());
        transfer.addProperty("value", "1");
        transfer.addProperty("txAsset", "BNB");
        transfer.addProperty("txType", "TRANSFER");
        transfer.addProperty("txFee", "0.000375");
        transfer.addProperty("memo", server.exchangeOrders.get(orders).get("id").getAsString());
        // Unix seconds, set one minute before now.
        transfer.addProperty("time", System.currentTimeMillis() / 1000 - 60);
        server.bnbTransfers.add(transfer);
        View[] row = new View[1];
        // The finally block removes the transfer even when the wait fails, so later syncs in other
        // tests never see it.
        try {
            new WalletSyncService(store, component.priceGatewayProvider.get(), component.keyChain.get()).syncWallet(created).blockingGet();
            ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.bottom_tabs_main))
                    .setSelectedItemId(R.id.navigation_wallet);
            MainWalletFragment home = (MainWalletFragment) activity.getSupportFragmentManager().findFragmentByTag("MainWalletFragment");
            ((ViewPager) home.requireView().findViewById(R.id.pager_wallets)).setCurrentItem(1);
            // Page 1 of the wallet pager holds the activity list, and
            // getPagerAdapter(home).getFragment(1) reaches its fragment directly.
            RecyclerView list = MainWalletFragment.getPagerAdapter(home).getFragment(1).requireView().findViewById(R.id.list_activity);
            // the earlier tests' orders (ETH to BTC and DOGE) are listed too: the row of this BNB to ETH order
            waitFor(() -> {
                // Measuring and laying out by hand on each poll binds the adapter's latest rows
                // into child views, but only rows that fit in the 1000 by 2000 box exist as
                // children.
                list.measure(0, 0);
                list.layout(0, 0, 1000, 2000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView to = list.getChildAt(i).findViewById(R.id.text_wallet_to);
                    if (to != null && "ETH".equalsIgnoreCase(to.getText().toString())) row[0] = list.getChildAt(i);
                }
                return row[0] != null;
            });
        } finally {
            server.bnbTransfers.remove(transfer);
        }
        View exchangeRow = row[0];
        assertEquals("BNB", ((TextView) exchangeRow.findViewById(R.id.text_wallet_from)).getText().toString().toUpperCase());
        // The very next started intent is expected to be the details screen opened by this click.
        exchangeRow.performClick();
        android.content.Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen, details.getComponent().getClassName());
        // The captured intent is replayed into a real ExchangeTransactionActivity to check what it
        // shows, and the activity is destroyed at the end.
        org.robolectric.android.controller.ActivityController<ExchangeTransactionActivity> shown =
                Robolectric.buildActivity(ExchangeTransactionActivity.class, details).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // "1" is the amount typed into the from field earlier.
        assertEquals("1", ((TextView) shown.get().findViewById(R.id.text_value_from)).getText().toString());
        shown.pause().stop().destroy();
    }

    /** The main screen, its sync having brought a funded ETH wallet (and a BTC one to exchange to), on its trade tab's exchange page for ETH. */
    private static ExchangeAmountFragment ethExchangePage(MainActivity[] started) throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                        MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        EthWallet created = component.createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();
        component.createBtcWalletUseCase.get().createWallet(app.wallet.model3.BtcWallet.AddressType.P2WPKH, 1, 1, false).blockingGet();
        // The lowercased address is the node's balance key here, and restoreEthBalance reuses the
        // same string.
        ethAddress = created.address.toLowerCase();
        // put returns the previous value, or null if there was none, so restoreEthBalance can put
        // it back or drop the key. With 18 decimals, 1500000000000000000 is 1.5 ETH, which covers
        // the 1 ETH typed later.
        ethBalanceBefore = server.ethBalances.put(ethAddress, new java.math.BigInteger("1500000000000000000"));
        // Assigned through started, so the caller gets the activity as well as the page.
        MainActivity activity = started[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until account 0 reads a positive balance, so the exchange view opens on the funded
        // value.
        waitFor(() -> component.ethereumGateway.get().observeAccount(0).blockingFirst().value.balance.signum() > 0);
        activity.showExchangeView(component.ethereumGateway.get().observeAccount(0).blockingFirst().value);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MainTradeFragment") != null);
        Fragment trade = activity.getSupportFragmentManager().findFragmentByTag("MainTradeFragment");
        ExchangeAmountFragment[] page = new ExchangeAmountFragment[1];
        waitFor(() -> {
            for (Fragment child : trade.getChildFragmentManager().getFragments()) {
                if (child instanceof ExchangeAmountFragment && child.getView() != null) page[0] = (ExchangeAmountFragment) child;
            }
            // Ready only once the pair reads ETH to BTC, the BTC wallet having been created above.
            return page[0] != null && "ETH".contentEquals(((TextView) page[0].requireView().findViewById(R.id.text_currency_from)).getText())
                    && "BTC".contentEquals(((TextView) page[0].requireView().findViewById(R.id.text_currency_to)).getText());
        });
        ((EditText) page[0].requireView().findViewById(R.id.edit_value_from)).setText("1");
        EditText amountTo = page[0].requireView().findViewById(R.id.edit_value_to);
        waitFor(() -> amountTo.getText().length() > 0);
        return page[0];
    }

    /** The next screen of the given class that the activity started. */
    private static android.content.Intent started(MainActivity activity, Class<?> screen) throws InterruptedException {
        android.content.Intent[] opened = new android.content.Intent[1];
        waitFor(() -> {
            // Same draining loop as in the first test, with the screen class as a parameter.
            for (android.content.Intent next; opened[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(next.getComponent().getClassName())) opened[0] = next;
            }
            return opened[0] != null;
        });
        return opened[0];
    }

    /** The ETH wallet's address and its balance on the node before the test, given back after it. */
    private static String ethAddress;
    private static java.math.BigInteger ethBalanceBefore;

    @org.junit.After
    public void restoreEthBalance() {
        // Null when no ETH helper ran since the last restore, so nothing is touched.
        if (ethAddress == null) return;
        // Removes the key when the address had no balance before, instead of leaving 1.5 ETH on
        // the node for later tests.
        if (ethBalanceBefore == null) server.ethBalances.remove(ethAddress); else server.ethBalances.put(ethAddress, ethBalanceBefore);
        // Cleared, so the After of a later test that does not use ETH does nothing.
        ethAddress = null;
    }

    @Test
    public void ethOrderIsPaidInOnTheNode() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        ExchangeAmountFragment page = ethExchangePage(activity);
        // Both counts are taken before the click, and the new order and raw transaction are read
        // at those indices.
        int orders = server.exchangeOrders.size(), sent = server.ethTransactions.size();
        page.getParentFragment().requireView().findViewById(R.id.button_trade_next).performClick();
        waitFor(() -> server.exchangeOrders.size() == orders + 1 && server.exchangeOrders.get(orders).has("payinHash"));
        // the node has the wallet's signed transfer of the amount to the order's address, and the service its hash
        String raw = server.ethTransactions.get(sent);
        try {
            // web3j decodes the signed raw hex, so the recipient and value can be checked.
            org.web3j.crypto.RawTransaction transfer = org.web3j.crypto.TransactionDecoder.decode(raw);
            assertEquals(server.exchangeOrders.get(orders).get("payinAddress").getAsString(), transfer.getTo());
            // 10^18 base units: the "1" typed into the form, with 18 decimals.
            assertEquals(new java.math.BigInteger("1000000000000000000"), transfer.getValue());
            // ethSender recovers the signer from the raw transaction, which must be account 0's
            // lowercased address.
            assertEquals(App.getAppComponent().ethereumGateway.get().observeAccount(0).blockingFirst().value.address.toLowerCase(), LocalServer.ethSender(raw));
            // The Keccak hash of the raw transaction must equal the hash the service received as
            // payinHash.
            assertEquals(org.web3j.crypto.Hash.sha3(raw), server.exchangeOrders.get(orders).get("payinHash").getAsString());
            assertEquals(app.exchange.model.ExchangeStage.SUCCESS, started(activity[0], ExchangeTransactionActivity.class).getSerializableExtra("type"));
            // the exchange closed the trade tab: one tap on Trade opens the exchange form again (on its wallets)
            waitFor(() -> activity[0].getSupportFragmentManager().findFragmentByTag("MainTradeFragment") == null);
            // A single tap on Trade must be enough, and the wait confirms the form came back
            // filled.
            activity[0].findViewById(R.id.navigation_trade).performClick();
            waitFor(() -> activity[0].findViewById(R.id.text_currency_to) != null && ((TextView) activity[0].findViewById(R.id.text_currency_to)).length() > 0);

            // the service finishes the order; the next sync (the wallet list pulled) stores the pay-in and the finished
            // order: the wallet tab's activity page lists the exchange, and its row opens it as finished
            server.exchangeOrders.get(orders).addProperty("status", "finished");
            ((com.google.android.material.bottomnavigation.BottomNavigationView) activity[0].findViewById(R.id.bottom_tabs_main))
                    .setSelectedItemId(R.id.navigation_wallet);
            com.dinuscxj.refresh.RecyclerRefreshLayout pull = activity[0].findViewById(R.id.layout_refresh);
            // The pull is only attempted once the refresh layout reports itself enabled.
            waitFor(pull::isEnabled);
            // A down at y 10 followed by an up at y 1000 gives a 990-pixel downward drag on the
            // refresh layout.
            pull.onInterceptTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
            pull.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 1000, 0));
            MainWalletFragment home = (MainWalletFragment) activity[0].getSupportFragmentManager().findFragmentByTag("MainWalletFragment");
            ((ViewPager) home.requireView().findViewById(R.id.pager_wallets)).setCurrentItem(1);
            RecyclerView list = MainWalletFragment.getPagerAdapter(home).getFragment(1).requireView().findViewById(R.id.list_activity);
            app.exchange.mapper.OrderApi gateway = App.getAppComponent().exchangeGatewayProvider.get();
            String id = server.exchangeOrders.get(orders).get("id").getAsString();
            View[] row = new View[1];
            waitFor(() -> {
                list.measure(0, 0);
                list.layout(0, 0, 1000, 2000);
                row[0] = list.findViewById(R.id.text_exchange_amount_from);
                // The row appearing is not enough: the stored order must also read FINISHED, since
                // the row can exist before the status is updated.
                return row[0] != null && gateway.getOrderDetails(id).blockingFirst().value.status == app.exchange.model3.ExchangeStatus.FINISHED;
            });
            // Advances the clock one second, then lays the list out again, so the clicked row is
            // the one bound after that time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            ((View) list.findViewById(R.id.text_exchange_amount_from).getParent()).performClick();
            app.exchange2.ExchangeTransaction listed = started(activity[0], ExchangeTransactionActivity.class).getParcelableExtra("exchange");
            // Id and status are joined, so a mismatch in either shows both in the failure message.
            assertEquals(id + " " + app.exchange.model3.ExchangeStatus.FINISHED, listed.id + " " + listed.status);
        } finally {
            // Takes the pay-in off the node's list, so later tests that index by their own
            // starting size are unaffected.
            server.ethTransactions.remove(raw);
        }
    }

    @Test
    public void toListMakesTheDogeWalletPickedAndTheOrderPaysToIt() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        ExchangeAmountFragment page = ethExchangePage(activity);
        // the "To" list offers DOGE, which has no wallet; its rows wrap their content, so the list shows it beside the others
        page.requireView().findViewById(R.id.button_currency_to).performClick();
        waitFor(() -> activity[0].getSupportFragmentManager().findFragmentByTag("ExchangeWallets") != null);
        RecyclerView wallets = activity[0].getSupportFragmentManager().findFragmentByTag("ExchangeWallets").requireView().findViewById(R.id.list_wallets);
        View[] doge = new View[1];
        waitFor(() -> {
            wallets.measure(0, 0);
            wallets.layout(0, 0, 1000, 2000);
            for (int i = 0; i < wallets.getChildCount(); i++) {
                TextView name = wallets.getChildAt(i).findViewById(R.id.text_wallet_name);
                if (name.getText().toString().contains("DOGE")) doge[0] = wallets.getChildAt(i);
            }
            return doge[0] != null;
        });
        // Picking a coin without a wallet makes that wallet and closes the list, so the wait
        // checks both the ETH -> DOGE pair and the missing tag.
        doge[0].performClick();
        TextView from = page.requireView().findViewById(R.id.text_currency_from), to = page.requireView().findViewById(R.id.text_currency_to);
        waitFor(() -> "ETH -> DOGE".equals(from.getText() + " -> " + to.getText()) && activity[0].getSupportFragmentManager().findFragmentByTag("ExchangeWallets") == null);
        Coin made = null;
        // Keeps the last DogeWallet in the list; its address is where the order must pay out.
        for (Coin coin : App.getAppComponent().walletsUseCase.get().getWallets(true, false).blockingFirst()) {
            if (coin instanceof app.wallet.model3.DogeWallet) made = coin;
        }
        String address = App.getAppComponent().getWalletAddressResolver().getWalletAddress(made).blockingGet();

        // 0.5 ETH exchanged: the order pays out to the new DOGE wallet, and its pay-in reaches the ETH node
        ((EditText) page.requireView().findViewById(R.id.edit_value_from)).setText("0.5");
        EditText amountTo = page.requireView().findViewById(R.id.edit_value_to);
        // The BigDecimal parse makes a zero quote fail the condition, so the wait ends only on a
        // positive to-amount for 0.5.
        waitFor(() -> amountTo.getText().length() > 0 && new java.math.BigDecimal(amountTo.getText().toString()).signum() > 0);
        int orders = server.exchangeOrders.size(), sent = server.ethTransactions.size();
        page.getParentFragment().requireView().findViewById(R.id.button_trade_next).performClick();
        waitFor(() -> server.exchangeOrders.size() == orders + 1 && server.exchangeOrders.get(orders).has("payinHash"));
        String raw = server.ethTransactions.get(sent);
        try {
            // The service receives the new DOGE wallet's address as destination_address.
            assertEquals(address, server.exchangeOrders.get(orders).get("destination_address").getAsString());
            assertEquals(server.exchangeOrders.get(orders).get("payinAddress").getAsString(), org.web3j.crypto.TransactionDecoder.decode(raw).getTo());
            // the exchange closed the trade tab: the wallet list has the DOGE wallet's card
            waitFor(() -> activity[0].getSupportFragmentManager().findFragmentByTag("MainTradeFragment") == null);
            MainWalletFragment home = (MainWalletFragment) activity[0].getSupportFragmentManager().findFragmentByTag("MainWalletFragment");
            // Page 0 of the wallet pager is the card list, and a DOGE group card is found there by
            // its short name.
            RecyclerView cards = MainWalletFragment.getPagerAdapter(home).getFragment(0).requireView().findViewById(R.id.list_wallets);
            waitFor(() -> {
                cards.measure(0, 0);
                cards.layout(0, 0, 1000, 2000);
                for (int i = 0; i < cards.getChildCount(); i++) {
                    TextView name = cards.getChildAt(i).findViewById(R.id.text_group_short_name);
                    if (name != null && "DOGE".contentEquals(name.getText())) return true;
                }
                return false;
            });
        } finally {
            server.ethTransactions.remove(raw);
        }
    }

    @Test
    public void refusedPayInOpensTheFailedScreen() throws Exception {
        MainActivity[] started = new MainActivity[1];
        ExchangeAmountFragment page = ethExchangePage(started);
        MainActivity activity = started[0];
        View next = page.getParentFragment().requireView().findViewById(R.id.button_trade_next);
        // Every broadcast fails with this message until the finally block clears it, which covers
        // both attempts below.
        server.broadcastError = "insufficient funds for gas * price + value";
        try {
            // refused: the failed screen opens for the ETH wallet; its try-again leaves the user on the form
            int orders = server.exchangeOrders.size();
            next.performClick();
            android.content.Intent failed = started(activity, SendFailedScreen.class);
            // The failed screen's intent carries the paying wallet under the "args wallet" key.
            assertEquals("ETH", app.analytics.AppExtensionsKt.getWalletFromIntent(failed, "args wallet").getShortName());
            // The order exists at index orders but has no payinHash, because the broadcast was
            // refused.
            assertTrue(!server.exchangeOrders.get(orders).has("payinHash"));
            // receiveResult hands the failed screen's result, obtained by running that screen in
            // closed, back to the main activity as a returned result.
            shadowOf(activity).receiveResult(failed, closed(failed, R.id.button_try_again), null);
            shadowOf(Looper.getMainLooper()).idle();
            // After try-again, the exchange page is still attached.
            assertTrue(page.isAdded());
            // refused again, a second on (the button takes a click a second): its cancel leaves the trade flow, and one tap
            // on Trade opens the form again
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            next.performClick();
            android.content.Intent again = started(activity, SendFailedScreen.class);
            // Handing back cancel's result ends the trade flow, so the trade fragment's tag
            // disappears.
            shadowOf(activity).receiveResult(again, closed(again, R.id.button_cancel), null);
            waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MainTradeFragment") == null);
            activity.findViewById(R.id.navigation_trade).performClick();
            waitFor(() -> activity.findViewById(R.id.text_currency_to) != null && ((TextView) activity.findViewById(R.id.text_currency_to)).length() > 0);
        } finally {
            // Cleared even when an assertion fails, so broadcasts in other tests go through.
            server.broadcastError = null;
        }
    }

    /** The failed screen opened with the intent, closed with its button: the result it gives back. */
    private static int closed(android.content.Intent intent, int button) {
        // Built from the intent the main activity started, so the screen shows what that intent
        // carries.
        org.robolectric.android.controller.ActivityController<SendFailedScreen> screen = Robolectric.buildActivity(SendFailedScreen.class, intent).setup();
        screen.get().findViewById(button).performClick();
        int result = shadowOf(screen.get()).getResultCode();
        // The button both sets the result and finishes the screen.
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        return result;
    }

    /**
     * Polls up to 200 times, each round moving the main looper 100 ms and sleeping 50 ms of real
     * time for background threads. A condition thus gets up to 20 s of looper time and about 10 s
     * of wall time before the final check fails the test.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
