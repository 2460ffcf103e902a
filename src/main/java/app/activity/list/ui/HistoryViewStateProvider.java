package app.activity.list.ui;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;

public class HistoryViewStateProvider extends ViewStateProvider {
    /**
     * Returns a new HistoryViewState on every call.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new HistoryViewState();
    }
}
