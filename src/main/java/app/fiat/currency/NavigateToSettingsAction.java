/*
 * RxJava Action that, when run, calls navigateToSettings on the C of the presenter it was built
 * with.
 */
package app.fiat.currency;

import io.reactivex.functions.Action;

public final class NavigateToSettingsAction implements Action {
    public final FiatCurrencyPresenter target;

    public NavigateToSettingsAction (FiatCurrencyPresenter target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.C.navigateToSettings();
    }
}
