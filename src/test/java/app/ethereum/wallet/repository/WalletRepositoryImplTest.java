/*
 * Seeds a profile, a credential and an ETH wallet at a fixed holder address, then has the local
 * node report a balance of 1500000 for that holder on a token contract. The token is added with a
 * zero balance, its balance is read from the node at the latest block and stored back, and the
 * observed list must show it unchanged.
 */
package app.ethereum.wallet.repository;

import static org.junit.Assert.assertEquals;

import androidkeystore.AndroidKeyStoreProvider;

import app.di.AppComponent;
import app.model.tx.option.BlockTag;
import app.wallet.eth.storage.EthWallet;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.wallet.model2.FiatCurrency;
import app.wallet.model3.EthToken;

import com.dordeza.android.App;
import com.dordeza.android.model.source.database.LumiDatabase;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ETH token store (the component's ethTokenGateway): a token added to the wallet gets its balance from the node's balanceOf, and the token list shows it. */
@RunWith(RobolectricTestRunner.class)
public class WalletRepositoryImplTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void tokenBalanceFromTheNodeReachesTheTokenList() throws Exception {
        LocalServer server = LocalServer.start();
        AppComponent component = App.getAppComponent();
        LumiDatabase db = component.lumiDatabase.get();
        db.settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        db.backupDao().insert(new CredentialEntity("a@b.c", new Seed(new byte[]{1}), new Mnemonic("w"), "main", "u1", 0)).blockingAwait();
        String holder = "0x9858effd232b4033e47d90003d41ec34ecaeda94";
        EthWallet wallet = new EthWallet();
        // Links the wallet to the credential just inserted by taking the id of the first stored
        // credential.
        wallet.setCredentialId(db.backupDao().getAll().get(0).getId());
        wallet.setAddress(holder);
        db.walletDao().insertAccount(wallet).blockingAwait();
        component.priceGatewayProvider.get().saveBalances(Collections.singletonList(
                new FiatCurrency("Euro", "EUR", new BigDecimal("0.5"), true))).blockingAwait();
        String contract = "0xdac17f958d2ee523a2206206994597c13d831ec7";
        // The node's balances are keyed by contract, then holder address, in the token's smallest
        // units.
        server.tokens.ethTokenBalances.put(contract, new HashMap<>(Collections.singletonMap(holder, new BigInteger("1500000"))));

        WalletDatabase store = component.ethTokenGateway.get();
        // Added at balance zero, so the final balance can only come from the node.
        store.addToken(new EthToken(contract, 0, "Tether", "USDT", "", "", BigInteger.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 5, 6, 999, 999, 0L)).blockingAwait();
        // The 0 here and in updateBalance matches the second argument given to addToken, so both
        // calls address the same token row.
        BigInteger balance = store.calculateBalance(contract, 0, BlockTag.LATEST).blockingGet();
        store.updateBalance(contract, 0, balance).blockingAwait();

        EthToken token = store.observeTransactions().blockingFirst().get(0);
        assertEquals("USDT", token.shortName);
        // Compared as raw integer units, with no decimal scaling applied.
        assertEquals(new BigInteger("1500000"), token.balance);
    }
}
