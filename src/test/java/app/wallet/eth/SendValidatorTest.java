/*
 * Checks the ETH send validator against one wallet of 1.55 ETH and a fee of 0.1. The address
 * check, the balance check and the sync check are each tripped in turn. The one passing send is
 * repeated once the wallet is pending, to show that the sync check alone refuses it.
 */
package app.wallet.eth;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.domain.usecase.WalletSyncManager;
import app.wallet.model3.EthWallet;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.junit.Test;

/** An ETH send's checks: an EIP-55 address whose case is wrong is refused, amount plus fee must be covered, and a syncing wallet waits. */
public class SendValidatorTest {
    /**
     * A mixed-case address whose letter cases carry an EIP-55 checksum.
     */
    private static final String TO = "0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed";

    @Test
    public void refusesBadAddressesUncoveredSendsAndSyncingWallets() {
        // 1.55 × 10^18 wei at 18 decimals is a balance of 1.55 ETH.
        EthWallet wallet = new EthWallet("Ethereum", "ETH", "USD", false, BigDecimal.ONE, BigDecimal.ZERO, 1, 18, 0, 0, 0L,
                BigInteger.ZERO, new BigInteger("1550000000000000000"), "0x" + "11".repeat(20), 0, "");
        WalletSyncManager syncManager = new WalletSyncManager();
        SendValidator validator = new SendValidator(syncManager);

        // Upper-casing the final "d" keeps the same hex value but breaks the checksum.
        assertTrue(validator.validateSend(BigDecimal.ONE, new BigDecimal("0.1"), wallet, TO.substring(0, 41) + "D").blockingGet()
                instanceof SendValidator.InvalidAddressException);
        // 1.5 + 0.1 = 1.6, which is more than the 1.55 balance.
        assertTrue(validator.validateSend(new BigDecimal("1.5"), new BigDecimal("0.1"), wallet, TO).blockingGet()
                instanceof SendValidator.InsufficientBalanceException);
        // 1.4 + 0.1 = 1.5 fits within 1.55. The all-lowercase form carries no checksum and is
        // accepted.
        assertNull(validator.validateSend(new BigDecimal("1.4"), new BigDecimal("0.1"), wallet, TO.toLowerCase()).blockingGet());
        // The same send that just passed is now refused because the wallet is pending.
        syncManager.pendingWallets.add(wallet);
        assertTrue(validator.validateSend(new BigDecimal("1.4"), new BigDecimal("0.1"), wallet, TO).blockingGet()
                instanceof SendValidator.SyncInProgressException);
    }
}
