/*
 * Gives Moxy this screen's view state: every getViewState call returns a new PromocodeViewProxy,
 * with no caching.
 */
package app.ui.eos.createaccount.promocode;

public class PromocodeComponentFactory extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new PromocodeViewProxy();
    }
}
