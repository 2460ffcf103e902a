package app.fee.select;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FeeItemFactory extends ViewStateProvider {

    /**
     * Each call to getViewState() builds a new FeePresenter.
     */
    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new FeePresenter();
    }
}
