/*
 * Prints the stack trace of each Throwable it receives and does nothing else; a single shared
 * instance serves every caller.
 */
package app.exchange;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
    public static final app.exchange.ErrorLogger INSTANCE = new app.exchange.ErrorLogger();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object o) {
        ((java.lang.Throwable) o).printStackTrace();
    }
}
