/*
 * Stateless Rx error consumer, reached through INSTANCE, that prints the received throwable's
 * stack trace and nothing more.
 */
package app.stake.ui;

public final class ThrowablePrinterAlt<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ThrowablePrinterAlt INSTANCE = new ThrowablePrinterAlt();

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
}
