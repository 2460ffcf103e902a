/*
 * Turns a push_transaction response into a model on success, or into a thrown error on failure. A
 * non-empty transaction id means success. Otherwise the message comes from the first error detail,
 * falling back to the error's what text.
 */
package app.eos.repository;

import app.eos.model2.PushTransactionModel;
import chain.rpc.response.ErrorResponse;
import chain.rpc.response.TransactionResponse;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

public final class PushTransactionMapper<T, R> implements Function<TransactionResponse, PushTransactionModel> {
    public static final PushTransactionMapper INSTANCE = new PushTransactionMapper<>();

    @Override
    public PushTransactionModel apply(TransactionResponse response) {
        String transactionId = response.getTransactionId();
        if (transactionId != null && transactionId.length() > 0) {
            return WalletMapper.toAccountModel(response);
        }
        ErrorResponse error = response.getError();
        String message;
        // With no error object at all, the thrown Throwable has a null message.
        if (error != null) {
            ErrorResponse.Detail detail = CollectionsKt.firstOrNull(error.getDetails());
            if (detail != null) {
                message = detail.getMessage();
                if (message == null) {
                    message = error.getWhat();
                }
            } else {
                message = error.getWhat();
            }
        } else {
            message = null;
        }
        // The error is a plain Throwable, which apply() cannot declare
        throw sneakyThrow(new Throwable(message));
    }

    /**
     * The generic cast is erased at runtime, so the Throwable is rethrown as it is, without
     * wrapping. The RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
