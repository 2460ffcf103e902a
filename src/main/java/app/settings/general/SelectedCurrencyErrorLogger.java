package app.settings.general;

import o0.b.d0.d;

public final class SelectedCurrencyErrorLogger<T> implements d<Throwable> {

    public static final SelectedCurrencyErrorLogger INSTANCE = new SelectedCurrencyErrorLogger();

    @Override
    public void c(Throwable throwable) {
        // Only prints the stack trace; nothing is shown on screen.
        throwable.printStackTrace();
    }
}
