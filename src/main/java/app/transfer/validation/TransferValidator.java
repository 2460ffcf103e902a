/*
 * Validates sending an amount plus fee from an XdcWallet to an optional address. The first broken
 * rule becomes the error of the returned Completable. The checks run inside a Callable each time
 * the Completable is subscribed, so every subscription re-reads the market price and asks the
 * WalletSyncManager about the wallet.
 */
package app.transfer.validation;

import app.domain.usecase.WalletSyncManager;
import app.ton.error.FeeException;
import app.ton.error.StakeException;
import app.ton.error.TonStakeException;
import app.ton.error.TransferException;
import app.wallet.model3.XdcWallet;

import java.math.BigDecimal;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import r0.s.c.j;
import io.reactivex.Completable;

public final class TransferValidator {
    public final WalletSyncManager syncManager;

    public static final class EmptyAddressException extends Throwable {
    }

    public static final class InvalidAddressException extends Throwable {
    }

    public static final class InsufficientBalanceException extends TonStakeException {
    }

    public static final class PendingTransactionException extends StakeException {
    }

    public static final class ZeroAmountException extends FeeException {
    }

    public static final class ZeroFeeException extends TransferException {
    }

    public TransferValidator(WalletSyncManager syncManager) {
        j.e(syncManager, "syncManager");
        this.syncManager = syncManager;
    }

    /**
     * Returns a completable that fails with the first validation error found, or completes when the transfer is valid.
     */
    public Completable validateTransfer(BigDecimal amount, BigDecimal fee, XdcWallet wallet, String address) {
        j.e(amount, "amount");
        j.e(fee, "fee");
        j.e(wallet, "wallet");
        Callable callable = new Callable<Object>() {
            @Override
            public final Object call() {
                try {
                    // A null address skips both address checks. A blank address is reported as
                    // empty before its format is tested.
                    if (address != null && StringsKt.isBlank(address)) {
                        throw new EmptyAddressException();
                    }
                    if (address != null) {
                        String address2 = address;
                        j.e(address2, "$this$isValidXinfinAddress");
                        j.e(address2, "address");
                        // Accepts exactly 40 hex digits with an optional lowercase xdc prefix, so
                        // a 0x prefix or an uppercase XDC prefix fails.
                        if (!Pattern.compile("^(xdc)?[0-9a-fA-F]{40}$").matcher(address2).matches()) {
                            throw new InvalidAddressException();
                        }
                    }
                    // compareTo ignores scale, so 0 and 0.00 both count as zero, while a negative
                    // amount passes.
                    if (amount.compareTo(BigDecimal.ZERO) == 0) {
                        throw new ZeroAmountException();
                    }
                    BigDecimal fullAmount = amount.add(fee);
                    j.d(fullAmount, "this.add(other)");
                    // Example: amount 5 plus fee 1 is 6, which exceeds a market price of 5.5, so
                    // the check fails; a sum equal to the price passes.
                    if (fullAmount.compareTo(wallet.getMarketPrice()) == 1) {
                        throw new InsufficientBalanceException();
                    }
                    if (amount.compareTo(wallet.getMarketPrice()) == 1) {
                        throw new InsufficientBalanceException();
                    }
                    // Checked after the balance checks, so a zero fee with too large an amount
                    // reports insufficient balance.
                    if (fee.compareTo(BigDecimal.ZERO) == 0) {
                        throw new ZeroFeeException();
                    }
                    // A wallet the sync manager already contains counts as having a pending
                    // transaction.
                    if (TransferValidator.this.syncManager.containsWallet(wallet)) {
                        throw new PendingTransactionException();
                    }
                    // fromCallable discards this value; the Completable completes because call()
                    // returned without throwing.
                    return Completable.complete();
                } catch (Throwable error) {
                    // Some errors extend Throwable rather than Exception, which call() cannot
                    // declare, so every error is rethrown through sneakyThrow unchanged.
                    throw sneakyThrow(error);
                }
            }

            // Rethrows checked throwables from call() without wrapping them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        Completable completable = Completable.fromCallable(callable);
        j.d(completable, "Completable.fromCallable\u2026omplete()\n        }\n    }");
        return completable;
    }
}
