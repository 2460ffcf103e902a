/*
 * Exercises the receive screen in three cases. The first creates a BNB wallet, asks the main
 * screen for receive and checks that the screen built from the recorded intent shows that wallet's
 * address and a QR bitmap. The second starts with no wallet: the receive button brings up the
 * add-wallets list, and switching on the Bitcoin Cash row adds that wallet and opens receive for
 * it. The test checks the address, pays that address at the local node, pulls the wallet list
 * down, and checks the BCH card's coin balance and its US dollar value. The third builds the
 * receive screen directly for a stored BTCV wallet and checks that show-all opens that type's
 * address list with the wallet's address type. The screens fill in after setup returns and start
 * other screens first, so each wait polls the looper in a bounded loop and drops intents it does
 * not want.
 */
package com.dordeza.android.presentation.screens.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bitflag.MnemonicWordlist;
import app.bnb.send.BnbWalletCreator;
import app.di.AppComponent;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.BtcvWallet;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.settings.addresses.bitcoinVault.BtcvAddressesActivity;

import java.util.Arrays;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Receive from the main screen: the default wallet's receive screen shows that wallet's own address and its QR code; with no wallet, the wallet added first
 *  (Bitcoin Cash: its first receive address, whose payment on the local node the wallet list then shows). */
@RunWith(RobolectricTestRunner.class)
public class ReceiveActivityTest {

    /**
     * Runs once before the class's tests: it installs the keystore provider and starts the local
     * server and node.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void receiveShowsTheWalletsOwnAddress() throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        // Creates and stores the BNB wallet whose address the receive screen is expected to show.
        BnbWallet wallet = new BnbWalletCreator(component.bnbGateway.get(), component.keyChain.get(), component.sendConfigUseCase.get())
                .createWallet(false).blockingGet();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The receive request only records intents on the main screen's shadow. The loop below
        // reads them in order.
        main.onReceiveRequested();
        // the main screen asks for the PIN first (the lock screen), then opens receive
        Intent receive = null;
        // Up to 100 tries, 50 ms apart. Each intent found replaces the last one, and the loop
        // stops as soon as the latest one is for ReceiveActivity.
        for (int i = 0; i < 100 && (receive == null || !receive.getComponent().getClassName().equals(ReceiveActivity.class.getName())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) receive = next;
        }
        // Fails here if the lock screen was the last intent seen when the tries ran out.
        assertEquals(ReceiveActivity.class.getName(), receive.getComponent().getClassName());

        // The controller is kept so the screen can be destroyed at the end of the test.
        org.robolectric.android.controller.ActivityController<ReceiveActivity> controller = Robolectric.buildActivity(ReceiveActivity.class, receive).setup();
        ReceiveActivity screen = controller.get();
        TextView address = null;
        // Polls until the address view exists and holds text, because the address is set after
        // setup returns.
        for (int i = 0; i < 100 && (address == null || address.getText().length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            address = screen.findViewById(R.id.my_address);
        }
        assertEquals(wallet.address, address.getText().toString());
        ImageView qr = screen.findViewById(R.id.qr_code);
        // The cast requires the QR image to be a BitmapDrawable, and the bitmap inside it must be
        // set.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
        // a receive screen left open keeps its wallet's key as the page's (static) current one
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutAWalletReceiveOffersAddingOneThenShowsItsAddress() throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        // The main screen's controller is kept so it can be destroyed when the test ends.
        org.robolectric.android.controller.ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // the button takes a click a second after the last one it passed on (the clock starts near 0)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Pressed with no wallet stored, so the main screen shows the add-wallets list.
        main.findViewById(R.id.button_menu_receive).performClick();
        View[] row = new View[1];
        // Up to 200 tries. The fragment or its view may not exist yet, and then list is null and
        // the row scan is skipped for that try.
        for (int i = 0; i < 200 && row[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment screen = main.getSupportFragmentManager().findFragmentByTag("AddWalletsFragment");
            RecyclerView list = screen == null || screen.getView() == null ? null : screen.requireView().findViewById(R.id.list_add_wallets);
            for (int c = 0; list != null && c < list.getChildCount(); c++) {
                // Exact 1080 by 4000 specs make the list create and bind enough rows to reach the
                // Bitcoin Cash row.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
                TextView title = list.getChildAt(c).findViewById(R.id.text_empty_group_title);
                // contentEquals compares the title's CharSequence with the string directly, even
                // if the text is not a plain String.
                if (title != null && "Bitcoin Cash BCH".contentEquals(title.getText())) row[0] = list.getChildAt(c);
            }
        }
        // Switching the row on adds that wallet. Per the comment below, receive then opens for it.
        row[0].findViewById(R.id.switch_wallet_empty_group).performClick();

        // the wallet added is the one receive opens for
        Intent receive = null;
        // Every recorded intent is consumed, but only one for ReceiveActivity is kept; for
        // example, the lock screen's intent is skipped.
        for (int i = 0; i < 200 && receive == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && ReceiveActivity.class.getName().equals(next.getComponent().getClassName())) receive = next;
        }
        assertNotNull(receive);
        org.robolectric.android.controller.ActivityController<ReceiveActivity> controller = Robolectric.buildActivity(ReceiveActivity.class, receive).setup();
        TextView address = null;
        // Polls until the address view exists and holds text, as in the first test.
        for (int i = 0; i < 100 && (address == null || address.getText().length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            address = controller.get().findViewById(R.id.my_address);
        }
        // the phrase's m/44'/145'/0'/0/0 as CashAddr (derived outside the app), the first receive address that the BCH sync asks
        // the node about: 1.5 BCH paid to it there is added to the wallet list's BCH card by a pull (ten seconds after the add's
        // sync; the node may hold other tests' payments to the phrase)
        assertEquals("bitcoincash:qqyx49mu0kkn9ftfj6hje6g2wfer34yfnq5tahq3q6", address.getText().toString());
        Thread.sleep(10_000);
        // The expected coin text is the stored BCH balance (from the first emission of the unspent
        // outputs) plus 150_000_000, with the point moved 8 places left and trailing zeros
        // stripped. For example, a stored 0 gives 1.5. It starts from the stored balance because
        // the node may hold earlier payments to this phrase.
        String expected = new java.math.BigDecimal(component.bchGateway.get().observeUnspentOutputs().blockingFirst().value.getBalance()
                .add(java.math.BigInteger.valueOf(150_000_000L))).movePointLeft(8).stripTrailingZeros().toPlainString();
        // The payment's transaction is kept so it can be removed from the node afterwards.
        com.google.gson.JsonObject paid = LocalServer.start().utxo.payBch(address.getText().toString(), 150_000_000L);
        com.dinuscxj.refresh.RecyclerRefreshLayout pull = main.findViewById(R.id.layout_refresh);
        // The same down-then-up drag used in the main wallet test: a 990-pixel pull down that
        // starts a refresh.
        pull.onInterceptTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pull.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 1000, 0));
        RecyclerView wallets = main.findViewById(R.id.list_wallets);
        TextView balance = null, fiat = null;
        // Polls until the BCH card shows the expected balance. The list is measured and laid out
        // on each try so rebound rows are read.
        for (int i = 0; i < 200 && (balance == null || !expected.contentEquals(balance.getText())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            wallets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            wallets.layout(0, 0, 1080, 1920);
            for (int c = 0; c < wallets.getChildCount(); c++) {
                TextView coin = wallets.getChildAt(c).findViewById(R.id.text_group_short_name);
                // The balance and the fiat views are both taken from the row whose short name is
                // BCH.
                if (coin != null && "BCH".contentEquals(coin.getText())) balance = wallets.getChildAt(c).findViewById(R.id.text_group_balance);
                if (coin != null && "BCH".contentEquals(coin.getText())) fiat = wallets.getChildAt(c).findViewById(R.id.text_group_balance_fiat);
            }
        }
        // The payment is removed before the assertions, so it is gone from the node whether or not
        // they pass.
        LocalServer.start().utxo.bchTransactions.remove(paid);
        // The fiat line below must equal the expected balance times the server's BCH price, cut
        // down (not rounded) to two decimals, with thousands grouping and a leading ≈. For
        // example, 1.5 at a price of 300 gives ≈ 450.00 USD.
        assertEquals(expected, balance.getText().toString());
        // the BCH sync stores BCH's rate: the card prices the balance at the local server's BCH price (US dollars)
        assertEquals(String.format(java.util.Locale.US, "≈ %,.2f USD", new java.math.BigDecimal(expected).multiply(LocalServer.start().coin("BCH")
                .get("price").getAsBigDecimal()).setScale(2, java.math.RoundingMode.DOWN)), fiat.getText().toString());
        // Destroying both screens keeps a receive screen from staying open, so its wallet's key is
        // not left as the static current one for later tests.
        controller.pause().stop().destroy();
        mainController.pause().stop().destroy();
    }

    @Test
    public void showAllOpensTheAddressListOfTheWalletsType() throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        // A BTCV wallet of P2WPKH type with its other fields null or zero. It is saved first so
        // the receive screen can load it.
        BtcvWallet wallet = new BtcvWallet(null, null, null, BtcvWallet.AddressType.P2WPKH, false, null, null, 0, 0, 0, 0, 0L, null, null, 0, 0, null, 131063);
        component.btcvGateway.get().saveAccount(wallet).blockingAwait();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReceiveActivity.class);
        // Puts the wallet into the intent under the extra name wallet.
        AppExtensionsKt.putBaseWallet(intent, "wallet", wallet);
        org.robolectric.android.controller.ActivityController<ReceiveActivity> controller = Robolectric.buildActivity(ReceiveActivity.class, intent).setup();
        ReceiveActivity screen = controller.get();
        android.view.View showAll = screen.findViewById(R.id.button_show_addresses);
        // Up to 200 tries, until the static ReceiveEthFragment.cachedAddress equals this wallet's
        // key, which shows the receive page has loaded for it.
        for (int i = 0; i < 200 && !wallet.getKey().equals(app.receive.ui.ReceiveEthFragment.cachedAddress); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // the button takes a click a second after the last one it passed on (the clock starts near 0)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        showAll.performClick();
        // Runs the click's posted work, so the address list intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // the lock screen, which the receive screen starts as it opens, comes first
        Intent addresses = shadowOf(screen).getNextStartedActivity();
        // Reads the recorded intents in order and skips each one that is not the address list. The
        // loop ends with null when none are left, and then the next line throws.
        while (addresses != null && !BtcvAddressesActivity.class.getName().equals(addresses.getComponent().getClassName())) {
            addresses = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(BtcvAddressesActivity.class.getName(), addresses.getComponent().getClassName());
        // The address type reaches the list as a serializable extra and has to be the wallet's
        // P2WPKH.
        assertEquals(BtcvWallet.AddressType.P2WPKH, addresses.getSerializableExtra("args address type"));
        // Destroys the receive screen, so it is not left open when the next test runs.
        controller.pause().stop().destroy();
    }
}
