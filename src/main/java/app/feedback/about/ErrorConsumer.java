package app.feedback.about;

public final class ErrorConsumer<T> implements o0.b.d0.d {

    public static final app.feedback.about.ErrorConsumer INSTANCE = new app.feedback.about.ErrorConsumer();

    @Override
    public void c(Object throwable) {
        Throwable error = (Throwable) throwable;

        // Errors are only printed. Nothing is rethrown or shown to the user.
        error.printStackTrace();
    }
}
