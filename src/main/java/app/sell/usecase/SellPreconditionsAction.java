/*
 * Validates a sell request, failing with the first SellValidationErrors type whose check does not
 * hold. The checks run in a fixed order, so a low balance is reported even when the limits are
 * also missing. run() returns normally only when every check passes.
 */
package app.sell.usecase;

import java.math.BigDecimal;

import app.wallet.model3.Coin;
import app.wallet.sell2.SellLimits;
import app.wallet.sell2.SellQuote;

public final class SellPreconditionsAction implements io.reactivex.functions.Action {
    public final Coin wallet;
    public final BigDecimal amount;
    public final SellLimits assetLimits;
    public final BigDecimal fee;
    public final SellQuote exchangeRate;

    public SellPreconditionsAction(Coin wallet, BigDecimal amount, SellLimits assetLimits, BigDecimal fee, SellQuote exchangeRate) {
        this.wallet = wallet;
        this.amount = amount;
        this.assetLimits = assetLimits;
        this.fee = fee;
        this.exchangeRate = exchangeRate;
    }

    @Override
    public void run() {
        try {
            // The amount may equal the wallet's market price; only a strictly smaller price fails.
            if (this.wallet.getMarketPrice().compareTo(this.amount) < 0) {
                throw new SellValidationErrors.InsufficientBalanceException();
            } else if (this.assetLimits == null) {
                throw new SellValidationErrors.MissingPriceException();
            } else if (this.amount.compareTo(this.assetLimits.digitalLimit.min) == -1) {
                throw new SellValidationErrors.BelowMinimumException();
            } else if (this.amount.compareTo(this.assetLimits.digitalLimit.max) == 1) {
                throw new SellValidationErrors.AboveMaximumException();
            } else if (this.fee.compareTo(BigDecimal.ZERO) == 0) {
                throw new SellValidationErrors.ZeroAmountException();
            } else if (this.exchangeRate == null) {
                throw new SellValidationErrors.MissingRateException();
            } else if (this.exchangeRate.validUntil < System.currentTimeMillis()) {
                throw new SellValidationErrors.ExpiredRateException();
            }
        } catch (Throwable error) {
            // The error types extend Throwable rather than Exception, so Action.run cannot declare
            // them. Every caught throwable is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(error);
        }
    }

    // Rethrows the checked validation errors without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
