/*
 * Supplies the view state for this MVP screen by returning a new FeePresenter from getViewState on
 * each call.
 */
package app.brilenor.amount;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AmountModule extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeePresenter();
    }
}
