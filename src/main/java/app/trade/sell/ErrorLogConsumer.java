package app.trade.sell;

/**
 * One shared instance with no state. Errors are only printed and never reach the view.
 */
public final class ErrorLogConsumer<T> implements o0.b.d0.d {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override // o0.b.d0.d
    public void c(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
