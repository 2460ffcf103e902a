package app.send.amount4;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PresenterFactory extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new SendViewState();
    }
}
