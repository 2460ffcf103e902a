package app.filter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Each call to getViewState() returns a new FilterPresenter.
 */
public class WalletRowsFactory extends ViewStateProvider {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new FilterPresenter();
    }
}
