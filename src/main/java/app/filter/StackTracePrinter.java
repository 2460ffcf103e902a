/*
 * Prints the stack trace of each Throwable passed to it, through one stateless shared instance.
 */
package app.filter;

import io.reactivex.functions.Consumer;

public final class StackTracePrinter<T> implements Consumer {
    public static final StackTracePrinter INSTANCE = new StackTracePrinter<>();

    @Override
    public void accept(Object it) {
        ((Throwable) it).printStackTrace();
    }
}
