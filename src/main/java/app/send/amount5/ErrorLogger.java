package app.send.amount5;

import o0.b.d0.d;

public final class ErrorLogger<T> implements d<Throwable> {

    /**
     * Failures here are only printed; nothing reaches the view.
     */
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void c(Throwable error) {
        error.printStackTrace();
    }
}
