/*
 * Error consumer, shared through INSTANCE, that casts each item to Throwable and prints its stack
 * trace.
 */
package app.rx;

public final class ErrorPrinter<T> implements io.reactivex.functions.Consumer {

    public static final ErrorPrinter INSTANCE = new ErrorPrinter<>();

    @Override
    public void accept(Object value) {
        ((Throwable) value).printStackTrace();
    }

}
