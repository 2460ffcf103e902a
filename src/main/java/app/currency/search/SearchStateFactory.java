package app.currency.search;

public class SearchStateFactory extends b.c.a.j {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        // Each call creates a new SearchViewState; none is shared.
        return new SearchViewState();
    }
}
