/*
 * Builds and sends an ERC-20 token transfer through reflection proxies. The wallets proxy hands
 * out the derived account from the test phrase, and the gateway proxy supplies nonce 7 and
 * captures the raw transaction. The decoded transaction must target the contract with zero ether
 * and the expected call data, signed for chain 1.
 */
package app.wallet.eth.token;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.bitflag.FlaggedInt;
import app.bitflag.KeyChainTree;
import app.bitflag.MnemonicWordlist;
import app.ethereum.wallet.repository.WalletApi;
import app.wallet.eth.NonceFetcher;
import app.wallet.eth.RawTransactionSender;
import app.wallets.repository.WalletsRepository;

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

/** A token send: an ERC-20 transfer(address,uint256) call (selector a9059cbb) to the contract, signed for chain 1 by the phrase's published address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EthTokenTransferPreparerTest {

    @Test
    public void signsTokenTransferCall() throws Exception {
        byte[] seed = MnemonicWordlist.toSeed(Arrays.asList(
                "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" ")), "");
        KeyChainTree accounts = new KeyChainTree(new FlaggedInt(60, true).bits, MainNet.INSTANCE, seed, 1);
        String[] sent = new String[1];
        // Unlike the ETH sender's wallet source, getAccountAt here returns the whole derived
        // account rather than one chain; other methods return null.
        WalletsRepository wallets = (WalletsRepository) Proxy.newProxyInstance(WalletsRepository.class.getClassLoader(), new Class<?>[]{WalletsRepository.class},
                (self, m, args) -> m.getName().equals("getAccountAt") ? accounts.derivedAt((Integer) args[0])
                        : m.getName().equals("getAddressAt") ? "0x9858effd232b4033e47d90003d41ec34ecaeda94" : null);
        // computeNonce yields 7; any other call is taken as the broadcast, and its raw hex is
        // captured.
        WalletApi gateway = (WalletApi) Proxy.newProxyInstance(WalletApi.class.getClassLoader(), new Class<?>[]{WalletApi.class},
                (self, m, args) -> {
                    if (m.getName().equals("computeNonce")) {
                        return Single.just(BigInteger.valueOf(7));
                    }
                    sent[0] = (String) args[0];
                    return Single.just("0xhash");
                });
        String contract = "0xdac17f958d2ee523a2206206994597c13d831ec7";

        // The transfer uses a gas price of 30 gwei, a limit of 60,000, 2,500,000 token base units,
        // and account 0.
        String result = new EthTokenTransferPreparer(new RawTransactionSender(gateway), new NonceFetcher(gateway), wallets)
                .buildTransfer(BigInteger.valueOf(30_000_000_000L), BigInteger.valueOf(60000),
                        "0x000000000000000000000000000000000000dead", BigInteger.valueOf(2500000), contract, 0)
                .blockingGet();

        assertEquals("0xhash", result);
        SignedRawTransaction tx = (SignedRawTransaction) TransactionDecoder.decode(sent[0]);
        assertEquals("0x9858effd232b4033e47d90003d41ec34ecaeda94", tx.getFrom().toLowerCase());
        // A chain id of 1 means the signature follows EIP-155 for mainnet.
        assertEquals(Long.valueOf(1), tx.getChainId());
        // The token moves by the call data, so the transaction goes to the contract and carries no
        // ether.
        assertEquals(contract, tx.getTo());
        assertEquals(BigInteger.ZERO, tx.getValue());
        assertEquals(BigInteger.valueOf(7), tx.getNonce());
        // The call data is the selector, then the recipient left-padded to 32 bytes, then the
        // amount as 64 hex digits (2,500,000 is 0x2625a0).
        assertEquals("a9059cbb" + "000000000000000000000000000000000000000000000000000000000000dead"
                + String.format("%064x", 2500000), tx.getData());
    }
}
