/*
 * Prints the stack trace of a user-id stream error; GeneralSettingsPresenter.d() passes the shared
 * INSTANCE as its error handler.
 */
package app.settings.general;

import io.reactivex.functions.Consumer;

public final class UserIdErrorLogger<T> implements Consumer<Throwable> {

    public static final UserIdErrorLogger INSTANCE = new UserIdErrorLogger();

    @Override
        public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
