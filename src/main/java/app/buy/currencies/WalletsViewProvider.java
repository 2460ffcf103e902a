/*
 * Supplies a new WalletsViewProxy as the view-state object for WalletsView screens.
 */
package app.buy.currencies;

public class WalletsViewProvider extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new WalletsViewProxy();
    }
}
