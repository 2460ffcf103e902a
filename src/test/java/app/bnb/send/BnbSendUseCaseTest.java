/*
 * Checks BNB recipient handling in two stages. The test phrase is turned into a seed and derived
 * along the BNB path, and the resulting bech32 string is pinned to a fixed value. That address
 * then becomes both the wallet's own address and the accepted recipient for a BnbSendUseCase. The
 * use case is fed by a reflection proxy in place of the exchange gateway, so no store or network
 * is involved. The send outcomes for good and bad recipients are compared.
 */
package app.bnb.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.bitflag.Bip44;
import app.bitflag.MnemonicWordlist;
import app.bnb.wallet.repository.ExchangeApi;
import app.domain.usecase.WalletSyncManager;
import app.wallet.model2.Optional;
import app.wallet.model3.BnbWallet;

import com.dordeza.android.core.bnb.Address;

import io.reactivex.Flowable;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;

import org.junit.Test;

/** BNB: the phrase's address along m/44'/714'/0'/0/0 matches the value derived outside the app, and a send takes only "bnb" bech32 recipients. */
public class BnbSendUseCaseTest {

    @Test
    public void derivesTheAddressAndRefusesOtherRecipients() {
        // The seed comes from the twelve words with an empty passphrase, so the same phrase always
        // yields the same seed and the same derived address.
        byte[] seed = MnemonicWordlist.toSeed(Arrays.asList(
                "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" ")), "");
        String to = new Address(Bip44.derive("44'/714'/0'/0/0", seed)).toString();
        assertEquals("bnb1rxhz5vdv4fvdjye8gxqvfv0yvg20jtlwf4f38d", to);

        BnbWallet wallet = new BnbWallet("BNB", "BNB", "USD", false, BigDecimal.ONE, BigDecimal.ZERO, 0, 8, 0, 0, 0L,
                BigInteger.ZERO, BigInteger.valueOf(200_000_000L), to, "");
        // The proxy ignores which ExchangeApi method is called and its arguments, and returns a
        // Flowable of the one wallet every time, so BnbWalletStream always sees this wallet.
        ExchangeApi gateway = (ExchangeApi) Proxy.newProxyInstance(ExchangeApi.class.getClassLoader(), new Class<?>[]{ExchangeApi.class},
                (self, m, args) -> Flowable.just(new Optional<>(wallet)));
        BnbSendUseCase send = new BnbSendUseCase(new BnbWalletStream(gateway), new WalletSyncManager());
        BigDecimal fee = new BigDecimal("0.000375");

        // An accepted send makes blockingGet() yield null, while a refused one yields the
        // exception object as its value rather than throwing.
        assertNull(send.send(to, BigDecimal.ONE, fee).blockingGet());
        // The derived address ends in "d", so replacing its last character with "q" keeps the
        // "bnb" prefix but breaks the bech32 checksum.
        assertTrue(send.send(to.substring(0, to.length() - 1) + "q", BigDecimal.ONE, fee).blockingGet()
                instanceof BnbSendUseCase.InvalidBnbAddressException);
        // A well-formed bech32 address with a different human-readable prefix must also be
        // refused.
        assertTrue(send.send("bc1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu", BigDecimal.ONE, fee).blockingGet()
                instanceof BnbSendUseCase.InvalidBnbAddressException);
    }
}
