package app.fee.select;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FeeItemFactory extends ViewStateProvider {

    /**
     * Each call to a() builds a new FeePresenter.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeePresenter();
    }
}
