package app.limits;

import io.reactivex.functions.Consumer;

/**
 * Error handler that only prints; the argument must be a Throwable.
 */
public final class PrintErrorConsumer<T> implements o0.b.d0.d {
    public static final PrintErrorConsumer INSTANCE = new PrintErrorConsumer<>();

    public PrintErrorConsumer() {
    }

    @Override
    public void c(Object t) {
        ((Throwable) t).printStackTrace();
    }
}
