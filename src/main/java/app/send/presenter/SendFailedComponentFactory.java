package app.send.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SendFailedComponentFactory extends j {
    @Override // b.c.a.j
    public b.c.a.l.a<? extends f> a() {
        return (b.c.a.l.a<? extends f>) (b.c.a.l.a) new SendFailedPresenter();
    }
}
