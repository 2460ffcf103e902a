/*
 * Seeds a profile, a credential, a EUR rate, an EOS key and an EOS wallet "walletuser11", then has
 * the local node's token table hold 12.3400 TKN for that account. The token is inserted with a
 * zero balance, its balance is fetched from the node and written back, and the observed token list
 * must then show 12.34. The steps run in this order because the store needs the token row before
 * it can update it.
 */
package app.eos.repository;

import static org.junit.Assert.assertEquals;

import androidkeystore.AndroidKeyStoreProvider;

import app.crypto.key.EosPrivateKey;
import app.di.AppComponent;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.wallet.model2.FiatCurrency;
import app.wallet.model3.AccountCredentials;
import app.wallet.model3.ElbeVik;
import app.wallet.model3.EosWallet;

import com.dordeza.android.App;
import com.dordeza.android.core.crypto.ECKey;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The EOS token store (the component's eosTokensGateway): a token of an EOS account gets its balance from the contract's table on the node, and the token list shows it. */
@RunWith(RobolectricTestRunner.class)
public class ElbeVikRepositoryTest {

    @BeforeClass
    public static void setUp() throws Exception {
        // Installed before the server starts, once for the whole class.
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void tokenBalanceFromTheContractTableReachesTheTokenList() throws Exception {
        AppComponent component = App.getAppComponent();
        // Each seeding call is awaited, so every row exists before the key and wallet are saved.
        component.lumiDatabase.get().settingsDao().insert(new Profile("eos@wallet.example", "")).blockingAwait();
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("eos@wallet.example", new Seed(new byte[64]), new Mnemonic("w"), "", "user-1", 1)).blockingAwait();
        component.priceGatewayProvider.get().saveBalances(Collections.singletonList(new FiatCurrency("Euro", "EUR", new BigDecimal("0.5"), true))).blockingAwait();
        EosPrivateKey key = new EosPrivateKey(new ECKey(new BigInteger("1f2805140d623afc7d754e678e24a0c1a8a1b7632215a6547c4d4393151ea6b7", 16)));
        TokenRepository accounts = component.accountRepository.get();
        // Stores the account credentials built from the fixed key: its private key and public-key
        // string, with zero amounts.
        accounts.saveFiatRate(new AccountCredentials(key.getPrivateKey(), key.publicKey.toString(), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, false)).blockingAwait();
        accounts.saveToken(new EosWallet("walletuser11", new BigDecimal("10"), false, "EOS", "EOS", "USD", BigDecimal.ONE, BigDecimal.ZERO, 0, 4, 0, 0L, "")).blockingAwait();
        // The node's table is keyed by contract, then account, and the balance is the node's text
        // form with four decimals and the symbol.
        LocalServer.start().tokens.eosTokenBalances.put("tokencontrct", new HashMap<>(Collections.singletonMap("walletuser11", "12.3400 TKN")));

        ElbeVikService store = component.eosTokensGateway.get();
        // Inserted at zero, so a non-zero balance at the end can only come from the fetch and
        // update below.
        store.insertToken(new ElbeVik("walletuser11", "tokencontrct", BigDecimal.ZERO, "Token", "TKN", "", BigDecimal.ZERO, BigDecimal.ZERO, 3, 4, 999, 0L, "")).blockingAwait();
        // Contract and account must match the keys put into the node's table, or no balance is
        // found.
        BigDecimal balance = store.fetchAccountBalance("walletuser11", "tokencontrct").blockingGet();
        store.updateTokenBalance("walletuser11", "tokencontrct", balance).blockingAwait();

        // Takes the first list emitted and its first entry, the one token inserted here.
        ElbeVik token = store.observeTokenDetails().blockingFirst().get(0);
        assertEquals("TKN", token.shortName);
        // compareTo ignores scale, so 12.3400 from the node counts as equal to 12.34, where equals
        // would not.
        assertEquals(0, new BigDecimal("12.34").compareTo(token.balance));
    }
}
