/*
 * Checks a pending ETH send and reports the first broken rule as the error of the returned
 * Completable. The checks run on subscription, not when validateSend is called, so each subscriber
 * is judged against the wallet balance and sync state at that moment. The nested exception types
 * let callers tell failures apart.
 */
package app.wallet.eth;

import app.analytics.AppExtensionsKt;
import app.domain.usecase.WalletSyncManager;
import app.wallet.model3.EthWallet;
import com.example.app.domain.wallet.error.InsufficientFundsError;
import com.example.app.domain.wallet.error.SyncInProgressError;
import com.example.app.domain.wallet.error.ZeroAmountError;
import com.example.app.domain.wallet.error.ZeroFeeError;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

public final class SendValidator {
    public final WalletSyncManager syncManager;

    public final Completable validateSend(BigDecimal amount, BigDecimal fee, EthWallet ethWallet, String name) {
        Callable<Object> validation = new Callable<Object>() {
            @Override
            public final Object call() {
                try {
                    // A null name skips both name checks; a blank one such as "  " fails here
                    // before the validity check.
                    if (name != null && StringsKt.isBlank(name)) {
                        throw new BlankNameException();
                    }
                    if (name != null && !AppExtensionsKt.isValidName(name)) {
                        throw new InvalidAddressException();
                    }
                    // Checks run in a fixed order and the first failure wins, e.g. a zero amount
                    // is reported even when the fee is also zero.
                    if (amount.compareTo(BigDecimal.ZERO) == 0) {
                        throw new ZeroAmountException();
                    }
                    BigDecimal total = amount.add(fee);
                    // compareTo == 1 means strictly greater, so spending exactly the balance
                    // passes: balance 1.0, amount 0.9, fee 0.1 gives total 1.0 and passes, while
                    // fee 0.2 gives 1.1 and fails.
                    if (total.compareTo(ethWallet.getCoinBalance()) == 1) {
                        throw new InsufficientBalanceException();
                    }
                    if (amount.compareTo(ethWallet.getCoinBalance()) == 1) {
                        throw new InsufficientBalanceException();
                    }
                    if (fee.compareTo(BigDecimal.ZERO) == 0) {
                        throw new ZeroFeeException();
                    }
                    // The sync check comes last, so a syncing wallet reports this only after every
                    // amount and fee check passed.
                    if (SendValidator.this.syncManager.isSyncing(ethWallet)) {
                        throw new SyncInProgressException();
                    }
                    // CompletableFromCallable discards this return value; only a thrown error
                    // changes the outcome.
                    return CompletableEmpty.INSTANCE;
                } catch (Throwable error) {
                    // Rethrowing the original Throwable keeps its subclass, so subscribers receive
                    // e.g. ZeroFeeException itself rather than a wrapper.
                    throw sneakyThrow(error);
                }
            }

            // lets call() rethrow the validation errors unchanged
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                throw (E) thrown;
            }
        };
        return new CompletableFromCallable(validation);
    }

    public SendValidator(WalletSyncManager walletSyncManager) {
        this.syncManager = walletSyncManager;
    }

    public static final class BlankNameException extends Throwable {}

    public static final class InvalidAddressException extends Throwable {}

    public static final class ZeroAmountException extends ZeroAmountError {}

    public static final class ZeroFeeException extends ZeroFeeError {}

    public static final class InsufficientBalanceException extends InsufficientFundsError {}

    public static final class SyncInProgressException extends SyncInProgressError {}
}
