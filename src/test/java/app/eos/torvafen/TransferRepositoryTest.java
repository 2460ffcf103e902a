/*
 * Seeds a logged-in profile, a credential, an EOS key and an EOS wallet "sendaccount1", and
 * registers sender and receiver on the local node under that key's public key. It then builds a
 * TransferRepository from the component's parts and sends 1.00001 EOS with memo "rent" through
 * "eosio.token" at precision 4. The test passes when the node's liquid balances show the move.
 */
package app.eos.torvafen;

import static org.junit.Assert.assertEquals;

import androidkeystore.AndroidKeyStoreProvider;

import app.crypto.key.EosPrivateKey;
import app.di.AppComponent;
import app.eos.model2.EosTransferViewModel;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.wallet.model3.AccountCredentials;
import app.wallet.model3.EosWallet;

import com.dordeza.android.App;
import com.dordeza.android.core.crypto.ECKey;

import java.math.BigDecimal;
import java.math.BigInteger;

import localserver.EosNode;
import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An EOS transfer: packed and signed with the account's key, pushed to the node, which moves the amount (cut to the token's precision). */
@RunWith(RobolectricTestRunner.class)
public class TransferRepositoryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void transferMovesTheAmountOnTheNode() throws Exception {
        LocalServer server = LocalServer.start();
        AppComponent component = App.getAppComponent();
        // The logged-in email matches the profile and credential inserted next.
        component.generalGateway.get().setLoggedInEmail("eos@wallet.example");
        component.lumiDatabase.get().settingsDao().insert(new Profile("eos@wallet.example", "")).blockingAwait();
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("eos@wallet.example", new Seed(new byte[64]),
                new Mnemonic("legal winner thank year wave sausage worth useful legal winner thank yellow"), "", "user-1", 1)).blockingAwait();
        // A fixed private scalar, so the test has the same key and public key on every run.
        EosPrivateKey key = new EosPrivateKey(new ECKey(new BigInteger("2f2fa240a573237bda2239974317e8ff0bfb39cef0e210a4848bf80ab48c3b3b", 16)));
        component.accountRepository.get().saveFiatRate(new AccountCredentials(key.getPrivateKey(), key.publicKey.toString(),
                BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, false)).blockingAwait();
        component.accountRepository.get().saveToken(new EosWallet("sendaccount1", new BigDecimal("10"), false, "EOS", "EOS", "USD",
                BigDecimal.ONE, BigDecimal.ZERO, 0, 4, 0, 0L, "")).blockingAwait();
        // Both accounts use the key stored above, so the signature made with it passes the node's
        // key check for the sender.
        EosNode.Account from = server.eos.addAccount("sendaccount1", key.publicKey.toString(), "10.0000");
        EosNode.Account to = server.eos.addAccount("takeaccount1", key.publicKey.toString(), "0");

        // Arguments are contract, precision 4 and symbol; blockingGet waits until the push has
        // completed.
        new TransferRepository(component.eosWalletDaoProvider.get(), component.generalGateway.get(), component.accountRepository.get(),
                component.appStorage.get(), component.eosApiService.get())
                .transfer(new EosTransferViewModel("sendaccount1", "rent", new BigDecimal("1.00001"), "takeaccount1"), "eosio.token", 4, "EOS")
                .blockingGet();

        // BigDecimal equals checks scale, so both sides must be four-decimal: 1.00001 cut to four
        // places is 1.0000, and 10.0000 less that is 9.0000.
        assertEquals(new BigDecimal("9.0000"), from.liquid);
        assertEquals(new BigDecimal("1.0000"), to.liquid);
    }
}
