/*
 * Presenter for EosSettingsView built on BasePresenter. Its constructor fetches the application
 * component and casts it to AppComponent.
 */
package app.settings.eos;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.prefs.PrefsHolder;

import com.dordeza.android.App;

public final class EosSettingsInjector extends BasePresenter<EosSettingsView> {

    public EosSettingsInjector() {
        AppComponent component = (AppComponent) App.getAppComponent();
    }
}
