/*
 * Derives the test phrase's coin-145 receive and change chains and stores a profile and credential
 * with that seed. The local server then pays one receive address and one change address. The
 * wallet loader's steps are run by hand: fetch both chains' address pages, pair and combine them
 * with the stored balance, and map the result into the store. The assertions then read the store:
 * the server's block height, two addresses with outputs, a wallet balance equal to both payments,
 * and a two-entry history whose first entry is not a send.
 */
package app.bch.wallet.repository;

import static org.junit.Assert.assertEquals;

import androidkeystore.AndroidKeyStoreProvider;

import app.bch.transaction.AddressPairBuilder;
import app.bch.transaction.WalletInfoCombiner;
import app.bch.transaction.WalletInfoLoader;
import app.bch.transaction.WalletInfoMapper;
import app.bitflag.DerivedKey;
import app.bitflag.FlaggedInt;
import app.bitflag.KeyChain;
import app.bitflag.KeyChainTree;
import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.ton.api.TonWalletApi;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.wallet.model2.BchTransaction;
import app.wallet.model3.BchAddress;
import app.wallet.model3.BchWallet;

import com.dordeza.android.App;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;

import network.MainNet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BCH's store: the node's unspent outputs of the wallet's addresses, synced through the wallet loader's steps,
 *  come out of the wallet stream as its balance, and the paying transaction is kept as received. */
@RunWith(RobolectricTestRunner.class)
public class BchTransactionRepositoryTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void balanceFromTheNodeReachesTheWalletStream() throws Exception {
        LocalServer server = LocalServer.start();
        byte[] seed = MnemonicWordlist.toSeed(Arrays.asList(
                "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" ")), "");
        // The hardened coin index 145 selects the Bitcoin Cash branch; derivedAt(0) gives account
        // 0, whose chains 0 and 1 are used as receive and change.
        DerivedKey account = new KeyChainTree(new FlaggedInt(145, true).bits, MainNet.INSTANCE, seed, 1).derivedAt(0);
        KeyChain receive = account.chainAt(0);
        KeyChain change = account.chainAt(1);
        // The key proxy answers getDefaultWallet with the receive chain and getSettings with the
        // change chain, null otherwise; the loader is given this proxy below.
        TonWalletApi keys = (TonWalletApi) Proxy.newProxyInstance(TonWalletApi.class.getClassLoader(), new Class<?>[]{TonWalletApi.class},
                (proxy, method, args) -> method.getName().equals("getDefaultWallet") ? receive : method.getName().equals("getSettings") ? change : null);
        AppComponent component = App.getAppComponent();
        component.lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("a@b.c", new Seed(seed), new Mnemonic("words"), "main", "u1", 0)).blockingAwait();
        TransactionRepository store = component.bchGateway.get();
        store.getFiatById(0).blockingGet();
        // Pays receive address 2 with 150,000 units and change address 0 with 25,000, so the
        // expected balance is 150,000 + 25,000 = 175,000 over two addresses.
        server.utxo.payBch(receive.getAddress(2).toString(), 150_000);
        server.utxo.payBch(change.getAddress(0).toString(), 25_000);

        // the wallet loader's steps: both chains' address pages, the block height, then the store's writes
        WalletInfoLoader loader = new WalletInfoLoader(store, component.priceGatewayProvider.get(), component.preferenceStore.get(), keys);
        // in is fetched from the change chain and out from the receive chain, the order in which
        // AddressPairBuilder.apply takes them.
        List<BchAddress> in = loader.fetchTransactionPage(change, 50, 0).blockingFirst();
        List<BchAddress> out = loader.fetchTransactionPage(receive, 50, 0).blockingFirst();
        // The stored balance is read blocking and combined with the address pair into a
        // WalletInfo, whose blockHeight is later compared with the server's block count.
        WalletInfoLoader.WalletInfo info = new WalletInfoCombiner(loader).apply(new AddressPairBuilder(loader).apply(in, out), store.getBalance().blockingGet());
        // blockingAwait makes sure the mapper's writes are in the store before the reads below.
        new WalletInfoMapper(loader).apply(info).blockingAwait();

        assertEquals(BigInteger.valueOf(server.utxo.bchBlocks), info.blockHeight);
        assertEquals(2, store.getAddresses().size());
        // observeUnspentOutputs emits an Optional; its value is the wallet whose balance must
        // equal both payments, 175,000.
        BchWallet wallet = store.observeUnspentOutputs().blockingFirst().value;
        assertEquals(BigInteger.valueOf(175_000), wallet.getBalance());
        List<BchTransaction> history = store.observeTransactions().blockingFirst();
        // One history entry per payment; the first one has sent false, so it is kept as received.
        assertEquals(2, history.size());
        assertEquals(false, history.get(0).sent);
    }
}
