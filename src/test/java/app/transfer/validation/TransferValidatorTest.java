/*
 * Checks that the XDC send validator accepts the recipient address with or without its "xdc"
 * prefix. It must refuse a truncated address and another chain's address. Amount and fee stay
 * fixed, so only the address decides the result.
 */
package app.transfer.validation;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.domain.usecase.WalletSyncManager;
import app.wallet.model3.XdcWallet;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.junit.Test;

/** XDC: a send takes the test phrase's address (derived outside the app) with or without "xdc", and refuses a short or other coin's one. */
public class TransferValidatorTest {

    @Test
    public void refusesRecipientsThatAreNoXdcAddress() {
        // The balance is 2 × 10^18 units at 18 decimals, i.e. 2 XDC. Sending 1 plus a fee of
        // 0.0001 is covered, so balance checks cannot cause a refusal.
        XdcWallet wallet = new XdcWallet("XDC Network", "XDC", "", false, BigDecimal.ZERO, BigDecimal.ZERO, 0, 18, 0, 0, 0L,
                BigInteger.ZERO, new BigInteger("2000000000000000000"), "xdc9858effd232b4033e47d90003d41ec34ecaeda94", 0, "");
        TransferValidator validator = new TransferValidator(new WalletSyncManager());
        BigDecimal fee = new BigDecimal("0.0001");
        String to = "xdc9858effd232b4033e47d90003d41ec34ecaeda94";

        assertNull(validator.validateTransfer(BigDecimal.ONE, fee, wallet, to).blockingGet());
        // Cutting the first 3 characters leaves the bare 40 hex digits.
        assertNull(validator.validateTransfer(BigDecimal.ONE, fee, wallet, to.substring(3)).blockingGet());
        // Dropping the last character leaves 39 hex digits, one short of an address.
        assertTrue(validator.validateTransfer(BigDecimal.ONE, fee, wallet, to.substring(0, to.length() - 1)).blockingGet()
                instanceof TransferValidator.InvalidAddressException);
        assertTrue(validator.validateTransfer(BigDecimal.ONE, fee, wallet, "bnb1rxhz5vdv4fvdjye8gxqvfv0yvg20jtlwf4f38d").blockingGet()
                instanceof TransferValidator.InvalidAddressException);
    }
}
