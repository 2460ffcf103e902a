/*
 * Maps any error to Boolean false, so a failed upload in SendEthAccountsUseCase becomes a result
 * instead of a terminal error.
 */
package app.wallet.eth;

import io.reactivex.functions.Function;

public final class ErrorToFalseMapper<T, R> implements Function {
    public static final ErrorToFalseMapper INSTANCE = new ErrorToFalseMapper<>();

    @Override
    public Object apply(Object o) {
        return Boolean.FALSE;
    }
}
