/*
 * Runs the send use case against a wallet holding 2 DOGE, served by a proxy history store. The
 * store answers observeAccountTransactions with that wallet and every other call with an empty
 * output list. Each send uses a 0.5 fee. The helper returns the error the send yields, so one
 * assertion checks each of the address and balance rules.
 */
package app.doge.history;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.doge.wallet.repository.HistoryDataSource;
import app.domain.usecase.WalletSyncManager;
import app.wallet.model2.Optional;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.TxOutput;

import io.reactivex.Flowable;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import org.junit.Test;

/** A DOGE send's checks: the recipient must be a Dogecoin address with a good checksum, and amount plus fee within the balance. */
public class SendDogeUseCaseTest {
    // Base58Check of version 30 and 20 bytes, made outside the app.
    private static final String DOGE = "DMDtiHg7dmMCjK67QX5Fr6EYr7fmWEgZtL";

    /**
     * The balance is 200_000_000 base units, which is 2 DOGE at 8 decimals.
     */
    private static Throwable send(String amount, String address) {
        DogeWallet wallet = new DogeWallet(null, null, null, null, null, 0, 0, 0, 0L, null, BigInteger.valueOf(200_000_000L),
                DogeWallet.AddressType.P2PKH, false, 0, 0, 0x7ff & ~0x400);
        HistoryDataSource gateway = (HistoryDataSource) Proxy.newProxyInstance(HistoryDataSource.class.getClassLoader(),
                new Class<?>[]{HistoryDataSource.class}, (self, m, args) -> m.getName().equals("observeAccountTransactions")
                        ? Flowable.just(new Optional<>(wallet)) : List.<TxOutput>of());
        // blockingGet returns the error value the send yields, or null when it yields none.
        return new SendDogeUseCase(new GetDogeWalletUseCase(gateway), new WalletSyncManager(), gateway)
                .send(new BigDecimal(amount), new BigDecimal("0.5"), address).blockingGet();
    }

    @Test
    public void refusesBadAddressesAndSendsWithinTheBalance() {
        // Swapping the final character keeps the length and prefix but breaks the Base58Check
        // checksum.
        assertTrue(send("1", DOGE.substring(0, 33) + "M") instanceof SendDogeUseCase.InvalidAddressException);
        // A valid Bitcoin mainnet address, version 0, so its checksum passes but its version is
        // not Dogecoin's.
        assertTrue(send("1", "1H5oB2jULMSvCJuWfw5hJL4wxywU7BGoZG") instanceof SendDogeUseCase.InvalidAddressException);
        // 1.6 + 0.5 = 2.1 is more than the 2 DOGE balance.
        assertTrue(send("1.6", DOGE) instanceof SendDogeUseCase.InsufficientBalanceException);
        // 1.5 + 0.5 = 2.0 is exactly the balance and is accepted.
        assertNull(send("1.5", DOGE));
    }
}
