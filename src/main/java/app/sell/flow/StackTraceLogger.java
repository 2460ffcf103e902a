package app.sell.flow;

/**
 * Error sink that only prints the stack trace. Every item is cast to Throwable.
 */
public final class StackTraceLogger<T> implements o0.b.d0.d {
    public static final StackTraceLogger INSTANCE = new StackTraceLogger<>();

    @Override
    public void c(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
