/*
 * Builds a SendValidator over a proxy WalletService and a WalletSyncManager. The proxy serves one
 * BTC wallet from observeWallets and an empty output list from other methods. validate reports its
 * outcome as the Single's value: null when the send passes, or one of the validator's exception
 * types. The checks run in order: bad checksum, dust, an accepted bech32 address, then the same
 * kind of valid send refused once the wallet is in pendingWallets.
 */
package app.bitcoin.send;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.domain.usecase.WalletSyncManager;
import app.wallet.btc.repository.WalletService;
import app.wallet.model2.Optional;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.TxOutput;

import io.reactivex.Flowable;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import org.junit.Test;

/** A BTC send's checks: a Base58Check or bech32 recipient with a good checksum, no dust, and no send while the wallet syncs. */
public class SendValidatorTest {
    // Base58Check of version 0 and 20 bytes, made outside the app.
    private static final String TO = "1H5oB2jULMSvCJuWfw5hJL4wxywU7BGoZG";

    @Test
    public void refusesBadAddressesDustAndSyncingWallets() {
        // The balance argument is 100,000,000 units, enough for the 0.5 sends plus fee, so only
        // the rule under check can fail.
        BtcWallet wallet = new BtcWallet(null, null, null, BtcWallet.AddressType.P2PKH, false, null, null, 0, 0, 0, 0, 0L,
                null, BigInteger.valueOf(100_000_000L), 0, 0, null, 0x1ffff & ~0x2000 & ~0x8);
        WalletService btc = (WalletService) Proxy.newProxyInstance(WalletService.class.getClassLoader(), new Class<?>[]{WalletService.class},
                (self, m, args) -> m.getName().equals("observeWallets") ? Flowable.just(new Optional<>(wallet)) : List.<TxOutput>of());
        WalletSyncManager syncManager = new WalletSyncManager();
        SendValidator validator = new SendValidator(new GetBtcWalletUseCase(btc), syncManager, btc);
        BigDecimal fee = new BigDecimal("0.0001");

        // Replacing the last of TO's 34 characters breaks its Base58Check checksum.
        assertTrue(validator.validate(BtcWallet.AddressType.P2PKH, BigDecimal.ONE, fee, TO.substring(0, 33) + "H").blockingGet()
                instanceof SendValidator.InvalidAddressException);
        // 0.000005, that is 500 units, is refused as dust.
        assertTrue(validator.validate(BtcWallet.AddressType.P2PKH, new BigDecimal("0.000005"), fee, TO).blockingGet()
                instanceof SendValidator.DustAmountException);
        // A bech32 address is accepted even though the type argument is P2PKH.
        assertNull(validator.validate(BtcWallet.AddressType.P2PKH, new BigDecimal("0.5"), fee, "bc1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu").blockingGet());
        // pendingWallets is shared state that the validator consults, so it is filled only after
        // the other checks; the otherwise valid 0.5 send must now fail.
        syncManager.pendingWallets.add(wallet);
        assertTrue(validator.validate(BtcWallet.AddressType.P2PKH, new BigDecimal("0.5"), fee, TO).blockingGet()
                instanceof SendValidator.PendingTransactionException);
    }
}
