/*
 * Validates an EOS transfer without sending anything. transferEos reads the sender's wallet once
 * and checks, in a fixed order, for a missing wallet, an empty or invalid recipient name, or one
 * equal to the sender. It then checks for a non-positive amount, a balance below the amount, and a
 * wallet for which the sync manager's containsWallet returns true. When every check passes it
 * completes with no work. Each rejection after the missing-wallet check throws its own nested
 * exception type, so callers can tell the cases apart.
 */
package app.eos.wallet.usecase;

import app.analytics.AppExtensionsKt;
import app.domain.usecase.WalletSyncManager;
import app.ton.error.FeeException;
import app.ton.error.StakeException;
import app.ton.error.TonStakeException;
import app.wallet.model2.Optional;
import app.wallet.model3.Coin;
import app.wallet.model3.EosWallet;
import java.math.BigDecimal;

/**
 * UseCase for transferring EOS.
 */
public final class TransferEosUseCase {
    public final GetEosWalletUseCase getEosWalletUseCase;
    public final WalletSyncManager syncManager;

    /**
     * Constructor.
     *
     * @param getEosWalletUseCase UseCase for getting EOS wallet.
     * @param syncManager Manager for wallet sync.
     */
    public TransferEosUseCase(GetEosWalletUseCase getEosWalletUseCase,
            WalletSyncManager syncManager) {
        r0.s.c.j.e(getEosWalletUseCase, "getEosWalletUseCase");
        r0.s.c.j.e(syncManager, "syncManager");
        this.getEosWalletUseCase = getEosWalletUseCase;
        this.syncManager = syncManager;
    }

    public final io.reactivex.Completable transferEos(String accountFrom, BigDecimal amount, String accountTo) {
        r0.s.c.j.e(accountFrom, "accountFrom");
        r0.s.c.j.e(amount, "amount");
        // Nothing runs until subscription, and firstOrError uses only the first Optional emitted
        // for accountFrom.
        io.reactivex.Completable result = this.getEosWalletUseCase.getEosWallet(accountFrom).firstOrError().flatMapCompletable(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object obj) {
                Optional<EosWallet> optional;
                r0.s.c.j.e(obj, "eosWallet");
                optional = (Optional)obj;
                // A missing wallet fails with a plain IllegalStateException, not one of the nested
                // types.
                if (optional.value == null) {
                    throw new IllegalStateException();
                }

                String memo = accountTo;

                // All recipient checks are skipped when accountTo is null. Otherwise the first
                // failing check wins: an empty string gives EmptyMemoException before the name
                // format is examined.
                if (memo != null && !(!(memo.length() == 0))) {
                    throw sneakyThrow(new EmptyMemoException());
                }
                if (memo != null && !AppExtensionsKt.isValidEosAccountName(memo)) {
                    throw sneakyThrow(new InvalidAddressException());
                }
                if (memo != null && r0.s.c.j.a(accountFrom, memo)) {
                    throw sneakyThrow(new SameAccountException());
                }
                BigDecimal zero = BigDecimal.ZERO;
                // compareTo returns -1, 0 or 1, so anything but 1 is rejected. Amount 0 gives 0
                // and -1 gives -1, both rejected, while 0.5 gives 1 and passes; 0.00 is also
                // rejected because compareTo ignores scale.
                if (amount.compareTo(zero) != 1) {
                    throw sneakyThrow(new NonPositiveAmountException());
                }
                // Only a balance strictly below the amount fails. A balance of 5 with an amount of
                // 5 gives 0 and passes.
                if (((EosWallet)optional.value).balance.compareTo(amount) == -1) {
                    throw sneakyThrow(new InsufficientBalanceException());
                }
                // Runs last, so this rejection is reported only after all input checks pass.
                if (TransferEosUseCase.this.syncManager.containsWallet((Coin) optional.value)) {
                    throw sneakyThrow(new SyncBlockedException());
                }
                return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
            }

            // Rethrows a checked throwable without declaring it
            @SuppressWarnings("unchecked")
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable error) throws E {
                // The unchecked cast does nothing at runtime. The original throwable, even a
                // checked Throwable subclass, is thrown unchanged out of apply, and the declared
                // return is never reached.
                throw (E) error;
            }
        });
        r0.s.c.j.d(result, "getEosWalletUseCase.exec\u2026)\n            }\n        }");
        return result;
    }

    /**
     * Some rejection types extend Throwable directly, while others extend TonStakeException,
     * FeeException or StakeException. Catch blocks written for those base types therefore also
     * receive them.
     */
    public static final class EmptyMemoException extends Throwable {
    }


    public static final class InvalidAddressException extends Throwable {
    }
    public static final class InsufficientBalanceException extends TonStakeException {
    }
    public static final class SameAccountException extends Throwable {
    }
    public static final class NonPositiveAmountException extends FeeException {
    }
    public static final class SyncBlockedException extends StakeException {

    }
}
