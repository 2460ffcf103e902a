/*
 * Prints the stack trace of each Throwable it receives, through one stateless shared instance.
 */
package app.filter;

import io.reactivex.functions.Consumer;

public final class ErrorStackTracePrinter<T> implements Consumer {
    public static final ErrorStackTracePrinter INSTANCE = new ErrorStackTracePrinter<>();

    @Override
    public void accept(Object th) {
        ((Throwable) th).printStackTrace();
    }
}
