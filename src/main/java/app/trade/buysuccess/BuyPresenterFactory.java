package app.trade.buysuccess;

import app.di2.f;
import app.di2.j;

/**
 * a() builds a new BuyPresenter on every call; nothing here keeps an instance.
 */
public class BuyPresenterFactory extends j {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends f> a() {
        return new BuyPresenter();
    }
}
