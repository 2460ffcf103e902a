/*
 * The shared error handler for the sync-state stream; it prints the throwable's stack trace and
 * does nothing else.
 */
package app.brilenor.amount;

import io.reactivex.functions.Consumer;

public final class StackTraceConsumer<T> implements Consumer {
    
    public static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
