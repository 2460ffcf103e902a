/*
 * Validates an EOS token transfer request without sending anything. It reads the token for
 * accountFrom and contract once, then runs its checks in a fixed order. The first check that fails
 * becomes the error of the returned Completable; if all pass, it completes empty. The exception
 * types nested here are the possible outcomes of those checks.
 */
package elbevik.transfer;

import app.analytics.AppExtensionsKt;
import app.domain.usecase.WalletSyncManager;
import app.ton.error.FeeException;
import app.ton.error.StakeException;
import app.ton.error.TonStakeException;
import app.wallet.model2.Optional;
import app.wallet.model3.Coin;
import app.wallet.model3.ElbeVik;
import java.math.BigDecimal;
import r0.s.c.j;

public final class EosTransferUseCase {
    public final GetElbeVikUseCase getElbeVikUseCase;
    public final WalletSyncManager syncManager;

    public EosTransferUseCase(GetElbeVikUseCase getElbeVikUseCase, WalletSyncManager walletSyncManager) {
        j.e(getElbeVikUseCase, "getElbeVikUseCase");
        j.e(walletSyncManager, "syncManager");
        this.getElbeVikUseCase = getElbeVikUseCase;
        this.syncManager = walletSyncManager;
    }

    public static final class EmptyAccountException extends Throwable {
    }

    /**
     * InsufficientBalanceException and InvalidAmountException extend error types from another
     * package, so handlers for those base types catch them too.
     */
    public static final class InsufficientBalanceException extends TonStakeException {
    }

    public static final class InvalidAccountException extends Throwable {
    }

    public static final class InvalidAmountException extends FeeException {
    }

    public static final class SelfTransferException extends Throwable {
    }

    /**
     * Carries the shortName of the token that the sync manager reported as containing the wallet.
     */
    public static final class TransferRestrictedException extends StakeException {
        public final String tokenName;

        public TransferRestrictedException(String tokenName) {
            j.e(tokenName, "tokenName");
            this.tokenName = tokenName;
        }
    }

    /**
     * accountTo may be null. In that case the empty, name and self-transfer checks are skipped,
     * and only the token, amount, balance and sync checks apply.
     */
    public final io.reactivex.Completable transferEos(String accountFrom, String contract, BigDecimal amount, String accountTo) {
        j.e(accountFrom, "accountFrom");
        j.e(contract, "contract");
        j.e(amount, "amount");
        // firstOrError uses only the first emitted token state, so balance changes after that
        // emission are not seen by this check.
        io.reactivex.Completable completable = this.getElbeVikUseCase.getElbeVik(accountFrom, contract).firstOrError().flatMapCompletable(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object obj) {
                try {
                    Optional optional = (Optional) obj;
                    j.e(optional, "elbeVik");
                    // A missing token fails with IllegalStateException before any input check is
                    // made.
                    if (optional.value == null) {
                        throw new IllegalStateException();
                    } else if (accountTo != null && (accountTo.length() == 0)) {
                        throw new EosTransferUseCase.EmptyAccountException();
                    } else if (accountTo != null && !AppExtensionsKt.isValidEosAccountName(accountTo)) {
                        throw new EosTransferUseCase.InvalidAccountException();
                    } else if (accountTo != null && j.a(accountFrom, accountTo)) {
                        throw new EosTransferUseCase.SelfTransferException();
                    } else if (amount.compareTo(BigDecimal.ZERO) != 1) {
                        throw new EosTransferUseCase.InvalidAmountException();
                    } else if (((ElbeVik) optional.value).balance.compareTo(amount) == -1) {
                        throw new EosTransferUseCase.InsufficientBalanceException();
                    } else if (EosTransferUseCase.this.syncManager.containsWallet((Coin) optional.value)) {
                        throw new EosTransferUseCase.TransferRestrictedException(((ElbeVik) optional.value).shortName);
                    } else {
                        return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
                    }
                } catch (Throwable thrown) {
                    // Every throwable from the checks, checked or unchecked, leaves through
                    // rethrow unwrapped, so flatMapCompletable delivers it as the Completable's
                    // error.
                    throw rethrow(thrown);
                }
            }

            // rethrows checked throwables that apply cannot declare
            private <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
                // The cast to E is erased at run time, so the original throwable is thrown as is.
                // The RuntimeException return type only exists so callers can write throw.
                throw (E) thrown;
            }
        });
        j.d(completable, "getElbeVikUseCase.execu…)\n            }\n        }");
        return completable;
    }
}
