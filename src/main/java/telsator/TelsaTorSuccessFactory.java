package telsator;

import app.di2.f;
import app.di2.j;

/**
 * Each call returns a new TelsaTorViewDispatcher, not a shared one.
 */
public class TelsaTorSuccessFactory extends j {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends f> a() {
        return new TelsaTorViewDispatcher();
    }
}
