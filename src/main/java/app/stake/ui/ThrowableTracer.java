/*
 * Error consumer singleton that prints each received throwable's stack trace and does nothing
 * else.
 */
package app.stake.ui;

public final class ThrowableTracer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ThrowableTracer INSTANCE = new ThrowableTracer();

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
}
