package app.main.core;

import o0.b.d0.d;

/**
 * Prints each Throwable's stack trace; same behaviour as StackTracePrinter.
 */
public final class ErrorLogger<T> implements d {

    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void c(Object it) {
        ((Throwable) it).printStackTrace();
    }

}
