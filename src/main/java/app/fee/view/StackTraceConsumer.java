/*
 * Shared error handler that only prints the stack trace; used for sync-progress errors.
 */
package app.fee.view;

import io.reactivex.functions.Consumer;

public final class StackTraceConsumer<T> implements Consumer<Throwable> {
    public static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

    @Override
    public void accept(Throwable it) {
        it.printStackTrace();
    }
}
