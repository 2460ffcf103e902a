/*
 * Rewrites a Throwable from the transfer validators as one of the TxValidationUseCases error types
 * and returns it as a failed Completable; an error of any other type is passed on unchanged.
 */
package app.exchange.transactions;

import app.ton.error.FeeException;
import app.ton.error.StakeException;
import app.ton.error.TonStakeException;
import app.ton.error.TransferException;
import app.ton.error.WalletException;
import app.ton.transfer.TonTransferValidator;
import r0.s.c.j;

public final class ExchangeErrorMapper<T, R> implements o0.b.d0.j {
    public final TxValidationUseCases txValidationUseCases;

    public ExchangeErrorMapper(TxValidationUseCases txValidationUseCases) {
        this.txValidationUseCases = txValidationUseCases;
    }

    // Translates validator errors into the exchange's own validation errors.
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        j.e(error, "error");
        // The checks run in this order and the first instanceof match picks the replacement; the
        // new error is built with no arguments, so the original is not attached to it.
        if (error instanceof TransferException) {
            error = new TxValidationUseCases.InvalidTxError();
        } else if (error instanceof FeeException) {
            error = new TxValidationUseCases.InvalidFeeError();
        } else if (error instanceof StakeException) {
            error = new TxValidationUseCases.InvalidTokenError();
        } else if (error instanceof TonStakeException) {
            error = new TxValidationUseCases.UnsupportedCurrencyError();
        } else if (error instanceof WalletException) {
            error = new TxValidationUseCases.InvalidRateError();
        } else if (error instanceof TonTransferValidator.AddressException) {
            error = new TxValidationUseCases.InvalidAddressError();
        }
        // Returning Completable.error instead of throwing keeps the failure inside the stream; for
        // example, a FeeException comes out as a Completable that fails with InvalidFeeError.
        return io.reactivex.Completable.error(error);
    }
}
