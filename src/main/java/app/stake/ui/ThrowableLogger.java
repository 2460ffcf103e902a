/*
 * Shared, stateless error consumer that only prints the throwable's stack trace; INSTANCE serves
 * every caller.
 */
package app.stake.ui;

public final class ThrowableLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
}
