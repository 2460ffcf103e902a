/*
 * Sends TON through TonTransferService, which is built on a real TON client context and a key pair
 * derived from a fixed phrase. The wallet API and the store are replaced by dynamic proxies. The
 * local server is told the sender is deployed and funded, and it records the transaction. The test
 * inspects that record for the returned id, the signing public key and the amount. A second send
 * larger than what remains must fail without changing the balance.
 */
package app.ton.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import app.ton.api.TonWalletApi;
import app.ton.briverix.repository.EverStore;
import app.wallet.model3.TonWallet;

import com.google.gson.JsonObject;
import com.radiance.tonclient.Abi;
import com.radiance.tonclient.Crypto;
import com.radiance.tonclient.TONContext;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.BigInteger;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A TON send: the wallet's message, signed with the phrase's ed25519 key, moves the amount on the local server; an unfunded send is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TonTransferServiceTest {

    @Test
    public void sendsSignedTransfer() throws Exception {
        LocalServer server = LocalServer.start();
        TONContext context = TONContext.create("{\"network\":{\"server_address\":\"https://api.service.example/proxy/ton/\"}}");
        Crypto.KeyPair keys = new Crypto(context).mnemonicDeriveSignKeys(
                "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about", "m/44'/396'/0'/0/0", 1, 12).get();
        // Only getTonContext, getKeyPair and methods whose names start with getSerialized return
        // values, the last an empty serialized ABI. Every other call gets null.
        TonWalletApi wallets = (TonWalletApi) Proxy.newProxyInstance(TonWalletApi.class.getClassLoader(), new Class<?>[]{TonWalletApi.class},
                (self, m, args) -> m.getName().equals("getTonContext") ? context : m.getName().equals("getKeyPair") ? keys
                        : m.getName().startsWith("getSerialized") ? new Abi.ABI.Serialized("{}") : null);
        // Every store method returns null, so the send runs without any stored state behind it.
        EverStore store = (EverStore) Proxy.newProxyInstance(EverStore.class.getClassLoader(), new Class<?>[]{EverStore.class}, (self, m, args) -> null);
        String from = "0:" + "1f".repeat(32);
        String to = "0:" + "2e".repeat(32);
        // The sender is marked deployed and given 5,000,000,000 nanotons, which is 5 TON at 9
        // decimals.
        server.tonDeployed.add(from);
        server.tonBalances.put(from, 5_000_000_000L);
        TonWallet wallet = new TonWallet("Toncoin", "TON", "USD", false, BigDecimal.ONE, BigDecimal.ZERO, 0, 9, 0, 0, 0L,
                BigInteger.ZERO, BigInteger.valueOf(5_000_000_000L), from, "", "", 0);
        TonTransferService service = new TonTransferService(store, wallets);

        String id = service.sendTransfer(wallet, new BigDecimal("1.5"), to, "hi").blockingGet();

        JsonObject transaction = server.tonTransactions.get(server.tonTransactions.size() - 1);
        assertEquals(id, transaction.get("id").getAsString());
        JsonObject message = transaction.getAsJsonObject("in_msg");
        assertEquals(keys.getPublic(), message.get("pubkey").getAsString());
        // 1.5 TON at 9 decimals is carried in the message as 1500000000 nanotons.
        assertEquals("1500000000", message.getAsJsonObject("input").get("value").getAsString());
        // 5,000,000,000 minus 1,500,000,000 leaves 3,500,000,000. The server balance drops by
        // exactly the amount sent, and the recipient holds that same amount.
        assertEquals(Long.valueOf(3_500_000_000L), server.tonBalances.get(from));
        assertEquals(Long.valueOf(1_500_000_000L), server.tonBalances.get(to));

        // 4 TON exceeds the 3.5 left, so the send throws, and the next line shows the sender's
        // balance unchanged.
        assertThrows(RuntimeException.class, () -> service.sendTransfer(wallet, new BigDecimal("4"), to, "").blockingGet());
        assertEquals(Long.valueOf(3_500_000_000L), server.tonBalances.get(from));
    }
}
