/*
 * Shared consumer that prints each received Throwable's stack trace; any other item throws
 * ClassCastException.
 */
package app.eos.backup;

public final class StackTraceConsumer<T> implements io.reactivex.functions.Consumer {
    public static final StackTraceConsumer INSTANCE = new StackTraceConsumer<>();

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
