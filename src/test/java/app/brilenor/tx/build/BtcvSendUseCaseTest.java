/*
 * Checks that BtcvSendUseCase accepts only valid recipients on the BTCV network. The use case is
 * given a reflection proxy in place of the wallet data source, built around one P2WPKH wallet. One
 * correct address is accepted, and three malformed or foreign addresses are refused.
 */
package app.brilenor.tx.build;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.domain.usecase.WalletSyncManager;
import app.wallet.btcv.data.WalletDataSource;
import app.wallet.model2.Optional;
import app.wallet.model3.BtcvWallet;

import io.reactivex.Flowable;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;

import org.junit.Test;

/** BTCV: a send takes only the network's "royale" bech32 recipients (addresses of the test phrase derived outside the app). */
public class BtcvSendUseCaseTest {

    @Test
    public void refusesRecipientsThatAreNoBitcoinVaultAddress() {
        BtcvWallet wallet = new BtcvWallet("Bitcoin Vault", "BTCV", "USD", BtcvWallet.AddressType.P2WPKH, false, BigDecimal.ONE,
                BigDecimal.ZERO, -4, 8, 999, 999, 0L, BigInteger.ZERO, BigInteger.valueOf(200_000_000L), 0, 0, "");
        // The proxy answers observeUtxos with a Flowable of the wallet and answers every other
        // method with an empty list, whatever that method's arguments.
        WalletDataSource gateway = (WalletDataSource) Proxy.newProxyInstance(WalletDataSource.class.getClassLoader(), new Class<?>[]{WalletDataSource.class},
                (self, m, args) -> m.getName().equals("observeUtxos") ? Flowable.just(new Optional<>(wallet)) : Collections.emptyList());
        BtcvSendUseCase send = new BtcvSendUseCase(new VaultFetcher(gateway), new WalletSyncManager(), gateway);
        BigDecimal fee = new BigDecimal("0.0001");
        String to = "royale1q74gp45cayhxsm5qp3p0fawvgy590umqxrlqepc";

        // Acceptance is signalled by a null result from blockingGet().
        assertNull(send.send(BtcvWallet.AddressType.P2WPKH, BigDecimal.ONE, fee, to).blockingGet());
        // The valid address ends in "c", so swapping in "q" keeps the prefix but breaks the bech32
        // checksum.
        assertTrue(send.send(BtcvWallet.AddressType.P2WPKH, BigDecimal.ONE, fee, to.substring(0, to.length() - 1) + "q").blockingGet()
                instanceof BtcvSendUseCase.InvalidAddressException);
        // A bech32 address with another prefix fails even though its checksum is well formed.
        assertTrue(send.send(BtcvWallet.AddressType.P2WPKH, BigDecimal.ONE, fee, "bc1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu").blockingGet()
                instanceof BtcvSendUseCase.InvalidAddressException);
        // A base58 legacy-style string is refused as well, so only the bech32 form on this network
        // is accepted.
        assertTrue(send.send(BtcvWallet.AddressType.P2WPKH, BigDecimal.ONE, fee, "1LqBGSKuX5yYUonjxT5qGfpUsXKYYWeabA").blockingGet()
                instanceof BtcvSendUseCase.InvalidAddressException);
    }
}
