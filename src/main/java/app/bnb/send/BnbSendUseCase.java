/*
 * Checks a BNB transfer against the first wallet value from bnbWalletUseCase. It completes when
 * every check passes and otherwise fails with the matching exception. The checks run in a fixed
 * order: wallet presence, blank address, Bech32 prefix, zero amount, funds, amount, then whether
 * syncManager already holds the wallet.
 */
package app.bnb.send;

import app.domain.usecase.WalletSyncManager;
import app.ton.error.FeeException;
import app.ton.error.StakeException;
import app.ton.error.TonStakeException;
import app.ton.error.WalletException;
import app.wallet.address.segwit.Bech32;
import app.wallet.model2.Optional;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.Coin;
import java.math.BigDecimal;
import kotlin.text.StringsKt;

public final class BnbSendUseCase {
    public final BnbWalletStream bnbWalletUseCase;
    public final WalletSyncManager syncManager;

    public BnbSendUseCase(
            BnbWalletStream bnbWalletUseCase, WalletSyncManager syncManager) {
        this.bnbWalletUseCase = bnbWalletUseCase;
        this.syncManager = syncManager;
    }

    public final io.reactivex.Completable send(final String address, final BigDecimal amount, final BigDecimal fee) {
        // firstOrError takes only the first emission; an empty stream fails the Completable
        // instead.
        io.reactivex.Completable completable = this.bnbWalletUseCase.observeWallets()
                .firstOrError()
                .flatMapCompletable(new o0.b.d0.j() {
                    @Override
                    public Object apply(Object o) {
                        try {
                            Optional wallet = (Optional) o;
                            if (wallet.value == null) {
                                // A missing wallet fails with IllegalStateException before any
                                // input is checked.
                                throw new IllegalStateException();
                            }
                            String str = address;
                            // A null address skips both address checks. EmptyAddressException is
                            // raised only for a non-null address that StringsKt.isBlank accepts.
                            if (str != null && StringsKt.isBlank(str)) {
                                throw new BnbSendUseCase.EmptyAddressException();
                            }
                            if (address != null) {
                                boolean z = false;
                                try {
                                    // Any decode error is caught and treated as a mismatch, so
                                    // malformed strings and addresses with another human-readable
                                    // part both give InvalidBnbAddressException.
                                    String str2 = Bech32.decode(address).hrp;
                                    String lowerCase = "BNB".toLowerCase();
                                    z = str2.equals(lowerCase);
                                } catch (Exception unused) {
                                }
                                if (!z) {
                                    throw new BnbSendUseCase.InvalidBnbAddressException();
                                }
                            }
                            // compareTo ignores scale, so 0.00 counts as zero and leads to
                            // ZeroAmountException.
                            if (amount.compareTo(BigDecimal.ZERO) != 0) {
                                BigDecimal add = amount.add(fee);
                                // compareTo == 1 means strictly greater, so spending exactly the
                                // value from getMarketPrice passes: 0.9 plus fee 0.1 against 1.0
                                // is allowed.
                                if (add.compareTo(((BnbWallet) wallet.value).getMarketPrice()) == 1) {
                                    throw new BnbSendUseCase.InsufficientFundsException();
                                } else if (amount.compareTo(((BnbWallet) wallet.value).getMarketPrice()) == 1) {
                                    throw new BnbSendUseCase.AmountTooLargeException();
                                } else if (!BnbSendUseCase.this.syncManager.containsWallet((Coin) wallet.value)) {
                                    return io.reactivex.Completable.complete();
                                } else {
                                    throw new BnbSendUseCase.WalletLockedException();
                                }
                            } else {
                                throw new BnbSendUseCase.ZeroAmountException();
                            }
                        } catch (Throwable th) {
                            // Every failure is rethrown unchanged, including checked types such as
                            // EmptyAddressException that extend Throwable directly, so it reaches
                            // the Completable as its error.
                            throw sneakyThrow(th);
                        }
                    }

                    // Rethrows any throwable without declaring it, since apply cannot
                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
        return completable;
    }

    public static final class InsufficientFundsException extends WalletException {
    }

    public static final class AmountTooLargeException extends TonStakeException {
    }

    public static final class WalletLockedException extends StakeException {
    }

    public static final class ZeroAmountException extends FeeException {
    }

    public static final class EmptyAddressException extends Throwable {
    }

    public static final class InvalidBnbAddressException extends Throwable {
    }
}
