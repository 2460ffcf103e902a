package app.settings.general;

import o0.b.d0.d;

public final class UserIdErrorLogger<T> implements d<Throwable> {

    /**
     * Holds no state, so one instance is shared.
     */
    public static final UserIdErrorLogger INSTANCE = new UserIdErrorLogger();

    @Override
        public void c(Throwable throwable) {
        // Only prints the stack trace; the view is not told of the failure.
        throwable.printStackTrace();
    }
}
