/*
 * Shared RxJava error consumer that casts each received value to Throwable and prints its stack
 * trace.
 */
package app.exchange.ui;

import io.reactivex.functions.Consumer;

public final class PrintErrorConsumer<T> implements Consumer {
    public static final PrintErrorConsumer INSTANCE = new PrintErrorConsumer<>();

    @Override
    public void accept(Object error) {
        ((Throwable)error).printStackTrace();
    }

}
