/*
 * Runs the BTCV store against the local server's explorer. The first test fetches history and
 * unspent outputs for two addresses and sums the balance, then checks that a saved balance reaches
 * the wallet stream. The second checks that a sorting update touches only the wallet of the first
 * saved credential. Both depend on profile and credential rows being inserted before the store
 * derives or saves any wallet.
 */
package app.wallet.btcv.data;

import static org.junit.Assert.assertEquals;

import androidkeystore.AndroidKeyStoreProvider;

import app.di.AppComponent;
import app.brilenor.storage.entity.BtcvWalletEntity;
import app.royale.address.AddressDecoder;
import app.royale.network.RoyaleNetwork;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.wallet.model3.AddressSummary;
import app.wallet.model3.BtcvWallet;

import com.dordeza.android.App;
import com.dordeza.android.model.source.database.LumiDatabase;

import java.math.BigInteger;
import java.util.List;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BTCV's store: the explorer's history and unspent outputs of the wallet's addresses, and the balance they
 *  add up to, saved for the segwit wallet, reach its wallet stream. */
@RunWith(RobolectricTestRunner.class)
public class BtcvWalletRepositoryTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void unspentOutputsFromTheExplorerReachTheWalletStream() throws Exception {
        LocalServer server = LocalServer.start();
        AppComponent component = App.getAppComponent();
        component.lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("a@b.c", new Seed(new byte[64]), new Mnemonic("words"), "main", "u1", 0)).blockingAwait();
        WalletDataSource store = component.btcvGateway.get();
        BtcvWallet.AddressType segwit = BtcvWallet.AddressType.P2WPKH;
        // The last argument is a bit-flag set, passed as is.
        store.saveAccount(new BtcvWallet(null, null, null, segwit, false, null, null, 0, 0, 0, 0, 0L, null, null, 0, 0, null, 131063)).blockingAwait();
        // Two addresses are encoded from 20-byte hashes: one from bytes 1 to 20, which gets paid,
        // and one from 20 zero bytes, which is never paid.
        String paid = new AddressDecoder(RoyaleNetwork.instance, new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20}).encode();
        String unused = new AddressDecoder(RoyaleNetwork.instance, new byte[20]).encode();
        // The explorer then holds two transactions for the paid address, worth 70,000 and 5,000.
        server.utxo.payBtcv(paid, 70_000);
        server.utxo.payBtcv(paid, 5_000);

        // Summaries come back in request order, so index 0 is the unused address and index 1 is
        // the paid one.
        List<AddressSummary> summaries = store.fetchAddressInfo(List.of(unused, paid)).blockingGet();
        assertEquals(0, summaries.get(0).transactions.size());
        assertEquals(2, summaries.get(1).transactions.size());
        assertEquals(paid, summaries.get(1).transactions.get(0).outputs.get(0).address);
        BigInteger balance = BigInteger.ZERO;
        // Summing unspent outputs over both addresses gives 0 + 70,000 + 5,000 = 75,000.
        for (AddressSummary summary : summaries) {
            for (AddressSummary.Transaction.Output output : summary.unspentOutputs) balance = balance.add(output.value);
        }
        assertEquals(BigInteger.valueOf(75_000), balance);
        // The store's total must equal the server's btcvBlocks counter.
        assertEquals(BigInteger.valueOf(server.utxo.btcvBlocks), store.getTotalBalance().blockingGet());

        // The saved balance must come back on the segwit wallet's stream.
        store.updateBalance(balance, segwit).blockingAwait();
        assertEquals(balance, store.observeUtxos(segwit).blockingFirst().value.getBalance());
    }

    @Test
    public void aWalletsSortingLeavesTheOtherCredentialsWallet() {
        AppComponent component = App.getAppComponent();
        LumiDatabase db = component.lumiDatabase.get();
        db.settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        db.backupDao().insert(new CredentialEntity("a@b.c", new Seed(new byte[64]), new Mnemonic("words"), "main", "u1", 0)).blockingAwait();
        // A second credential for the same profile gives a second id to attach a wallet to.
        db.backupDao().insert(new CredentialEntity("a@b.c", new Seed(new byte[64]), new Mnemonic("other words"), "second", "u2", 0)).blockingAwait();
        WalletDataSource store = component.btcvGateway.get();
        BtcvWallet.AddressType segwit = BtcvWallet.AddressType.P2WPKH;
        store.saveAccount(new BtcvWallet(null, null, null, segwit, false, null, null, 0, 0, 0, 0, 0L, null, null, 0, 0, null, 131063)).blockingAwait();
        // At this point only the saved segwit wallet exists, so index 0 gives the first
        // credential's id.
        int first = db.voteHistoryDao().getAllWallets().blockingFirst().get(0).getCredentialId();
        BtcvWalletEntity other = new BtcvWalletEntity();
        // With two credentials, the one whose id differs from the first is the other one.
        for (CredentialEntity credential : db.backupDao().getAll()) {
            if (credential.getId() != first) other.setCredentialId(credential.getId());
        }
        other.setAddressType(segwit.getIdentifier());
        db.voteHistoryDao().insertWallet(other).blockingAwait();

        // The sorting becomes 3 only on the first credential's wallet. The other wallet must keep
        // 999, the value the test expects a newly built entity to carry.
        store.updateAccount(3, segwit).blockingAwait();
        for (BtcvWalletEntity wallet : db.voteHistoryDao().getAllWallets().blockingFirst()) {
            assertEquals(wallet.getCredentialId() == first ? 3 : 999, wallet.getSorting());
        }
        // Still two rows, so the update neither added nor replaced a wallet.
        assertEquals(2, db.voteHistoryDao().getAllWallets().blockingFirst().size());
    }
}
