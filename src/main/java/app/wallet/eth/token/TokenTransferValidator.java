/*
 * Runs the ordered checks for one token transfer, using the ETH wallet Optional captured at
 * construction and the token Optional passed to apply. It completes when every check passes.
 * Otherwise it throws the first matching TokenTransferUseCase exception, which the enclosing
 * flatMapCompletable turns into an error. The order of the checks decides which reason is reported
 * when several apply.
 */
package app.wallet.eth.token;

import app.analytics.AppExtensionsKt;
import app.wallet.model2.Optional;
import app.wallet.model3.Coin;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;

import java.math.BigDecimal;

import kotlin.text.StringsKt;

import r0.s.c.j;

public final class TokenTransferValidator<T, R> implements o0.b.d0.j {
    public final TokenTransferUseCase.TransferArgs args;
    public final Optional<EthWallet> ethWallet;

    @Override
    public Object apply(Object item) {
        try {
            j.e((Optional) item, "ethToken");
            // Both the wallet and the token must be present. If either Optional holds null, the
            // result is a plain IllegalStateException before any other check runs.
            if (this.ethWallet.value != null && ((Optional) item).value != null) {
                String address = this.args.addressTo;
                // A null address skips both address checks, and a blank one fails before its
                // validity is tested.
                if (address != null && StringsKt.isBlank(address)) {
                    throw new TokenTransferUseCase.BlankAddressException();
                } else if (this.args.addressTo != null && !AppExtensionsKt.isValidEthereumAddress(this.args.addressTo)) {
                    throw new TokenTransferUseCase.InvalidAddressException();
                } else if (this.args.amount.compareTo(BigDecimal.ZERO) == 0) {
                    throw new TokenTransferUseCase.ZeroAmountException();
                } else if (this.args.amount.compareTo(((EthToken) ((Optional) item).value).getMarketPrice()) == 1) {
                    throw new TokenTransferUseCase.InsufficientBalanceException();
                } else if (this.args.fee.compareTo(BigDecimal.ZERO) == 0) {
                    throw new TokenTransferUseCase.ZeroFeeException();
                } else if (((EthWallet) this.ethWallet.value).getMarketPrice().compareTo(this.args.fee) < 0) {
                    throw new TokenTransferUseCase.InsufficientFeeException();
                } else if (this.args.outer.syncManager.containsWallet((Coin) this.ethWallet.value)) {
                    throw new TokenTransferUseCase.SourceSyncingException();
                } else if (this.args.outer.syncManager.containsWallet((Coin) ((Optional) item).value)) {
                    throw new TokenTransferUseCase.DestinationTokenException(((EthToken) ((Optional) item).value).shortName);
                } else {
                    return io.reactivex.Completable.complete();
                }
            } else {
                throw new IllegalStateException();
            }
        } catch (Throwable error) {
            // Every throwable, including IllegalStateException and the plain Throwable subclasses,
            // leaves through sneakyThrow as the same object.
            throw sneakyThrow(error);
        }
    }

    public TokenTransferValidator(TokenTransferUseCase.TransferArgs transferArgs, Optional optional) {
        this.args = transferArgs;
        this.ethWallet = optional;
    }

    // Rethrows checked throwables unchanged through the non-throwing callback.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The unchecked cast to E satisfies the compiler. At run time the original object is
        // thrown, and no RuntimeException is ever returned.
        throw (E) thrown;
    }
}
