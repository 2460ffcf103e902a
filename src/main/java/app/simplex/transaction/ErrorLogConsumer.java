package app.simplex.transaction;

public final class ErrorLogConsumer<T> implements o0.b.d0.d<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    public ErrorLogConsumer() {
    }

    /**
     * Errors are only printed. Nothing is shown to the user.
     */
    @Override
    public void c(Throwable throwable) {
        throwable.printStackTrace();
    }
}
