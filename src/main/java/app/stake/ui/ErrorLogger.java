/*
 * Shared, stateless error callback that just prints the stack trace of the Throwable it receives.
 */
package app.stake.ui;

public final class ErrorLogger<T> implements io.reactivex.functions.Consumer<T> {
    public static final app.stake.ui.ErrorLogger INSTANCE = new app.stake.ui.ErrorLogger();

    @Override
    public final void accept(T t) {
        ((Throwable) t).printStackTrace();
    }
}
