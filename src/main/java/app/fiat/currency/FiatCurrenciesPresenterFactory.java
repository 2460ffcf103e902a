/*
 * Each getViewState call returns a new FiatCurrenciesPresenter to act as the screen's view state.
 */
package app.fiat.currency;

import com.arellomobile.mvp.ViewStateProvider;

public class FiatCurrenciesPresenterFactory extends ViewStateProvider {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new FiatCurrenciesPresenter();
    }
}
