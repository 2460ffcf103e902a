/*
 * Shared error consumer that only prints the stack trace; StakeTransactionPresenter uses it for
 * explorer-name lookups.
 */
package app.stake.ui;

public final class StackTraceLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final StackTraceLogger INSTANCE = new StackTraceLogger();

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
}
