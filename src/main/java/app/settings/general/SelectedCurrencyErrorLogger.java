/*
 * Prints the stack trace of a selected-currency stream error; GeneralSettingsPresenter passes the
 * shared INSTANCE to subscribe.
 */
package app.settings.general;

import io.reactivex.functions.Consumer;

public final class SelectedCurrencyErrorLogger<T> implements Consumer<Throwable> {

    public static final SelectedCurrencyErrorLogger INSTANCE = new SelectedCurrencyErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
