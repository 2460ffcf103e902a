package app.fiat.currency;

import o0.b.d0.a;

public final class NavigateToSettingsAction implements a {
    public final FiatCurrencyPresenter target;

    public NavigateToSettingsAction (FiatCurrencyPresenter target) {
        this.target = target;
    }

    /**
     * Throws NullPointerException if target or its C field is null at run time.
     */
    @Override
    public final void run() {
        target.C.navigateToSettings();
    }
}
