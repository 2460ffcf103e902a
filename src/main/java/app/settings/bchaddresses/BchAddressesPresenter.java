/*
 * Presenter for BchAddressesActivity, typed to ShareAddressesView. It only fills the base
 * presenter's shared dependencies from the application's AppComponent and adds no behaviour of its
 * own.
 */
package app.settings.bchaddresses;

import com.dordeza.android.App;
import app.prefs.PrefsHolder;
import app.di.AppComponent;
import app.base.mvp.BasePresenter;

public final class BchAddressesPresenter extends BasePresenter<ShareAddressesView> {
    public BchAddressesPresenter() {
        final AppComponent appComponent = (AppComponent) App.getAppComponent();
        // the provider is queried although its value is not used
        final PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        this.resourceManager = appComponent.resourceManagerProvider.get();
        this.errorHandler = appComponent.errorHandler();
        this.schedulers = appComponent.schedulersProvider.get();
        this.analytics = appComponent.analyticsProvider.get();
    }
}
