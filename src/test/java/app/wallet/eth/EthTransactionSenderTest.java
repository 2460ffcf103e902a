/*
 * Signs and sends an ETH transfer with reflection proxies standing in for the wallet and network
 * interfaces. Keys come from the well-known test phrase through the key chain for coin type 60.
 * The gateway proxy supplies the nonce and captures the raw transaction that is sent. The captured
 * bytes are then decoded to check the signer, nonce and value.
 */
package app.wallet.eth;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.bitflag.FlaggedInt;
import app.bitflag.KeyChainTree;
import app.bitflag.MnemonicWordlist;
import app.ethereum.wallet.repository.WalletApi;
import app.ton.api.TonWalletApi;

import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.util.Arrays;

import network.MainNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;

/** An ETH send: the account's first key signs the transfer at the gateway's nonce; the raw transaction's signer is the phrase's published address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EthTransactionSenderTest {

    @Test
    public void signsTransferWithAccountKey() throws Exception {
        byte[] seed = MnemonicWordlist.toSeed(Arrays.asList(
                "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" ")), "");
        // 60 is Ethereum's coin type in the BIP44 scheme.
        KeyChainTree accounts = new KeyChainTree(new FlaggedInt(60, true).bits, MainNet.INSTANCE, seed, 1);
        String[] sent = new String[1];
        // The proxy answers only getWalletById, returning chain 0 of the account at that index,
        // and getAddressAt; every other method returns null.
        TonWalletApi wallets = (TonWalletApi) Proxy.newProxyInstance(TonWalletApi.class.getClassLoader(), new Class<?>[]{TonWalletApi.class},
                (self, m, args) -> m.getName().equals("getWalletById") ? accounts.derivedAt((Integer) args[0]).chainAt(0)
                        : m.getName().equals("getAddressAt") ? "0x9858effd232b4033e47d90003d41ec34ecaeda94" : null);
        // computeNonce yields 5. Any other gateway call is taken as the broadcast: its first
        // argument, the raw hex, is captured and a fixed hash is returned.
        WalletApi gateway = (WalletApi) Proxy.newProxyInstance(WalletApi.class.getClassLoader(), new Class<?>[]{WalletApi.class},
                (self, m, args) -> {
                    if (m.getName().equals("computeNonce")) {
                        return Single.just(BigInteger.valueOf(5));
                    }
                    sent[0] = (String) args[0];
                    return Single.just("0xhash");
                });

        // The send uses a gas price of 20 gwei, a limit of 21,000, a value of 10^17 wei (0.1 ETH)
        // and account 0.
        String result = new EthTransactionSender(wallets, new NonceFetcher(gateway), new RawTransactionSender(gateway))
                .buildAndSendTransaction(BigInteger.valueOf(20_000_000_000L), BigInteger.valueOf(21000),
                        "0x000000000000000000000000000000000000dead", BigInteger.TEN.pow(17), 0)
                .blockingGet();

        assertEquals("0xhash", result);
        SignedRawTransaction tx = (SignedRawTransaction) TransactionDecoder.decode(sent[0]);
        // The sender is recovered from the signature, so it matches only if the account's first
        // key signed.
        assertEquals("0x9858effd232b4033e47d90003d41ec34ecaeda94", tx.getFrom().toLowerCase());
        assertEquals(BigInteger.valueOf(5), tx.getNonce());
        assertEquals(BigInteger.TEN.pow(17), tx.getValue());
    }
}
