/*
 * Supplies a new ResourcesViewState on each getViewState call, so callers never share one view
 * state.
 */
package app.torvafen.resources;

public class ResourcesViewStateProvider extends com.arellomobile.mvp.ViewStateProvider {


    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new ResourcesViewState();
    }
}
