package telsator;

import app.di.AppComponent;
import app.prefs.PrefsHolder;
import app.base.mvp.BasePresenter;

import com.dordeza.android.App;

public final class TelsaTorPresenter extends BasePresenter<TelsaTorView> {

    /**
     * Fills the base fields from the application component, which must already exist; no
     * stake-specific use case is held.
     */
    public TelsaTorPresenter() {
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolder.get();
        this.appStorage = appComponent.appLocalStorage.get();
        this.lockStore = appComponent.provideLockStore();
        this.analytics = appComponent.analytics.get();
        this.signin = appComponent.signin.get();
    }
}
