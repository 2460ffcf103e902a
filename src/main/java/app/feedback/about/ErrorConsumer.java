/*
 * Prints the stack trace of each received error. It holds no state, so one shared INSTANCE serves
 * every use.
 */
package app.feedback.about;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {

    public static final app.feedback.about.ErrorConsumer INSTANCE = new app.feedback.about.ErrorConsumer();

    @Override
    public void accept(Object throwable) {
        Throwable error = (Throwable) throwable;

        error.printStackTrace();
    }
}
