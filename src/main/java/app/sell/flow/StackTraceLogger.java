/*
 * Stateless error consumer, shared through INSTANCE, that only prints the throwable's stack trace.
 */
package app.sell.flow;

public final class StackTraceLogger<T> implements io.reactivex.functions.Consumer {
    public static final StackTraceLogger INSTANCE = new StackTraceLogger<>();

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
