/*
 * Supplies BrowserPresenter as the view state object the MVP framework uses for browser views.
 */
package app.browser;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class SignMessageModule extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new BrowserPresenter();
    }

}
