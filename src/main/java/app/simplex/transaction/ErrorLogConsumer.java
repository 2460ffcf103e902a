/*
 * Error consumer that prints the Throwable's stack trace to standard error and does nothing else.
 */
package app.simplex.transaction;

public final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    public ErrorLogConsumer() {
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
