/*
 * Supplies a new SearchViewState each time getViewState is called.
 */
package app.currency.search;

import com.arellomobile.mvp.ViewStateProvider;

public class SearchStateFactory extends ViewStateProvider {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new SearchViewState();
    }
}
