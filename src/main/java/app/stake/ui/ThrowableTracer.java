package app.stake.ui;

public final class ThrowableTracer<T> implements o0.b.d0.d<Throwable> {
    /**
     * Stateless, so one shared INSTANCE serves every subscription. Errors are only printed.
     */
    public static final ThrowableTracer INSTANCE = new ThrowableTracer();

    @Override
    public void c(Throwable error) {
        error.printStackTrace();
    }
}
