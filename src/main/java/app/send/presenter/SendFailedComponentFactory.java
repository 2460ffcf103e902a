package app.send.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SendFailedComponentFactory extends ViewStateProvider {
    @Override // ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return (MvpViewState<? extends MvpView>) (MvpViewState) new SendFailedPresenter();
    }
}
