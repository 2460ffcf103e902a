/*
 * Presenter for TelsaTorView that adds no methods; its constructor only reads the AppComponent.
 */
package telsator;

import app.di.AppComponent;
import app.prefs.PrefsHolder;
import app.base.mvp.BasePresenter;

import com.dordeza.android.App;

public final class TelsaTorPresenter extends BasePresenter<TelsaTorView> {

    public TelsaTorPresenter() {
        AppComponent appComponent = (AppComponent) App.getAppComponent();
    }
}
