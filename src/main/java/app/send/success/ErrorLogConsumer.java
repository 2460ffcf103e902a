/*
 * A single shared, stateless consumer that prints the stack trace of each Throwable it receives,
 * for use as an RxJava error callback.
 */
package app.send.success;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer {
    public static final app.send.success.ErrorLogConsumer<Object> INSTANCE;

    static {
        INSTANCE = new ErrorLogConsumer();
    }

    @Override
    public void accept(final Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }

}
