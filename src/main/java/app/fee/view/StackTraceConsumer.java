package app.fee.view;

import io.reactivex.functions.Consumer;

/**
 * Sync stream errors are only printed; no message reaches the view.
 */
public final class StackTraceConsumer<T> implements o0.b.d0.d<Throwable> {
    public static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

    @Override
    public void c(Throwable it) {
        it.printStackTrace();
    }
}
