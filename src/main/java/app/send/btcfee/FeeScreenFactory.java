package app.send.btcfee;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

// Supplies the view state of the fee screen.
public class FeeScreenFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call builds a new FeeView; no instance is shared.
        return new FeeView();
    }
}
