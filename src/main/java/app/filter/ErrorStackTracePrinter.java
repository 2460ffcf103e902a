package app.filter;

import io.reactivex.functions.Consumer;

/**
 * One shared instance that prints whatever error it is given.
 */
public final class ErrorStackTracePrinter<T> implements o0.b.d0.d {
    public static final ErrorStackTracePrinter INSTANCE = new ErrorStackTracePrinter<>();

    @Override
    public void c(Object th) {
        ((Throwable) th).printStackTrace();
    }
}
