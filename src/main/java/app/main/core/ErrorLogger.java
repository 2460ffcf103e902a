/*
 * Error consumer that casts each item to Throwable and prints its stack trace.
 */
package app.main.core;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {

    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void accept(Object it) {
        ((Throwable) it).printStackTrace();
    }

}
