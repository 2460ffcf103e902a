package app.stake.ui;

public final class StackTraceLogger<T> implements o0.b.d0.d<Throwable> {
    /**
     * Stateless, so one shared INSTANCE serves every subscription. Errors are only printed.
     */
    public static final StackTraceLogger INSTANCE = new StackTraceLogger();

    @Override
    public void c(Throwable error) {
        error.printStackTrace();
    }
}
