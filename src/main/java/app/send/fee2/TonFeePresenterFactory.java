/*
 * Returns a new FeeNotifier on every getViewState call, so each caller gets its own instance.
 */
package app.send.fee2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TonFeePresenterFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeeNotifier();
    }
}
