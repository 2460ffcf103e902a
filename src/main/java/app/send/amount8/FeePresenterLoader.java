/*
 * Supplies a new SendViewPresenter as the view state each time one is requested.
 */
package app.send.amount8;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FeePresenterLoader extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SendViewPresenter();
    }
}
