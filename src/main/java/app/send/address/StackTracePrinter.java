package app.send.address;

import o0.b.d0.d;

/**
 * Only prints the stack trace, so the screen shows nothing for the error.
 */
public final class StackTracePrinter<T> implements d {
    public static final StackTracePrinter INSTANCE = new StackTracePrinter();

    @Override
    public final void c(Object obj) {
        ((Throwable) obj).printStackTrace();
    }

}
