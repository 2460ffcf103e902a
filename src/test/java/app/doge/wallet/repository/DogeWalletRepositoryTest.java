/*
 * Seeds a profile, a credential and a USD fiat entry into the app's database. It then creates DOGE
 * account 2 of P2PKH type and stores a balance for that type. The wallet use case reads the wallet
 * back from the store's stream, and the test checks the stored balance, the position given at
 * creation and the short name.
 */
package app.doge.wallet.repository;

import static org.junit.Assert.assertEquals;

import app.doge.history.GetDogeWalletUseCase;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.wallet.model2.FiatCurrency;
import app.wallet.model3.DogeWallet;

import com.dordeza.android.App;
import com.dordeza.android.model.source.database.LumiDatabase;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The DOGE store: the wallet it adds for the credential, with the balance it stores, is what the wallet stream shows. */
@RunWith(RobolectricTestRunner.class)
public class DogeWalletRepositoryTest {

    @BeforeClass
    public static void setUp() {
        androidkeystore.AndroidKeyStoreProvider.install();
    }

    @Test
    public void theStoredWalletAndBalanceReachTheWalletStream() {
        LumiDatabase db = App.getAppComponent().lumiDatabase.get();
        // A profile and a matching credential must exist before the store can create an account.
        db.settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        db.backupDao().insert(new CredentialEntity("a@b.c", new Seed(new byte[64]), new Mnemonic("words"), "main", "u1", 0)).blockingAwait();
        // A USD entry at rate one is stored alongside the wallet.
        App.getAppComponent().priceGatewayProvider.get().saveBalances(Collections.singletonList(
                new FiatCurrency("US Dollar", "USD", BigDecimal.ONE, true))).blockingAwait();
        HistoryDataSource store = App.getAppComponent().dogeGateway.get();

        // The 2 passed here is what getSorting returns below.
        store.getAccount(2, DogeWallet.AddressType.P2PKH).blockingGet();
        // 150_000_000 base units is 1.5 DOGE.
        store.updateBalance(BigInteger.valueOf(150_000_000L), DogeWallet.AddressType.P2PKH).blockingAwait();

        DogeWallet wallet = new GetDogeWalletUseCase(store).getWallet().blockingFirst().value;
        assertEquals(BigInteger.valueOf(150_000_000L), wallet.getBalance());
        assertEquals(2, wallet.getSorting());
        assertEquals("DOGE", wallet.getShortName());
    }
}
