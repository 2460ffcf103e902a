package app.filter;

import io.reactivex.functions.Consumer;

/**
 * One shared instance that prints whatever error it is given.
 */
public final class StackTracePrinter<T> implements o0.b.d0.d {
    public static final StackTracePrinter INSTANCE = new StackTracePrinter<>();

    @Override
    public void c(Object it) {
        ((Throwable) it).printStackTrace();
    }
}
