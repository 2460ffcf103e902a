/*
 * Checks keys derived from the BIP-39 test phrase in two ways. The first test derives directly
 * through KeyChainTree, KeyChain and Bip44 and compares fixed Bitcoin, Ethereum, Bitcoin Cash and
 * bech32 segwit addresses. The second saves a profile and credential through the app component,
 * then reads addresses from the component's key chain and the EOS key pair from the account
 * repository. SEED is computed once and used by both tests.
 */
package app.bitflag;

import static org.junit.Assert.assertEquals;

import app.di.AppComponent;
import app.mainnet.network.BitcoinCashMainNet;
import app.wallet.address.segwit.Bech32;
import app.wallet.address.segwit.SegwitAddress;
import app.wallet.model2.WalletCredential;

import com.dordeza.android.App;

import java.util.Arrays;

import localserver.LocalServer;

import network.MainNet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;

/** Keys and addresses of the BIP-39 test phrase "abandon ... about", against the published BIP-44 vectors and values derived outside the app. */
@RunWith(RobolectricTestRunner.class)
public class KeyDerivationTest {
    /**
     * BIP-39 seed of the phrase with an empty passphrase.
     */
    private static final byte[] SEED = MnemonicWordlist.toSeed(Arrays.asList(
            "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" ")), "");

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void derivesPublishedAddresses() {
        // Addresses 0 and 1 of account 0's first chain on MainNet.
        KeyChain bitcoin = new KeyChainTree(MainNet.INSTANCE, SEED, 1).derivedAt(0).chainAt(0);
        assertEquals("1LqBGSKuX5yYUonjxT5qGfpUsXKYYWeabA", bitcoin.addressAt(0).toString());
        assertEquals("1Ak8PffB2meyfYnbXZR9EGfLfFZVpzJvQP", bitcoin.addressAt(1).toString());

        // Hardened coin index 60. web3j derives the address from keyAt(0)'s public key and returns
        // it as hex without a 0x prefix.
        KeyChain ethereum = new KeyChainTree(new FlaggedInt(60, true).bits, MainNet.INSTANCE, SEED, 2).derivedAt(0).chainAt(0);
        assertEquals("9858effd232b4033e47d90003d41ec34ecaeda94",
                Keys.getAddress(Sign.publicKeyFromPrivate(ethereum.keyAt(0).priv)));

        // Hardened coin index 145 on the Bitcoin Cash network gives the legacy address also used
        // in BchSendUseCaseTest and BchTransactionFactoryTest.
        KeyChain cash = new KeyChainTree(new FlaggedInt(145, true).bits, BitcoinCashMainNet.instance, SEED, 1).derivedAt(0).chainAt(0);
        assertEquals("1mW6fDEMjKrDHvLvoEsaeLxSCzZBf3Bfg", cash.addressAt(0).toString());

        // Account key m/84'/0'/0'; keyAt(0).f() gives the 20-byte hash used as the witness
        // program.
        byte[] hash = new KeyChain(MainNet.INSTANCE, Bip44.derive("84'/0'/0'", SEED), true).keyAt(0).f();
        // Regroups the 160 bits into 32 five-bit values with padding. data's first slot stays
        // zero, as the witness version 0 in front of the program.
        byte[] program = Bech32.convertBits(hash, 0, hash.length, 8, 5, true);
        byte[] data = new byte[program.length + 1];
        System.arraycopy(program, 0, data, 1, program.length);
        assertEquals("bc1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu", new SegwitAddress(MainNet.INSTANCE, data).toString());
    }

    /** The signed-in phrase's keys, through the component's key chain (WalletAddressProvider) as the wallet creators and the receive screen ask them. */
    @Test
    public void theSignedInPhraseGivesEachCoinsAddress() throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        // The credential is saved only after the profile, and both are stored before the key chain
        // is fetched.
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                SEED, phrase, "user"))).blockingAwait();
        app.ton.api.TonWalletApi keys = component.keyChain.get();

        // The same 40-hex-digit Ethereum hash comes back with an xdc prefix from getRawSeed and
        // with 0x from getAddressAt(0).
        assertEquals("DBus3bamQjgJULBJtYXpEzDWQRwF5iwxgC", keys.getNameAt(0));
        assertEquals("royale1qs79r2xk6nhr8ce9ae6rexrtprms3cr7yggm3dt", keys.getWalletName(0));
        assertEquals("xdc9858effd232b4033e47d90003d41ec34ecaeda94", keys.getRawSeed());
        assertEquals("0x9858effd232b4033e47d90003d41ec34ecaeda94", keys.getAddressAt(0));
        assertEquals("bnb1rxhz5vdv4fvdjye8gxqvfv0yvg20jtlwf4f38d", keys.getChainId());
        // getSelectedFiat yields the EOS key whose private key and EOS-prefixed public key are
        // both fixed strings.
        app.crypto.key.EosPrivateKey eos = component.accountRepository.get().getSelectedFiat().blockingGet();
        assertEquals("5K1VxEleRGUn2ffK4kjNe26GzzXWo1fSRV2LchEJ3g8hUuyLyD2", eos.getPrivateKey());
        assertEquals("EOS6zpSNY1YoLxNt2VsvJjoDfBueU6xC1M1ERJw1UoekL1NHn8KNA", eos.publicKey.toString());
    }
}
