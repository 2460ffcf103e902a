/*
 * Presenter for the addresses activity that only takes its error handler and router from the
 * application component and adds no behavior of its own.
 */
package app.settings.doge.addresses;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.prefs.PrefsHolder;

import com.dordeza.android.App;

public final class ShareAddressesPresenter extends BasePresenter<ShareAddressesView> {
    public ShareAddressesPresenter() {
        AppComponent it = (AppComponent) App.getAppComponent();
        PrefsHolder prefs = it.prefsHolder.get();
        this.errorHandler = it.errorHandler();
        this.router = it.navigatorProvider.get();
    }
}
