package app.bitflag;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.mainnet.network.BitcoinCashMainNet;
import app.wallet.address.segwit.Bech32;
import app.wallet.address.segwit.SegwitAddress;

import java.util.Arrays;

import network.MainNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;

/** Keys and addresses of the BIP-39 test phrase "abandon ... about", against the published BIP-44 vectors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyDerivationTest {
    private static final byte[] SEED = MnemonicWordlist.toSeed(Arrays.asList(
            "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" ")), "");

    @Test
    public void derivesPublishedAddresses() {
        KeyChain bitcoin = new KeyChainTree(MainNet.INSTANCE, SEED, 1).derivedAt(0).chainAt(0);
        assertEquals("1LqBGSKuX5yYUonjxT5qGfpUsXKYYWeabA", bitcoin.addressAt(0).toString());
        assertEquals("1Ak8PffB2meyfYnbXZR9EGfLfFZVpzJvQP", bitcoin.addressAt(1).toString());

        KeyChain ethereum = new KeyChainTree(new FlaggedInt(60, true).bits, MainNet.INSTANCE, SEED, 2).derivedAt(0).chainAt(0);
        assertEquals("9858effd232b4033e47d90003d41ec34ecaeda94",
                Keys.getAddress(Sign.publicKeyFromPrivate(ethereum.keyAt(0).priv)));

        KeyChain cash = new KeyChainTree(new FlaggedInt(145, true).bits, BitcoinCashMainNet.instance, SEED, 1).derivedAt(0).chainAt(0);
        assertEquals("1mW6fDEMjKrDHvLvoEsaeLxSCzZBf3Bfg", cash.addressAt(0).toString());

        byte[] hash = new KeyChain(MainNet.INSTANCE, Bip44.derive("84'/0'/0'", SEED), true).keyAt(0).f();
        byte[] program = Bech32.convertBits(hash, 0, hash.length, 8, 5, true);
        byte[] data = new byte[program.length + 1];
        System.arraycopy(program, 0, data, 1, program.length);
        assertEquals("bc1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu", new SegwitAddress(MainNet.INSTANCE, data).toString());
    }
}
