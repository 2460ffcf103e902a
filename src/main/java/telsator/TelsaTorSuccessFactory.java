package telsator;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Each call returns a new TelsaTorViewDispatcher, not a shared one.
 */
public class TelsaTorSuccessFactory extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new TelsaTorViewDispatcher();
    }
}
