package app.rx;

/**
 * Prints the stack trace of each received Throwable; stateless, so one instance is shared.
 */
public final class ErrorPrinter<T> implements o0.b.d0.d {

    public static final ErrorPrinter INSTANCE = new ErrorPrinter<>();

    @Override
    public void c(Object value) {
        ((Throwable) value).printStackTrace();
    }

}
