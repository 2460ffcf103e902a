package app.eos.backup;

public final class StackTraceConsumer<T> implements o0.b.d0.d {
    public static final StackTraceConsumer INSTANCE = new StackTraceConsumer<>();

    /**
     * Only prints the trace; no view is told. Non-Throwable input throws ClassCastException.
     */
    @Override
    public void c(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
