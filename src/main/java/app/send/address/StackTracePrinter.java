/*
 * Error consumer that prints a throwable's stack trace; onFirstViewAttach uses its shared instance
 * for sync-state errors.
 */
package app.send.address;

import io.reactivex.functions.Consumer;

public final class StackTracePrinter<T> implements Consumer {
    public static final StackTracePrinter INSTANCE = new StackTracePrinter();

    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }

}
