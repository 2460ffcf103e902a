package app.currency.search;

public class SearchStateFactory extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        // Each call creates a new SearchViewState; none is shared.
        return new SearchViewState();
    }
}
