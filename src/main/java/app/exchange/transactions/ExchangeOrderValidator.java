/*
 * When run, checks that an exchange order may proceed: the amount reaches the minimum, the fee is
 * non-zero, a quote exists, and a FIXED-rate quote is fresh. The first failed check throws its
 * TxValidationUseCases error and the rest are skipped.
 */
package app.exchange.transactions;

import app.exchange.model3.RateType;
import app.exchange2.ExchangeQuote;
import java.math.BigDecimal;

public final class ExchangeOrderValidator implements io.reactivex.functions.Action {
    public final BigDecimal amount;
    public final BigDecimal minAmount;
    public final BigDecimal fee;
    public final ExchangeQuote quote;

    public ExchangeOrderValidator(BigDecimal amount, BigDecimal minAmount, BigDecimal fee, ExchangeQuote exchangeQuote) {
        this.amount = amount;
        this.minAmount = minAmount;
        this.fee = fee;
        this.quote = exchangeQuote;
    }

    public final void run() {
        try {
            // Equal values pass: with minAmount 10, an amount of 10 continues and 9.99 throws
            // InvalidAmountError.
            if (this.amount.compareTo(this.minAmount) == -1) {
                throw new TxValidationUseCases.InvalidAmountError();
            } else if (this.fee.compareTo(BigDecimal.ZERO) == 0) {
                throw new TxValidationUseCases.ZeroFeeError();
            } else {
                boolean stale;
                ExchangeQuote exchangeQuote = this.quote;
                if (exchangeQuote == null) {
                    throw new TxValidationUseCases.MissingExchangeError();
                }
                // Only a FIXED quote has its age checked. An age above 20000 ms throws
                // StaleRateError: with timeStamp 1000 and a clock of 21001 the age is 20000 and
                // passes, while a clock of 21002 fails.
                if (exchangeQuote.rateType == RateType.FIXED) {
                    if (System.currentTimeMillis() - exchangeQuote.timeStamp > 20000) {
                        stale = true;
                        if (stale) {
                            throw new TxValidationUseCases.StaleRateError();
                        }
                    }
                }
                stale = false;
                if (stale) {
                    throw new TxValidationUseCases.StaleRateError();
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // The validation errors are plain Throwables, so they are rethrown without being declared.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
