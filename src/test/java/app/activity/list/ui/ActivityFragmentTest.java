/*
 * Seeds one profile's history across the app's stores and the local server, then opens the main
 * screen and checks the merged history, the per-coin histories and the search. Transfers are
 * placed on the server and stored by the wallets' syncs, while the buy, the sell and the exchange
 * are written straight to their stores. Each entry is given its own age so that the expected
 * newest-first order is fixed, and keys reduces any history to this test's ids so that the
 * server's other orders do not matter. The server's shared lists are cleaned in a finally block
 * because later tests in the run use the same addresses.
 */
package app.activity.list.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.bitflag.MnemonicWordlist;
import app.buy.model2.BuyEvent;
import app.exchange.model3.ExchangeProvider;
import app.exchange.model3.ExchangeStatus;
import app.exchange.model3.RateType;
import app.exchange2.ExchangeTransaction;
import app.history.entry.HistoryBuyEntry;
import app.history.entry.HistoryEntry;
import app.history.entry.HistoryExchangeEntry;
import app.history.entry.HistorySellEntry;
import app.history.entry.HistoryTransactionEntry;
import app.bnb.send.BnbWalletCreator;
import app.bnb.send.WalletSyncService;
import app.di.AppComponent;
import app.wallet.model2.WalletCredential;
import app.ton.transfer.WalletLoader;
import app.wallet.model3.BnbWallet;
import app.wallet.sell2.SellOrder;
import app.wallet.sell2.TransactionStatus;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main wallet screen's activity page lists every wallet's stored transactions with the buys, sells and exchanges,
 * merged and newest first; a coin's history keeps that coin's entries; a search that none matches shows its message.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentTest {

    /**
     * Runs once for the class: the key store provider and the local server must be ready before
     * any wallet is created or synced.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void listsTheMergedHistoryWithItsEntriesFiltersAndSearch() throws Exception {
        LocalServer server = LocalServer.start();
        // Drops BNB transfers left by earlier tests, so only this test's two are on the server.
        server.bnbTransfers.clear();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        // The credential holds the seed made from the phrase with an empty passphrase, so the BNB
        // and TON wallets are derived from this phrase.
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        // The created wallet's address is where the transfers are sent, so it must exist before
        // they are built.
        BnbWallet wallet = new BnbWalletCreator(component.bnbGateway.get(), component.keyChain.get(), component.sendConfigUseCase.get())
                .createWallet(false).blockingGet();
        JsonObject transfer = new JsonObject();
        transfer.addProperty("txHash", "E5F6");
        transfer.addProperty("fromAddr", "bnb1sender");
        transfer.addProperty("toAddr", wallet.address);
        transfer.addProperty("value", "0.25");
        transfer.addProperty("txAsset", "BNB");
        transfer.addProperty("txType", "TRANSFER");
        transfer.addProperty("txFee", "0.000375");
        transfer.addProperty("memo", "");
        long now = System.currentTimeMillis();
        // Times are in seconds: this transfer is 300 s, 5 minutes, old.
        transfer.addProperty("time", now / 1000 - 300);
        server.bnbTransfers.add(transfer);
        // a second transfer, the pay-out of an exchange: listed inside the exchange's entry
        JsonObject payout = transfer.deepCopy();
        // The hash A7B8 is the exchange's pay-out hash, which is why this transfer is listed
        // inside the exchange's entry and not on its own.
        payout.addProperty("txHash", "A7B8");
        // 1900 s, about 31.7 minutes old, just before the exchange it pays out.
        payout.addProperty("time", now / 1000 - 1900);
        server.bnbTransfers.add(payout);
        // another coin's transaction: 3 TON paid to the TON wallet, which the main screen's sync stores
        new WalletLoader(component.keyChain.get(), component.tonGateway.get()).fetchWallet(false).blockingGet();
        // 3_000_000_000 is 3 × 10^9 of the TON amount's smallest unit, 3 TON.
        JsonObject ton = server.transferTon("0:" + "cd".repeat(32), component.keyChain.get().getMnemonic(), 3_000_000_000L, "");
        ton.addProperty("id", "c3d4");
        // Dated 1200 s, 20 minutes, back, placing it between the BNB transfer and the exchange.
        ton.addProperty("now", (now - 1200_000) / 1000);
        // the server is shared with the later tests of the run, whose BNB and TON wallets have the same addresses
        try {
            // The sync stores both server transfers in the BNB store; blockingGet waits for it
            // before the other entries are written.
            new WalletSyncService(component.bnbGateway.get(), component.priceGatewayProvider.get(), component.keyChain.get()).syncWallet(wallet).blockingGet();
            // a buy of BNB, a finished sell of BTC and an exchange to BNB, as their syncs store them
            component.buyGatewayProvider.get().saveTransactions(Arrays.asList(new BuyEvent("history-buy", "pay-1", "completed", "prod", now - 120_000,
                    "BNB", "USD", new BigDecimal("0.5"), new BigDecimal("155"), wallet.address))).blockingAwait();
            // Its earlier date, 2 400 000 ms or 40 minutes back, makes it the oldest entry and the
            // last in the expected order.
            component.sellGatewayProvider.get().saveCurrencies(Arrays.asList(new SellOrder("pay-2", "BTC", new BigDecimal("0.01"), "USD", new BigDecimal("430"),
                    "1refund", "prod", TransactionStatus.APPROVED, now, now - 2400_000, "1pay", new BigDecimal("0.01"), "tx-2", BigDecimal.ZERO, "history-sell"))).blockingAwait();
            // Dated 1 800 000 ms, 30 minutes, back; its pay-out hash field is "A7B8", the second
            // transfer.
            component.exchangeGatewayProvider.get().saveTransactions(Arrays.asList(new ExchangeTransaction("history-exchange", ExchangeStatus.FINISHED, "USDT", "BNB",
                    wallet.address, "0xpayin", null, "payin-hash", new BigDecimal("0.25"), "A7B8", new BigDecimal("80"), "uuid-1", now - 1800_000,
                    ExchangeProvider.CHANGELLY, null, null, RateType.DYNAMIC))).blockingAwait();

            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            MainWalletFragment home = (MainWalletFragment) activity.getSupportFragmentManager().findFragmentByTag("MainWalletFragment");
            ((ViewPager) home.requireView().findViewById(R.id.pager_wallets)).setCurrentItem(1);
            ActivityFragment page = (ActivityFragment) MainWalletFragment.getPagerAdapter(home).getFragment(1);
            RecyclerView list = page.requireView().findViewById(R.id.list_activity);
            // the merged history, newest first: the buy, the BNB transfer, the TON transfer, the exchange (with its pay-out), the sell
            // (the server's orders of other tests that the app syncs may stand between them)
            List<String> mine = new ArrayList<>();
            // The main screen's TON sync stores its transfer asynchronously, so the history is
            // read again until five of this test's entries are in it.
            await(() -> {
                mine.clear();
                mine.addAll(keys(component.historyCacheProvider.get().getAllHistory().blockingFirst()));
                return mine.size() >= 5;
            });
            // A7B8 is absent: it is part of the exchange's entry, not an entry of its own.
            assertEquals(Arrays.asList("history-buy", "E5F6", "c3d4", "history-exchange", "history-sell"), mine);

            // the page shows each entry in its row, in that order
            List<String> rows = new ArrayList<>();
            await(() -> {
                // An unspecified measure and a tall fixed layout make the list bind its rows,
                // enough for all of this test's entries.
                list.measure(0, 0);
                list.layout(0, 0, 1000, 8000);
                rows.clear();
                for (int r = 0; r < list.getChildCount(); r++) {
                    View row = list.getChildAt(r);
                    Object holder = list.getChildViewHolder(row);
                    // Rows are labelled by view holder type; a sell row uses the pending-buy
                    // holder here.
                    if (holder instanceof HistoryAdapter.BuyViewHolder) rows.add("buy " + ((TextView) row.findViewById(R.id.text_buy_wallet_name)).getText());
                    if (holder instanceof HistoryAdapter.ExchangeViewHolder) rows.add("exchange " + ((TextView) row.findViewById(R.id.text_wallet_from)).getText());
                    if (holder instanceof HistoryAdapter.PendingBuyViewHolder) rows.add("sell");
                    if (holder instanceof HistoryAdapter.TransactionViewHolder) rows.add("transfer " + ((TextView) row.findViewById(R.id.text_balance)).getText());
                }
                // Waits for the buy, the exchange and the sell rows; transfer rows are checked
                // after it.
                return rows.contains("buy BNB") && rows.contains("exchange USDT") && rows.contains("sell");
            });
            int buy = rows.indexOf("buy BNB"), exchange = rows.indexOf("exchange USDT");
            // The buy comes before the exchange and the sell after it; other synced orders may
            // stand between them.
            assertTrue(rows.toString(), buy >= 0 && buy < exchange && rows.subList(exchange, rows.size()).contains("sell"));
            // The 0.25 BNB transfer, 5 minutes old, must fall between the buy, 2 minutes old, and
            // the exchange, 30 minutes old.
            assertTrue(rows.toString(), rows.subList(buy, exchange).stream().anyMatch(row -> row.startsWith("transfer 0.25")));

            // a coin's history (the wallet screen's): BNB keeps the buy, the transfer and the exchange; TON its transfer
            List<HistoryEntry> bnb = component.historyCacheProvider.get().getBnbHistory().blockingFirst();
            // The BNB history leaves out the BTC sell and the TON transfer.
            assertEquals(Arrays.asList("history-buy", "E5F6", "history-exchange"), keys(bnb));
            for (HistoryEntry entry : bnb)
                if (entry instanceof HistoryExchangeEntry && ((HistoryExchangeEntry) entry).exchange.id.equals("history-exchange"))
                    assertEquals("A7B8", ((HistoryExchangeEntry) entry).transactionTo.getHash());
            assertEquals(Arrays.asList("c3d4"), keys(component.historyCacheProvider.get().getTonHistory().blockingFirst()));

            ((EditText) page.requireView().findViewById(R.id.edit_search)).setText("no such entry");
            View noResult = page.requireView().findViewById(R.id.fragmentTokensListNoResult);
            // Filtering runs through the main looper, so the empty-result view is polled.
            await(() -> noResult.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, noResult.getVisibility());
        } finally {
            // Removes this test's entries from the shared server even when an assertion fails.
            server.bnbTransfers.remove(transfer);
            server.bnbTransfers.remove(payout);
            server.tonTransactions.remove(ton);
        }
    }

    /** The ids of this test's entries, in the history's order. */
    private static List<String> keys(List<HistoryEntry> entries) {
        List<String> keys = new ArrayList<>();
        for (HistoryEntry entry : entries) {
            // Each entry type keeps its id in a different field: a transfer's hash, a buy's
            // transaction id, a sell's or an exchange's id.
            if (entry instanceof HistoryTransactionEntry) keys.add(((HistoryTransactionEntry) entry).transaction.getHash());
            if (entry instanceof HistoryBuyEntry) keys.add(((HistoryBuyEntry) entry).buy.transactionId);
            if (entry instanceof HistorySellEntry) keys.add(((HistorySellEntry) entry).sell.id);
            if (entry instanceof HistoryExchangeEntry) keys.add(((HistoryExchangeEntry) entry).exchange.id);
        }
        // retainAll keeps the list's order and drops the ids of entries from other tests' orders.
        keys.retainAll(Arrays.asList("history-buy", "E5F6", "c3d4", "A7B8", "history-exchange", "history-sell"));
        return keys;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Unlike the other await, it never fails by itself: after at most 200 rounds it returns,
        // and the caller's assertions decide.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // Each round advances the main looper by 100 ms of its clock and then sleeps 50 ms of
            // real time for the background threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
