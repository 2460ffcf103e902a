package app.filter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Each call to a() returns a new FilterPresenter.
 */
public class WalletRowsFactory extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new FilterPresenter();
    }
}
