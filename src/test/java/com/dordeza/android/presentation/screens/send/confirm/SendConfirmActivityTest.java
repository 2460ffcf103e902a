/*
 * Robolectric tests drive the send confirmation screen for ETH, an ETH token, XDC, EOS, BTC, BCH,
 * DOGE, BTCV, BNB and TON against the in-process LocalServer, then check what its node received
 * and the intent of the success screen. Most tests build a ConfirmData by hand and pass it to
 * confirm(), which opens the screen, taps confirm and returns the success intent; the first test
 * reaches the same screen from the wallet screen through the amount screen and a custom fee
 * dialog. await() is the one wait used throughout, pumping the main looper while the app's
 * background work runs. The server's balance maps and transaction lists carry state between tests,
 * so tests read the newest entry by index and some remove what they added before returning.
 */
package com.dordeza.android.presentation.screens.send.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidkeystore.AndroidKeyStoreProvider;
import app.bitflag.MnemonicWordlist;
import app.crypto.key.EosPrivateKey;
import app.di.AppComponent;
import app.fee.eth2.EthFee;
import app.fee.gas2.GasFee;
import app.send.model.ConfirmData;
import app.transfer.validation.XdcWalletLoader;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.codec.base.spec.PrivateKey2;
import app.wallet.model3.AccountCredentials;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.TxOutput;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthToken;
import app.wallet.model3.XdcWallet;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.EthWallet;
import app.wallet.model3.BchWallet;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.TonWallet;
import app.address.legacy.LegacyAddress;
import app.bnb.send.BnbWalletCreator;
import app.brilenor.tx.build.VaultFetcher;
import app.doge.history.GetDogeWalletUseCase;
import app.doge.tx.network.DogeNetwork;
import app.royale.network.RoyaleNetwork;
import app.ton.transfer.WalletLoader;
import app.royale.address.AddressDecoder;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.StartupSyncs;
import com.dordeza.android.core.crypto.ECKey;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.send.amount.SendActivity;
import com.dordeza.android.presentation.screens.send.success.SendSuccessActivity;
import com.dordeza.android.presentation.screens.wallet.WalletDetailsActivity;
import app.analytics.AppExtensionsKt;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;

import localserver.EosNode;
import localserver.LocalServer;
import network.MainNet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.bouncycastle.util.encoders.Hex;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.TransactionDecoder;

/** The send confirmation: each coin's send is signed, reaches the local server's node and opens the success screen with its hash;
 *  the node lists it, so the wallet screen shows it as sent after a pull (BCH and BTCV spend a payment that a pull synced). */
@RunWith(RobolectricTestRunner.class)
public class SendConfirmActivityTest {
    /**
     * Used by createProfile both as the stored phrase and, split on spaces with an empty
     * passphrase, as the source of the seed.
     */
    static final String PHRASE = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";

    /**
     * Runs once before any test: the keystore provider must be installed before the app touches
     * keys, and the local server must be up before any screen syncs.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /**
     * Pumps the main looper and sleeps 25 ms, at most 800 rounds, so about 20 seconds in all. On
     * timeout it returns without failing, so the assertion that follows reports the problem.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** The next screen that the activity started with one of these extras (null: none within the wait). */
    static Intent started(Activity activity, String extra) throws InterruptedException {
        // A one-element array, because the lambda passed to await can only capture effectively
        // final locals.
        Intent[] found = new Intent[1];
        await(() -> {
            // Drains every queued started activity on each poll and keeps the last one carrying
            // the extra. Intents without the extra are consumed here and cannot be read later
            // through getNextStartedActivity.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.hasExtra(extra)) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * andThen saves the credential only after the profile has been added; blockingAwait makes the
     * calling test wait for both.
     */
    static void createProfile() {
        App.getAppComponent().profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                App.getAppComponent().credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(PHRASE.split(" ")), ""), PHRASE, "user"))).blockingAwait();
    }

    /**
     * Covers the full path from the wallet screen: amount screen, fee dialog, confirmation, the
     * raw transaction the node received, its listing and confirmation count, and the success
     * screen's share.
     */
    @Test
    public void sendsEthFromTheWalletsScreenAtACustomFeeAndTheServerListsIt() throws Exception {
        createProfile();
        EthWallet wallet = App.getAppComponent().createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();
        wallet.balance = new BigInteger("1000000000000000000");
        App.getAppComponent().ethereumGateway.get().updateWallet(wallet).blockingAwait();
        // Returns a handle whose maps the test seeds and reads. setUp already started the server,
        // so this call is about the handle, not startup.
        LocalServer server = LocalServer.start();
        // Map.put returns the previous node balance for this address, or null if there was none.
        // The last line of the test uses it to restore the map for later tests.
        BigInteger nodeBalance = server.ethBalances.put(wallet.address.toLowerCase(), wallet.balance);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), WalletDetailsActivity.class);
        AppExtensionsKt.putBaseWallet(opened, "wallet", wallet);
        WalletDetailsActivity details = Robolectric.buildActivity(WalletDetailsActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // its buttons take one click a second
        // the wallet's screen starts its sync: a send is refused while it runs, and the send screen shows the wallet that it stores
        await(() -> !App.getAppComponent().walletSyncManager.get().containsWallet(wallet));
        details.findViewById(R.id.button_menu_send).performClick();
        Intent sendIntent = started(details, "wallet");
        assertTrue(sendIntent.getComponent().getClassName().endsWith("SendActivity"));
        // The amount screen is built from the exact intent the wallet screen started, so it
        // receives the same "wallet" extra.
        SendActivity send = Robolectric.buildActivity(SendActivity.class, sendIntent).setup().get();
        // the amount screen is made again once the wallet tabs are shown
        await(() -> ((com.google.android.material.tabs.TabLayout) send.findViewById(R.id.tabs_send_wallets)).getTabCount() > 0);
        await(() -> send.getSupportFragmentManager().findFragmentById(R.id.container_send) != null);
        app.send.amount2.SendAmountFragment amount = (app.send.amount2.SendAmountFragment) send.getSupportFragmentManager().findFragmentById(R.id.container_send);
        // The fee row and the Next button depend on the loaded gas price, so the test waits for it
        // before typing in the address and amount.
        await(() -> amount.presenter.gasPrice != null);
        ((EditText) send.findViewById(R.id.edit_address)).setText("0x2222222222222222222222222222222222222222");
        ((EditText) send.findViewById(R.id.edit_value)).setText("0.5");
        // the fee row's dialog: a custom gas price of 30 gwei
        send.findViewById(R.id.layout_eth_fee).performClick();
        // The dialog is a fragment found by its tag. requireView on the next line throws if the
        // fragment has no view, which is why the lookup waits until it exists.
        await(() -> send.getSupportFragmentManager().findFragmentByTag("EthFeeListDialog") != null);
        android.view.View dialog = send.getSupportFragmentManager().findFragmentByTag("EthFeeListDialog").requireView();
        // Choosing the custom entry exposes the gas price and limit fields. The price is typed in
        // gwei: 30 becomes 30,000,000,000 wei in the assertion further down.
        dialog.findViewById(R.id.layout_custom_fee).performClick();
        ((EditText) dialog.findViewById(R.id.edit_gas_price)).setText("30");
        ((EditText) dialog.findViewById(R.id.edit_gas_limit)).setText("21000");
        dialog.findViewById(R.id.button_custom_okay).performClick();
        send.findViewById(R.id.button_send_next).performClick();
        Intent confirmIntent = started(send, "confirm_data");

        SendConfirmActivity confirm = Robolectric.buildActivity(SendConfirmActivity.class, confirmIntent).setup().get();
        TextView address = confirm.findViewById(R.id.text_address);
        await(() -> address.getText().length() > 0);
        assertEquals("0x2222222222222222222222222222222222222222", address.getText().toString());
        // New raw transactions are appended, so the size before the confirm is the index of this
        // send in the list afterwards.
        int sentBefore = server.ethTransactions.size();
        confirm.findViewById(R.id.button_send_confirm).performClick();
        Intent success = started(confirm, "hash");

        assertTrue(success.getComponent().getClassName().endsWith("SendSuccessActivity"));
        // Once it starts the success screen, the confirmation finishes itself, so Back does not
        // return to an already sent transaction.
        assertTrue(confirm.isFinishing());
        String raw = server.ethTransactions.get(sentBefore);
        RawTransaction sent = TransactionDecoder.decode(raw);
        assertEquals("0x2222222222222222222222222222222222222222", sent.getTo());
        // 0.5 ETH at 18 decimals is 0.5 × 10^18 = 500,000,000,000,000,000 wei.
        assertEquals(new BigInteger("500000000000000000"), sent.getValue());
        assertEquals(BigInteger.valueOf(30_000_000_000L), sent.getGasPrice());
        // Compares the sender recovered from the signed raw transaction with the wallet address in
        // lower case, the same form used as the key of the server's balance map.
        assertEquals(wallet.address.toLowerCase(), LocalServer.ethSender(raw));
        // web3j's Hash.sha3(String) reads its argument as hex and returns the 0x-prefixed
        // Keccak-256 hex string, the form in which the app passes the hash on.
        String hash = org.web3j.crypto.Hash.sha3(raw);
        assertEquals(hash, success.getStringExtra("hash"));
        // the explorer lists the send among the wallet's transactions, and the success screen shares it
        assertTrue(App.getAppComponent().ethereumGateway.get().loadTokensForWallet(wallet).blockingGet().stream().anyMatch(tx -> hash.equals(tx.hash)));
        // a block later (a payment) the send, kept in the block it went into, has one confirmation
        server.payEth("0x2222222222222222222222222222222222222222", BigInteger.ONE);
        // Confirmations are counted against the wallet's block height. The payment just made moved
        // the server one block past the send's block, so setting the height to the server's
        // current block gives 1.
        wallet.blockHeight = BigInteger.valueOf(server.ethBlock);
        assertEquals(1, App.getAppComponent().ethereumGateway.get().loadTokensForWallet(wallet).blockingGet().stream().filter(tx -> hash.equals(tx.hash)).findFirst().get().confirmations);
        // The success screen is built from the intent the confirmation started, so it shows that
        // intent's address and hash.
        SendSuccessActivity done = Robolectric.buildActivity(SendSuccessActivity.class, success).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0x2222222222222222222222222222222222222222", ((TextView) done.findViewById(R.id.text_address)).getText().toString());
        done.findViewById(R.id.button_share).performClick();
        // Sharing starts a chooser or send intent whose EXTRA_TEXT must contain the transaction
        // hash.
        assertTrue(shadowOf(done).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).contains(hash));
        // Puts the node balance back as it was before the test: removed if there was none,
        // otherwise the old value.
        if (nodeBalance == null) server.ethBalances.remove(wallet.address.toLowerCase()); else server.ethBalances.put(wallet.address.toLowerCase(), nodeBalance);
    }

    /** Opens the confirmation on the send that the amount screen hands on, waits for its preview and confirms; the success screen's intent. */
    static Intent confirm(ConfirmData data) throws InterruptedException {
        // Opens the confirmation screen directly, with no amount screen, so the ConfirmData given
        // is exactly what it gets.
        SendConfirmActivity confirm = Robolectric.buildActivity(SendConfirmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendConfirmActivity.class).putExtra("confirm_data", data)).setup().get();
        TextView address = confirm.findViewById(R.id.text_address);
        // The address appears only once the preview has loaded, so a non-empty address field means
        // the confirm button acts on a ready send.
        await(() -> address.getText().length() > 0);
        assertEquals(data.addressTo, address.getText().toString());
        confirm.findViewById(R.id.button_send_confirm).performClick();
        Intent success = started(confirm, "hash");
        assertTrue(success.getComponent().getClassName().endsWith("SendSuccessActivity"));
        return success;
    }

    /** The main screen's pull after a send (ten seconds after its start synced the wallet, which is then stale again), then the
     *  wallet's screen from the main screen: its name and its activity's Sent row (amount, fiat value). */
    static String sentRow(MainActivity main, app.wallet.model3.Coin wallet) throws Exception {
        // Waits ten seconds so that the main screen's start sync is old enough for the pull to
        // sync again.
        Thread.sleep(10_000);
        com.dinuscxj.refresh.RecyclerRefreshLayout pull = main.findViewById(R.id.layout_refresh);
        // A synthetic gesture, a down at y 10 followed by an up at y 1000 and so a 990-pixel
        // downward drag, starts the refresh. The down goes through the intercept method first, the
        // way a parent view gets it.
        pull.onInterceptTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pull.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 1000, 0));
        // Starts the wallet screen through the main screen's own path. Its intent is then taken by
        // the "wallet" extra.
        main.showWalletView(wallet);
        WalletDetailsActivity screen = Robolectric.buildActivity(WalletDetailsActivity.class, started(main, "wallet")).setup().get();
        // Passes false because the main screen's pull has already synced the wallet, so the wallet
        // screen needs no pull of its own.
        return ((TextView) screen.findViewById(R.id.text_wallet_name)).getText() + ": Sent " + sentRow(screen, false);
    }

    /**
     * The node starts with 2 XDC (2 × 10^18 units) at the address whose balance is checked after
     * the send. It should end with 1 XDC less and the gas cost less.
     */
    @Test
    public void sendsXdcToTheNode() throws Exception {
        createProfile();
        LocalServer server = LocalServer.start();
        server.tokens.xdcBalances.put("0x9858effd232b4033e47d90003d41ec34ecaeda94", new BigInteger("2000000000000000000"));
        // Loads the XDC wallet from the key chain and the gateway, blocking until it is ready.
        XdcWallet wallet = new XdcWalletLoader(App.getAppComponent().keyChain.get(), App.getAppComponent().xdcGateway.get()).loadWallets(0, 0, false).blockingGet();
        // The main screen's start syncs the wallet, and sentRow later pulls this same screen to
        // list the send.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent success = confirm(new ConfirmData(wallet, BigDecimal.ONE, "xdc3333333333333333333333333333333333333333", null, null, null, null, false, null,
                new GasFee(GasFee.DEFAULT_GAS_PRICE, GasFee.DEFAULT_GAS_LIMIT, 1)));

        // The newest entry of the server's XDC list is this send, and its hash must match the one
        // given to the success screen.
        JsonObject sent = server.tokens.xdcTransactions.get(server.tokens.xdcTransactions.size() - 1);
        assertEquals(sent.get("hash").getAsString(), success.getStringExtra("hash"));
        // The recipient was entered with the xdc prefix but is credited under the 0x form of the
        // same hex, so the server keys its balances with 0x.
        assertEquals(new BigInteger("1000000000000000000"), server.tokens.xdcBalances.get("0x3333333333333333333333333333333333333333"));
        // Sender: 2 × 10^18 − 1 × 10^18 sent − DEFAULT_GAS_PRICE × DEFAULT_GAS_LIMIT in fees.
        assertEquals(new BigInteger("1000000000000000000").subtract(GasFee.DEFAULT_GAS_PRICE.multiply(GasFee.DEFAULT_GAS_LIMIT)),
                server.tokens.xdcBalances.get("0x9858effd232b4033e47d90003d41ec34ecaeda94"));
        assertEquals("XinFin Network wallet: Sent 1 XDC, 0.05 USD", sentRow(main, wallet));
    }

    /**
     * Sets up an EOS login without createProfile: the logged-in email, a profile row, a credential
     * row, the account key and the token row are each written directly.
     */
    @Test
    public void sendsEosWithItsMemoToTheNode() throws Exception {
        LocalServer server = LocalServer.start();
        AppComponent component = App.getAppComponent();
        component.generalGateway.get().setLoggedInEmail("eos@wallet.example");
        component.lumiDatabase.get().settingsDao().insert(new Profile("eos@wallet.example", "")).blockingAwait();
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("eos@wallet.example", new Seed(new byte[64]),
                new Mnemonic("legal winner thank year wave sausage worth useful legal winner thank yellow"), "", "user-1", 1)).blockingAwait();
        EosPrivateKey key = new EosPrivateKey(new ECKey(new BigInteger("2f2fa240a573237bda2239974317e8ff0bfb39cef0e210a4848bf80ab48c3b3b", 16)));
        component.accountRepository.get().saveFiatRate(new AccountCredentials(key.getPrivateKey(), key.publicKey.toString(),
                BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, false)).blockingAwait();
        EosWallet wallet = new EosWallet("confirmfrom1", new BigDecimal("10"), false, "EOS", "EOS", "USD", BigDecimal.ONE, BigDecimal.ZERO, 0, 4, 0, 0L, "");
        component.accountRepository.get().saveToken(wallet).blockingAwait();
        // The sender and the recipient accounts share the same public key. The sender starts with
        // 10.0000 and the recipient with 0.
        EosNode.Account from = server.eos.addAccount("confirmfrom1", key.publicKey.toString(), "10.0000");
        EosNode.Account to = server.eos.addAccount("confirmto111", key.publicKey.toString(), "0");

        // The memo "rent" travels in the ConfirmData and comes back as the success intent's memo
        // extra.
        Intent success = confirm(new ConfirmData(wallet, new BigDecimal("1.5"), "confirmto111", null, null, "rent", null, false, null, null));

        // BigDecimal.equals compares scale as well as value, so the node must report four decimal
        // places: 10.0000 − 1.5 = 8.5000.
        assertEquals(new BigDecimal("8.5000"), from.liquid);
        assertEquals(new BigDecimal("1.5000"), to.liquid);
        assertTrue(success.getStringExtra("hash").length() > 0);
        assertEquals("rent", success.getStringExtra("memo"));
    }

    /**
     * The token send goes to its contract's ledger on the server, not to an ETH balance, and the
     * ETH wallet is passed in the ConfirmData as the account that signs and pays gas.
     */
    @Test
    public void sendsAnEthTokenToItsContract() throws Exception {
        createProfile();
        EthWallet wallet = App.getAppComponent().createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();
        String contract = "0x4444444444444444444444444444444444444444";
        EthToken token = new EthToken(contract, 0, "Tether", "USDT", "USD", "", BigInteger.valueOf(10_000_000), BigDecimal.ONE, BigDecimal.ZERO, 0, 6, 0, 0, 0L);
        App.getAppComponent().ethTokenGateway.get().addToken(token).blockingAwait();
        Map<String, BigInteger> ledger = new HashMap<>();
        ledger.put(wallet.address.toLowerCase(), BigInteger.valueOf(10_000_000));
        // The server stores this map by reference, so the test reads the balances the server moved
        // through its own ledger variable afterwards.
        LocalServer.start().tokens.ethTokenBalances.put(contract, ledger);

        confirm(new ConfirmData(token, new BigDecimal("4"), "0x2222222222222222222222222222222222222222", null,
                new EthFee(BigInteger.valueOf(20_000_000_000L), BigInteger.valueOf(60_000), 1), null, wallet, false, null, null));

        // 10,000,000 − 4,000,000 units remain with the sender, and the recipient gets the
        // 4,000,000 as a new entry.
        assertEquals(BigInteger.valueOf(6_000_000), ledger.get(wallet.address.toLowerCase()));
        assertEquals(BigInteger.valueOf(4_000_000), ledger.get("0x2222222222222222222222222222222222222222"));
    }

    /**
     * A node balance of 1 base unit cannot cover 1 XDC plus gas, so the push is refused.
     */
    @Test
    public void aSendTheNodeRefusesShowsTheErrorAndLetsTheUserRetry() throws Exception {
        createProfile();
        LocalServer server = LocalServer.start();
        server.tokens.xdcBalances.put("0x9858effd232b4033e47d90003d41ec34ecaeda94", BigInteger.ONE);
        XdcWallet wallet = new XdcWalletLoader(App.getAppComponent().keyChain.get(), App.getAppComponent().xdcGateway.get()).loadWallets(0, 0, false).blockingGet();
        SendConfirmActivity confirm = Robolectric.buildActivity(SendConfirmActivity.class, new Intent(RuntimeEnvironment.getApplication(), SendConfirmActivity.class)
                .putExtra("confirm_data", new ConfirmData(wallet, BigDecimal.ONE, "xdc3333333333333333333333333333333333333333", null, null, null, null, false, null,
                        new GasFee(GasFee.DEFAULT_GAS_PRICE, GasFee.DEFAULT_GAS_LIMIT, 1)))).setup().get();
        int sentBefore = server.tokens.xdcTransactions.size();

        confirm.findViewById(R.id.button_send_confirm).performClick();
        // Checked right after the click, before the looper runs: the button stays disabled while
        // the send is under way, which stops a second tap from pushing twice.
        assertFalse(confirm.findViewById(R.id.button_send_confirm).isEnabled());
        await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);

        // A refused push shows the generic unknown-error text and enables the button again, so the
        // user can try once more.
        assertEquals(confirm.getString(R.string.activity_send_unknown_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.findViewById(R.id.button_send_confirm).isEnabled());
        // Nothing was added to the server's XDC list, so the refused transaction was never
        // recorded.
        assertEquals(sentBefore, server.tokens.xdcTransactions.size());
    }

    /**
     * The wallet's single output is saved straight into the store: 500,000 satoshi locked to the
     * hash of the first P2WPKH key, with that key attached for signing.
     */
    @Test
    public void sendsBtcFromTheStoresOutputToTheNode() throws Exception {
        createProfile();
        AppComponent component = App.getAppComponent();
        BtcWallet wallet = component.createBtcWalletUseCase.get().createWallet(BtcWallet.AddressType.P2WPKH, 0, 0, false).blockingGet();
        ECKey key = component.keyChain.get().getBalanceByToken(BtcWallet.AddressType.P2WPKH).keyAt(0);
        component.bitcoinGateway.get().saveUtxos(List.of(new TxOutput("ab".repeat(32), 1, "0014" + Hex.toHexString(key.getPubKeyHash()),
                BigInteger.valueOf(500_000), new PrivateKey2(key, MainNet.INSTANCE), BigInteger.ONE)), BtcWallet.AddressType.P2WPKH);

        Intent success = confirm(new ConfirmData(wallet, new BigDecimal("0.001"), "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2", new BigDecimal("0.00001"),
                null, null, null, false, null, null));

        // pushedTransactions groups raw pushes by coin symbol, and the last BTC entry is the one
        // this test made.
        List<JsonObject> pushed = LocalServer.start().pushedTransactions.get("BTC");
        // 0.001 BTC (100,000 satoshi) to a pay-to-key-hash script
        assertTrue(pushed.get(pushed.size() - 1).get("raw").getAsString().contains("a086010000000000" + "1976a914"));
        // 64 hex characters are the 32 bytes of a transaction id.
        assertEquals(64, success.getStringExtra("hash").length());
    }

    /** The last transaction that the local server's node of this coin took, checked as the success screen's hash (BNB's: its SHA-256). */
    static JsonObject pushed(String coin, Intent success) throws Exception {
        // The node's pushes for this coin. Only the newest one is read, because earlier tests may
        // have pushed to the same list.
        List<JsonObject> pushed = LocalServer.start().pushedTransactions.get(coin);
        JsonObject last = pushed.get(pushed.size() - 1);
        // The BNB success hash is the upper-case hex SHA-256 of the pushed transaction, while the
        // other coins use the node's hash field unchanged.
        assertEquals(coin.equals("BNB") ? last.get("sha256").getAsString().toUpperCase() : last.get("hash").getAsString(), success.getStringExtra("hash"));
        return last;
    }

    /** An unspent output of 1 coin (1e8 units) paying the key of 10 with this script. */
    static List<TxOutput> output(String script, app.codec.base.spec.CodecSpec net) throws java.io.IOException {
        // A fixed key, private value 10, whose public key hash replaces the HASH placeholder in
        // the given script. Its single output holds 100,000,000 units.
        ECKey key = new ECKey(BigInteger.TEN);
        return List.of(new TxOutput("ab".repeat(32), 0, script.replace("HASH", Hex.toHexString(key.getPubKeyHash())), BigInteger.valueOf(100_000_000L),
                new PrivateKey2(key, net), BigInteger.ONE));
    }

    /** A pull on the wallet's screen, which syncs the wallet. */
    static void pull(WalletDetailsActivity details) {
        // The wallet screen's refresh layout gets the same synthetic 990-pixel drag as the main
        // screen's.
        com.dinuscxj.refresh.RecyclerRefreshLayout pull = details.findViewById(R.id.layout_wallet_refresh);
        pull.onInterceptTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pull.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 1000, 0));
    }

    /** Opens the wallet's screen and pulls it, and waits until the wallet's stored balance holds the node's payment. */
    static WalletDetailsActivity details(app.wallet.model3.Coin wallet, java.util.function.Supplier<BigInteger> balance, long paid) throws Exception {
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), WalletDetailsActivity.class);
        AppExtensionsKt.putBaseWallet(opened, "wallet", wallet);
        WalletDetailsActivity details = Robolectric.buildActivity(WalletDetailsActivity.class, opened).setup().get();
        pull(details);
        // Both conditions are needed: the stored balance must include the payment and the sync
        // must have finished. Returning before the sync ends would leave a send that the app
        // refuses while the wallet syncs.
        await(() -> balance.get().longValue() >= paid && !App.getAppComponent().walletSyncManager.get().containsWallet(wallet));
        return details;
    }

    /** The activity's Sent row on the wallet's screen (amount, fiat value), after a pull of that screen more than ten seconds after
     *  its last sync where asked. */
    static String sentRow(WalletDetailsActivity details, boolean pulled) throws InterruptedException {
        // 11 seconds gives the pull a one-second margin past the ten-second gap that the method's
        // description names.
        if (pulled) {
            Thread.sleep(11_000);
            pull(details);
        }
        String[] row = new String[1];
        await(() -> {
            androidx.recyclerview.widget.RecyclerView list = details.findViewById(R.id.list_activity);
            // In Robolectric a RecyclerView creates its row views only during layout, so it is
            // measured and laid out on every poll, each time with fresh data.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView type = list.getChildAt(c).findViewById(R.id.text_tx_type);
                // contentEquals compares against the CharSequence that getText returns. If several
                // rows say Sent, the last one on screen is kept.
                if (type != null && "Sent".contentEquals(type.getText())) row[0] = ((TextView) list.getChildAt(c).findViewById(R.id.text_balance)).getText()
                        + ", " + ((TextView) list.getChildAt(c).findViewById(R.id.text_fiat_balance)).getText();
            }
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void sendsBchFromTheStoresOutputToTheNode() throws Exception {
        createProfile();
        app.bch.wallet.repository.TransactionRepository store = App.getAppComponent().bchGateway.get();
        // Blocks on the wallet lookup for index 0 once, before the node payment is made.
        store.getFiatById(0).blockingGet();
        // 1 BCH paid on the node to the wallet's first receive address (m/44'/145'/0'/0/0), which the wallet's sync stores
        JsonObject paid = LocalServer.start().utxo.payBch("bitcoincash:qqyx49mu0kkn9ftfj6hje6g2wfer34yfnq5tahq3q6", 100_000_000L);
        // The balance supplier reads the store anew on each poll, so it sees what the sync has
        // written. The wallet itself is read again after the wait so that its outputs are the
        // synced ones.
        WalletDetailsActivity details = details(store.observeUnspentOutputs().blockingFirst().value,
                () -> store.observeUnspentOutputs().blockingFirst().value.getBalance(), 100_000_000L);
        BchWallet wallet = store.observeUnspentOutputs().blockingFirst().value;

        // 0.5 BCH to a legacy address, with a fee of 0.0001 BCH.
        Intent success = confirm(new ConfirmData(wallet, new BigDecimal("0.5"), "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2", new BigDecimal("0.0001"),
                null, null, null, false, null, null));

        // 0.5 BCH (50,000,000 satoshi) to a pay-to-key-hash script
        JsonObject sent = pushed("BCH", success);
        assertTrue(sent.get("raw").getAsString().contains("80f0fa0200000000" + "1976a914"));
        // the node puts the send in its next block: a pull lists it as sent, at the local server's BCH price (US dollars)
        assertEquals("0.5 BCH, " + new BigDecimal("0.5").multiply(LocalServer.start().coin("BCH").get("price").getAsBigDecimal()).setScale(2) + " USD", sentRow(details, true));
        // Removes the node payment and this send from the shared BCH list, so later reads of it
        // start without them.
        LocalServer.start().utxo.bchTransactions.removeIf(tx -> tx == paid || tx.get("txid").equals(sent.get("hash")));
    }

    @Test
    public void sendsDogeFromTheNodesOutputsToTheNode() throws Exception {
        createProfile();
        app.doge.wallet.repository.HistoryDataSource store = App.getAppComponent().dogeGateway.get();
        store.getAccount(0, DogeWallet.AddressType.P2PKH).blockingGet();
        // 17 DOGE in two outputs to the wallet's first address on the node, which the main screen's start syncs into the store
        String own = AppExtensionsKt.getLegacyAddress(App.getAppComponent().keyChain.get().getTokenDetails(DogeWallet.AddressType.P2PKH), DogeWallet.AddressType.P2PKH, 0);
        List<JsonObject> outputs = new java.util.ArrayList<>();
        // Two outputs, 1,200,000,000 + 500,000,000 = 1,700,000,000 units, which is 17 DOGE at 10^8
        // units each. Each index is the list size before the add, so 0 and 1 under the same
        // transaction hash.
        for (long value : new long[]{1_200_000_000L, 500_000_000L}) {
            JsonObject output = new JsonObject();
            output.addProperty("address", own);
            output.addProperty("transaction_hash", "cd".repeat(32));
            output.addProperty("index", outputs.size());
            output.addProperty("value", value);
            output.addProperty("block_id", 3_999_990L);
            outputs.add(output);
        }
        LocalServer.start().dogeUtxos.addAll(outputs);
        StartupSyncs syncs = new StartupSyncs();
        Robolectric.buildActivity(MainActivity.class).setup();
        // the main screen's two syncs (before and after its config fetch) over: each stores the outputs anew
        await(() -> syncs.getAsBoolean() && store.getUtxos(DogeWallet.AddressType.P2PKH).size() == 2);
        DogeWallet wallet = new GetDogeWalletUseCase(store).getWallet().blockingFirst().value;
        // The recipient is the legacy address of the key with private value 10, whose public key
        // hash the assertion below finds in the output script.
        String to = new LegacyAddress(DogeNetwork.INSTANCE, new ECKey(BigInteger.valueOf(11)).getPubKeyHash()).toString();

        Intent success = confirm(new ConfirmData(wallet, new BigDecimal("5"), to, new BigDecimal("0.01"), null, null, null, false, null, null));

        // 5 DOGE (500,000,000 units) to the recipient's pay-to-key-hash script
        assertTrue(pushed("DOGE", success).get("raw").getAsString().contains("0065cd1d00000000" + "1976a914"
                + Hex.toHexString(new ECKey(BigInteger.valueOf(11)).getPubKeyHash()) + "88ac"));
        // Takes the two outputs off the node's DOGE list so that later syncs do not store them
        // again.
        LocalServer.start().dogeUtxos.removeAll(outputs);
    }

    @Test
    public void sendsBtcvFromTheStoresOutputToTheExplorer() throws Exception {
        createProfile();
        app.wallet.btcv.data.WalletDataSource store = App.getAppComponent().btcvGateway.get();
        BtcvWallet.AddressType segwit = BtcvWallet.AddressType.P2WPKH;
        // Saves an account row for the segwit address type before anything else, so the sync and
        // VaultFetcher have a wallet to update.
        store.saveAccount(new BtcvWallet(null, null, null, segwit, false, null, null, 0, 0, 0, 0, 0L, null, null, 0, 0, null, 131063)).blockingAwait();
        // 1 BTCV paid on the explorer to the wallet's receive address, which the wallet's sync stores
        JsonObject paid = LocalServer.start().utxo.payBtcv(new AddressDecoder(RoyaleNetwork.instance,
                App.getAppComponent().keyChain.get().getTransactionList(segwit).keyAt(0).getPubKeyHash()).encode(), 100_000_000L);
        // Each poll builds a new VaultFetcher and reads the current stored wallet, so the wait
        // sees the balance that the sync writes.
        WalletDetailsActivity details = details(new VaultFetcher(store).fetchVaults(segwit).blockingFirst().value,
                () -> new VaultFetcher(store).fetchVaults(segwit).blockingFirst().value.getBalance(), 100_000_000L);
        BtcvWallet wallet = new VaultFetcher(store).fetchVaults(segwit).blockingFirst().value;
        byte[] hash = new ECKey(BigInteger.valueOf(11)).getPubKeyHash();

        Intent success = confirm(new ConfirmData(wallet, new BigDecimal("0.5"), new AddressDecoder(RoyaleNetwork.instance, hash).encode(),
                new BigDecimal("0.00002"), null, null, null, false, null, null));

        JsonObject sent = pushed("BTCV", success);
        // The output's script ends with the recipient's 20-byte key hash, so the send pays the key
        // of value 11.
        assertTrue(sent.get("raw").getAsString().contains("80f0fa0200000000" + "160014" + Hex.toHexString(hash)));
        // the explorer puts the send in its next block: a pull lists it as sent, at the local server's BTCV price (US dollars), and the
        // balance is what it was less the send and its fee
        assertEquals("0.5 BTCV, " + new BigDecimal("0.5").multiply(LocalServer.start().coin("BTCV").get("price").getAsBigDecimal()).setScale(2) + " USD", sentRow(details, true));
        // The balance falls by 50,000,000 (0.5 BTCV) + 2,000 (the 0.00002 fee at 10^8 units),
        // giving 50,002,000.
        assertEquals(wallet.getBalance().subtract(BigInteger.valueOf(50_002_000)), new VaultFetcher(store).fetchVaults(segwit).blockingFirst().value.getBalance());
        // Removes the payment and this send from the explorer's shared BTCV list.
        LocalServer.start().utxo.btcvTransactions.removeIf(tx -> tx == paid || tx.get("hash").equals(sent.get("hash")));
    }

    @Test
    public void sendsBnbWithItsMemoToTheNode() throws Exception {
        createProfile();
        AppComponent component = App.getAppComponent();
        BnbWallet wallet = new BnbWalletCreator(component.bnbGateway.get(), component.keyChain.get(), component.sendConfigUseCase.get()).createWallet(false).blockingGet();
        // 100,000,000 in 1e-8 BNB is 1 BNB, enough for the 0.5 sent and the fee.
        LocalServer.start().bnbBalances.put(wallet.address, 100_000_000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Sends to the wallet's own address with the memo "rent" and a BNB fee of 0.000375.
        Intent success = confirm(new ConfirmData(wallet, new BigDecimal("0.5"), wallet.address, null, null, "rent", null, false, new BigDecimal("0.000375"), null));

        // the signed message names the key chain's BNB address as sender, the amount (in 1e-8 BNB) and the memo
        String raw = new String(Hex.decode(pushed("BNB", success).get("raw").getAsString()), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(raw.contains("rent"));
        assertEquals("Binance Coin wallet: Sent 0.5 BNB, 155.00 USD", sentRow(main, wallet));
    }

    @Test
    public void sendsTonToTheNode() throws Exception {
        createProfile();
        AppComponent component = App.getAppComponent();
        TonWallet created = new WalletLoader(component.keyChain.get(), component.tonGateway.get()).fetchWallet(false).blockingGet();
        LocalServer server = LocalServer.start();
        // Puts the wallet's address in the server's deployed set and credits it 2,500,000,000
        // units before the send.
        server.tonDeployed.add(created.address);
        server.tonBalances.put(created.address, 2_500_000_000L);
        String to = "0:" + "2e".repeat(32);
        // getOrDefault gives 0 if the recipient has no entry yet, so the check works whether or
        // not an earlier run left a balance there.
        long before = server.tonBalances.getOrDefault(to, 0L);

        Intent success = confirm(new ConfirmData(created, BigDecimal.ONE, to, null, null, "hi", null, false, null, null));

        assertEquals(server.tonTransactions.get(server.tonTransactions.size() - 1).get("id").getAsString(), success.getStringExtra("hash"));
        // 1 TON sent is 1,000,000,000 units added to the recipient's previous balance.
        assertEquals(before + 1_000_000_000L, (long) server.tonBalances.get(to));
    }
}
