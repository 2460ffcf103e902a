/*
 * Each getViewState call builds and returns a new SwapViewPresenter instance; nothing is cached
 * between calls.
 */
package app.exchange;

import b.c.a.l.a;

public class ExchangeFormComponent extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new SwapViewPresenter();
    }
}
