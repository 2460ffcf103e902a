/*
 * Checks the TON send validator's rules one by one, each with a fresh wallet and the same fee of
 * 0.01 TON. Each call is arranged to break exactly one rule, and the last call is arranged to
 * break none. The sync manager is shared by every call, so the pending-wallet case must be undone
 * before the final passing call.
 */
package app.ton.transfer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.domain.usecase.WalletSyncManager;
import app.wallet.model3.TonWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;

import org.junit.Test;

/** The TON send checks that the amount screen's test does not reach: the address, a fee that the balance does not cover, a wallet being synced, an account not yet active. */
public class TonTransferValidatorTest {

    /**
     * Builds a wallet holding 2,000,000,000 nanotons (9 decimals, so 2 TON); only the account type
     * varies between calls.
     */
    static TonWallet wallet(int accountType) {
        return new TonWallet("Toncoin", "TON", "USD", false, BigDecimal.ONE, BigDecimal.ZERO, 0, 9, 0, 0, 0L,
                BigInteger.ZERO, BigInteger.valueOf(2_000_000_000L), "0:" + "1f".repeat(32), "", "", accountType);
    }

    /**
     * Blocks on the validator's result. It returns the refusal as a Throwable, or null when every
     * check passes.
     */
    static Throwable error(TonTransferValidator validator, String amount, TonWallet wallet, String address) {
        return validator.validateTransfer(new BigDecimal(amount), new BigDecimal("0.01"), wallet, address).blockingGet();
    }

    @Test
    public void refusesEachBrokenRule() {
        WalletSyncManager sync = new WalletSyncManager();
        TonTransferValidator validator = new TonTransferValidator(sync);
        String to = "0:" + "2e".repeat(32);

        assertTrue(error(validator, "1", wallet(1), " ") instanceof TonTransferValidator.BlankAddressError);
        assertTrue(error(validator, "1", wallet(1), "0:12") instanceof TonTransferValidator.InvalidAddressError);
        // An amount of 2 plus the 0.01 fee asks for 2.01 TON against a balance of 2, so only the
        // fee is left uncovered.
        assertTrue(error(validator, "2", wallet(1), to) instanceof TonTransferValidator.WalletLockedError);
        assertTrue(error(validator, "1", wallet(0), to) instanceof TonTransferValidator.UnsupportedWalletError);
        sync.pendingWallets.addAll(Collections.singletonList(wallet(1)));
        assertTrue(error(validator, "1", wallet(1), to) instanceof TonTransferValidator.PendingTransactionError);
        // Emptying the pending set lets the last call pass every check, so it must yield null.
        sync.pendingWallets.clear();
        assertNull(error(validator, "1", wallet(1), to));
    }
}
