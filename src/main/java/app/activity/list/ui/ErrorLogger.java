/*
 * Error handler that prints the stack trace of each value it receives; a value that is not a
 * Throwable fails the cast.
 */
package app.activity.list.ui;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
