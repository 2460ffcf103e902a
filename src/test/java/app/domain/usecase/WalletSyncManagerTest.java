/*
 * Each test registers the default profile on the standard phrase and creates or loads one wallet.
 * It gives the local server a balance or payment for that wallet's address and then asks the app's
 * sync manager to sync it. It then reads balances, outputs and history back from the coin's store.
 * The local server is shared across the run, so the tests assert on values they set and clear the
 * entries they rely on.
 */
package app.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.bitflag.MnemonicWordlist;
import app.bnb.send.BnbWalletStream;
import app.bnb.send.BnbWalletCreator;
import app.bnb.wallet.repository.ExchangeApi;
import app.di.AppComponent;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.EthWallet;
import app.wallet.model3.TonWallet;
import app.wallet.model3.XdcWallet;
import app.transfer.validation.XdcWalletLoader;
import app.ton.briverix.StakeRepository;
import app.ton.transfer.TonWithdrawParams;
import app.ton.transfer.WalletLoader;
import app.ton.transfer.WalletsObserver;
import app.wallet.btc.repository.WalletService;
import network.MainNet;
import app.wallet.model3.Coin;
import app.wallet.btcv.data.WalletDataSource;
import app.royale.address.AddressDecoder;
import app.royale.network.RoyaleNetwork;
import app.wallet.result.WalletState;

import com.dordeza.android.App;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's sync manager: a sync request runs the wallet's coin sync, which brings the local server's balance to the wallet. */
@RunWith(RobolectricTestRunner.class)
public class WalletSyncManagerTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /** The default profile on the phrase's seed, as creating a wallet stores it. */
    static AppComponent profile() {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        // The profile is added first and the credential saved after it, because the credential
        // belongs to that profile.
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        return component;
    }

    /** Asks the app's sync manager to sync the wallet and waits until it is idle again; the states it went through. */
    static List<WalletState> sync(Coin wallet) throws InterruptedException {
        WalletSyncManager manager = App.getAppComponent().walletSyncManager.get();
        // A copy-on-write list, since states may be added from another thread while the loop reads
        // it.
        List<WalletState> states = new CopyOnWriteArrayList<>();
        // Subscribing before the request lets the states of this sync be collected.
        manager.observeSyncState().subscribe(states::add);
        manager.requestSync(new WalletSyncManager.SyncRequestBuilder().setWallets(Collections.singletonList(wallet)).build());
        // Waits for up to 200 rounds of running the main looper and sleeping 100 ms. It stops once
        // the latest state is Idle and more than two states have been seen, so an initial Idle
        // does not end the wait.
        for (int i = 0; i < 200 && !(states.get(states.size() - 1) instanceof WalletState.Idle && states.size() > 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // A WalletSynced state must be among them; the message lists every state seen.
        assertTrue(states.toString(), states.stream().anyMatch(s -> s instanceof WalletState.WalletSynced));
        return states;
    }

    @Test
    public void aSyncRequestBringsTheServersBalanceToTheWallet() throws Exception {
        LocalServer server = LocalServer.start();
        AppComponent component = profile();
        ExchangeApi store = component.bnbGateway.get();
        BnbWallet created = new BnbWalletCreator(store, component.keyChain.get(), component.sendConfigUseCase.get()).createWallet(false).blockingGet();
        // 240_000_000 is the balance the server reports for the created wallet's address.
        server.bnbBalances.put(created.address, 240_000_000L);

        sync(created);

        BnbWallet synced = new BnbWalletStream(store).observeWallets().blockingFirst().value;
        assertEquals(BigInteger.valueOf(240_000_000L), synced.balance);
    }

    @Test
    public void aBtcvSyncStoresTheOutputsOnTheKeyChainsAddresses() throws Exception {
        LocalServer server = LocalServer.start();
        AppComponent component = profile();
        WalletDataSource store = component.btcvGateway.get();
        BtcvWallet.AddressType segwit = BtcvWallet.AddressType.P2WPKH;
        // A segwit BTCV account stored directly, which the sync then fills.
        store.saveAccount(new BtcvWallet(null, null, null, segwit, false, null, null, 0, 0, 0, 0, 0L, null, null, 0, 0, null, 131063)).blockingAwait();
        // Receive key 0 of the segwit chain, encoded as an address on the Royale network
        // parameters.
        String receive = new AddressDecoder(RoyaleNetwork.instance, component.keyChain.get().getTransactionList(segwit).keyAt(0).getPubKeyHash()).encode();
        server.utxo.payBtcv(receive, 70_000);
        // A payment to an address outside the key chain. The balance, one output and one history
        // entry below show that it is not counted.
        server.utxo.payBtcv(new AddressDecoder(RoyaleNetwork.instance, new byte[20]).encode(), 5_000);

        sync(store.observeUtxos(segwit).blockingFirst().value);

        assertEquals(BigInteger.valueOf(70_000), store.observeUtxos(segwit).blockingFirst().value.getBalance());
        assertEquals(1, store.getTransactions(segwit).size());
        assertEquals(1, store.observeFiats().blockingFirst().size());
        // the payment to the receive address is listed as received, with its amount
        assertEquals("received 70000", (store.observeFiats().blockingFirst().get(0).isSend ? "sent " : "received ") + store.observeFiats().blockingFirst().get(0).value);
    }

    @Test
    public void aBtcSyncStoresTheOutputsOnTheKeyChainsAddresses() throws Exception {
        LocalServer server = LocalServer.start();
        AppComponent component = profile();
        BtcWallet.AddressType segwit = BtcWallet.AddressType.P2WPKH;
        BtcWallet wallet = component.createBtcWalletUseCase.get().createWallet(segwit, 0, 0, false).blockingGet();
        // 120_000 base units is paid to receive key 0 of the segwit chain.
        server.utxo.payBtc(new AddressDecoder(MainNet.INSTANCE, component.keyChain.get().getBalanceByToken(segwit).keyAt(0).getPubKeyHash()).encode(), 120_000);

        sync(wallet);

        WalletService store = component.bitcoinGateway.get();
        assertEquals(BigInteger.valueOf(120_000), store.observeWallets(segwit).blockingFirst().value.getBalance());
        assertEquals(1, store.getUtxos(segwit).size());
        assertEquals(1, store.observeAllTransactions().blockingFirst().size());
    }

    @Test
    public void anEthSyncBringsTheNodesBalanceAndPaymentsToTheWallet() throws Exception {
        LocalServer server = LocalServer.start();
        AppComponent component = profile();
        EthWallet wallet = component.createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();
        // 1.5 ETH in wei, at 18 decimals.
        server.payEth(wallet.address, new BigInteger("1500000000000000000"));

        sync(wallet);

        assertEquals(new BigInteger("1500000000000000000"), component.ethereumGateway.get().observeAccount(0).blockingFirst().value.balance);
        assertEquals(1, component.ethereumGateway.get().observeAllTokens().blockingFirst().size());
    }

    @Test
    public void anXdcSyncBringsTheNodesBalanceToTheWallet() throws Exception {
        LocalServer server = LocalServer.start();
        AppComponent component = profile();
        // The server's XDC balance for this fixed address, 3 coins at 18 decimals.
        server.tokens.xdcBalances.put("0x9858effd232b4033e47d90003d41ec34ecaeda94", new BigInteger("3000000000000000000"));
        XdcWallet wallet = new XdcWalletLoader(component.keyChain.get(), component.xdcGateway.get()).loadWallets(0, 0, false).blockingGet();

        sync(wallet);

        assertEquals(new BigInteger("3000000000000000000"), component.xdcGateway.get().getXdcWallets().blockingFirst().value.balance);
    }

    @Test
    public void aTonSyncStoresTheWalletsBalanceTransfersAndStakeInThePoolAndDropsItOnceWithdrawn() throws Exception {
        LocalServer server = LocalServer.start();
        AppComponent component = profile();
        new WalletLoader(component.keyChain.get(), component.tonGateway.get()).fetchWallet(false).blockingGet();
        WalletsObserver wallets = new WalletsObserver(component.tonGateway.get());
        TonWallet wallet = wallets.observeWallets().blockingFirst().value;
        // A mutable map put into the server by reference, so removing the entry later changes the
        // stake the server reports. 15_000_000_000 is 15 at 9 decimals.
        java.util.Map<String, Long> pool = new java.util.HashMap<>(Collections.singletonMap(wallet.address, 15_000_000_000L));
        server.tonStakes.put(TonWithdrawParams.POOL_ADDRESS, pool);
        // 2_500_000_000 is 2.5 at 9 decimals. The id the server gives the transfer identifies the
        // payment afterwards.
        String payment = server.transferTon("0:" + "ab".repeat(32), wallet.address, 2_500_000_000L, "").get("id").getAsString();
        StakeRepository stakes = new StakeRepository(component.tonGateway.get());

        sync(wallet);
        // compareTo ignores scale, so a stake of 15.000000000 still equals 15.
        assertEquals(0, new java.math.BigDecimal("15").compareTo(stakes.loadStakes().blockingFirst().get(0).balance));
        // the account's balance and the payment, as the server holds them (other tests of the run pay the same wallet)
        assertEquals(BigInteger.valueOf(server.tonBalances.get(wallet.address)), wallets.observeWallets().blockingFirst().value.balance);
        // The payment is found by its hash among the entries the store returns.
        assertEquals(BigInteger.valueOf(2_500_000_000L), component.tonGateway.get().getStakes().blockingFirst().stream()
                .filter(t -> t.hash.equals(payment)).findFirst().get().value);

        // With the wallet no longer in the pool, a second sync must leave no stake stored.
        pool.remove(wallet.address);
        sync(wallet);
        assertTrue(stakes.loadStakes().blockingFirst().isEmpty());
    }
}
