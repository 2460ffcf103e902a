/*
 * Singleton Rx error consumer whose only action is printing the stack trace of the error.
 */
package app.stake.ui;

public final class ThrowablePrinter<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ThrowablePrinter INSTANCE = new ThrowablePrinter();

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
}
