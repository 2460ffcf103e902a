/*
 * Fills the app component's database with a profile, a credential and one fiat rate, and places a
 * balance for the wallet's address on the local server. It then saves an XDC wallet whose amounts
 * start at zero, asks the store for that address's balance from the node, writes it back through
 * saveFee, and reads the wallet stream. The assertion can only pass if the node's balance travels
 * through getTokenBalance and saveFee into the stored wallet.
 */
package app.wallet.xdc.mapping;

import static org.junit.Assert.assertEquals;

import androidkeystore.AndroidKeyStoreProvider;

import app.di.AppComponent;
import app.model.tx.option.BlockTag;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.wallet.model2.FiatCurrency;
import app.wallet.model3.XdcWallet;

import com.dordeza.android.App;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The XDC store (the component's xdcGateway): the wallet's balance from the XDC node reaches the wallet stream. */
@RunWith(RobolectricTestRunner.class)
public class XdcWalletRepositoryTest {

    @BeforeClass
    public static void setUp() throws Exception {
        // Runs once before the test: the key store provider is installed and the local server
        // started before the app component is first used.
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void balanceFromTheNodeReachesTheWalletStream() throws Exception {
        AppComponent component = App.getAppComponent();
        // The profile and credential rows go in straight through the DAOs, not through the
        // gateways, and blockingAwait makes each write finish before the next step.
        component.lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("a@b.c", new Seed(new byte[]{1}), new Mnemonic("w"), "main", "u1", 0)).blockingAwait();
        // A single EUR entry at 0.5 is stored through the price gateway before any wallet is read.
        component.priceGatewayProvider.get().saveBalances(Collections.singletonList(new FiatCurrency("Euro", "EUR", new BigDecimal("0.5"), true))).blockingAwait();
        String address = "xdc9858effd232b4033e47d90003d41ec34ecaeda94";
        // The server's table is keyed by the same hex as the wallet's address but with "0x" in
        // place of "xdc", so 2500000000000000000 is found only if the store's node query uses the
        // 0x form.
        LocalServer.start().tokens.xdcBalances.put("0x9858effd232b4033e47d90003d41ec34ecaeda94", new BigInteger("2500000000000000000"));

        XdcStore store = component.xdcGateway.get();
        // Every BigInteger and BigDecimal amount of the saved wallet is zero, so a non-zero
        // balance read later has to come from the node.
        store.saveXdcWallet(new XdcWallet("XDC Network", "XDC", "", false, BigDecimal.ZERO, BigDecimal.ZERO, 2, 18, 999, 999, 0L,
                BigInteger.ZERO, BigInteger.ZERO, address, 0, "")).blockingAwait();
        // BlockTag.LATEST asks for the balance at the newest block; blockingGet waits for the
        // single result.
        BigInteger balance = store.getTokenBalance(BlockTag.LATEST, address).blockingGet();
        // The fetched balance is written back with saveFee and a first argument of 0, and the next
        // read shows that this call is what sets the stored balance.
        store.saveFee(0, balance).blockingAwait();

        // blockingFirst takes the stream's first emission, which holds the wallet in its value
        // field.
        XdcWallet wallet = store.getXdcWallets().blockingFirst().value;
        assertEquals(new BigInteger("2500000000000000000"), wallet.balance);
    }
}
