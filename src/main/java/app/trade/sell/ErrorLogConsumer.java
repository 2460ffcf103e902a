/*
 * Prints each received Throwable's stack trace; SellTransactionPresenter uses the shared INSTANCE
 * as its error handler.
 */
package app.trade.sell;

public final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
