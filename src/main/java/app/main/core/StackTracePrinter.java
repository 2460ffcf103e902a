package app.main.core;

import o0.b.d0.d;

/**
 * Prints the stack trace of each Throwable it receives; stateless, so one instance is shared.
 */
public final class StackTracePrinter<T> implements d {
        public static final StackTracePrinter INSTANCE = new StackTracePrinter<>();

        @Override
        public void c(Object it) {
            ((Throwable) it).printStackTrace();
        }

}
