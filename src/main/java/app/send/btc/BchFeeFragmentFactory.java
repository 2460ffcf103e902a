/*
 * Supplies the MVP view state for the fee fragment as a new FeeListPresenter.
 */
package app.send.btc;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class BchFeeFragmentFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeeListPresenter();
    }
}
