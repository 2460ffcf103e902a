package app.send.presenter;

import app.di2.f;
import app.di2.j;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SendFailedComponentFactory extends j {
    @Override // ViewStateProvider
    public MvpViewState<? extends f> a() {
        return (MvpViewState<? extends f>) (MvpViewState) new SendFailedPresenter();
    }
}
