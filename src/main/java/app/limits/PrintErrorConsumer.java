/*
 * An error consumer that only prints the throwable's stack trace; INSTANCE is a shared instance,
 * and any input that is not a Throwable fails the cast.
 */
package app.limits;

import io.reactivex.functions.Consumer;

public final class PrintErrorConsumer<T> implements Consumer {
    public static final PrintErrorConsumer INSTANCE = new PrintErrorConsumer<>();

    public PrintErrorConsumer() {
    }

    @Override
    public void accept(Object t) {
        ((Throwable) t).printStackTrace();
    }
}
