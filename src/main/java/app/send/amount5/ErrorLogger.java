/*
 * Error consumer that only prints the stack trace; its single shared INSTANCE serves memoChanged
 * and activateTon.
 */
package app.send.amount5;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer<Throwable> {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
}
