/*
 * Error consumer, shared through INSTANCE, that casts each item to Throwable and prints its stack
 * trace.
 */
package app.main.core;

import io.reactivex.functions.Consumer;

public final class StackTracePrinter<T> implements Consumer {
        public static final StackTracePrinter INSTANCE = new StackTracePrinter<>();

        @Override
        public void accept(Object it) {
            ((Throwable) it).printStackTrace();
        }

}
