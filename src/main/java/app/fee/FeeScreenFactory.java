package app.fee;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FeeScreenFactory extends ViewStateProvider {

    /**
     * Each call builds a fresh FeeViewState, so no instance is shared.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeeViewState();
    }

}
