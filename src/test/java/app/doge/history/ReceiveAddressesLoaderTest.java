/*
 * Derives the DOGE account node at m/44'/3'/0' from the standard test phrase and wraps it in a key
 * chain. A proxy hands that chain out whenever getTokenDetails is called. The receive-address
 * loader is run on an empty Optional with a history store whose every method returns null. The
 * list it yields is checked for its length and for its first address.
 */
package app.doge.history;

import static org.junit.Assert.assertEquals;

import app.bitflag.Bip44;
import app.bitflag.KeyChain;
import app.bitflag.MnemonicWordlist;
import app.doge.tx.network.DogeNetwork;
import app.doge.wallet.repository.HistoryDataSource;
import app.ton.api.TonWalletApi;
import app.wallet.model2.Optional;
import app.wallet.model3.DogeWallet;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** DOGE receive addresses from a known phrase along m/44'/3'/0'/0: the first matches the value derived outside the app. */
public class ReceiveAddressesLoaderTest {

    @Test
    public void derivesTheDogecoinAddressesOfAPhrase() {
        byte[] seed = MnemonicWordlist.toSeed(Arrays.asList(
                "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" ")), "");
        // The chain is built on the account-level node, so the loader derives the external-chain
        // addresses below it.
        KeyChain chain = new KeyChain(DogeNetwork.INSTANCE, Bip44.derive("44'/3'/0'", seed), true);
        TonWalletApi keys = (TonWalletApi) Proxy.newProxyInstance(TonWalletApi.class.getClassLoader(), new Class<?>[]{TonWalletApi.class},
                (self, m, args) -> m.getName().equals("getTokenDetails") ? chain : null);

        // Given an empty Optional, the loader produces the address list from the key chain alone.
        List<String> addresses = new ReceiveAddressesLoader<Object, List<String>>(new WalletDependencies2(keys,
                (HistoryDataSource) Proxy.newProxyInstance(HistoryDataSource.class.getClassLoader(), new Class<?>[]{HistoryDataSource.class}, (self, m, args) -> null)), DogeWallet.AddressType.P2PKH)
                .apply(new Optional<>());

        // The loader yields 101 addresses for this chain.
        assertEquals(101, addresses.size());
        assertEquals("DBus3bamQjgJULBJtYXpEzDWQRwF5iwxgC", addresses.get(0));
    }
}
