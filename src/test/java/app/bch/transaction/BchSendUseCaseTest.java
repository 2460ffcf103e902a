/*
 * Checks BchSendUseCase.send against four recipients, using a dynamic-proxy TransactionRepository.
 * The proxy serves one wallet from observeUnspentOutputs and an empty list from every other
 * method. send reports its outcome as the Single's value: null for an accepted address and an
 * InvalidAddressException for a refused one.
 */
package app.bch.transaction;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.bch.wallet.repository.TransactionRepository;
import app.domain.usecase.WalletSyncManager;
import app.wallet.model2.Optional;
import app.wallet.model3.BchWallet;

import io.reactivex.Flowable;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;

import org.junit.Test;

/** BCH: a send takes the test phrase's address (derived outside the app) as CashAddr or legacy Base58, and refuses a mistyped or other coin's one. */
public class BchSendUseCaseTest {

    @Test
    public void refusesRecipientsThatAreNoBitcoinCashAddress() {
        // The balance argument of 200,000,000 units is above one coin plus the 0.0001 fee, so only
        // the recipient decides each result.
        BchWallet wallet = new BchWallet(null, null, null, null, null, 0, 0, 0, 0L, null, BigInteger.valueOf(200_000_000L),
                BchWallet.AddressType.CASH, false, 5119);
        TransactionRepository gateway = (TransactionRepository) Proxy.newProxyInstance(TransactionRepository.class.getClassLoader(),
                new Class<?>[]{TransactionRepository.class},
                (self, m, args) -> m.getName().equals("observeUnspentOutputs") ? Flowable.just(new Optional<>(wallet)) : Collections.emptyList());
        BchSendUseCase send = new BchSendUseCase(new BchWalletUpdates(gateway), new WalletSyncManager(), gateway);
        BigDecimal fee = new BigDecimal("0.0001");
        String to = "bitcoincash:qqyx49mu0kkn9ftfj6hje6g2wfer34yfnq5tahq3q6";

        // Both the CashAddr form and the legacy Base58 form of the same address are accepted.
        assertNull(send.send(BigDecimal.ONE, fee, to).blockingGet());
        assertNull(send.send(BigDecimal.ONE, fee, "1mW6fDEMjKrDHvLvoEsaeLxSCzZBf3Bfg").blockingGet());
        // Changing the CashAddr's last character breaks its checksum. The D-prefixed Base58
        // address is in another coin's format. Both come back as InvalidAddressException.
        assertTrue(send.send(BigDecimal.ONE, fee, to.substring(0, to.length() - 1) + "7").blockingGet()
                instanceof BchSendUseCase.InvalidAddressException);
        assertTrue(send.send(BigDecimal.ONE, fee, "DBus3bamQjgJULBJtYXpEzDWQRwF5iwxgC").blockingGet()
                instanceof BchSendUseCase.InvalidAddressException);
    }
}
