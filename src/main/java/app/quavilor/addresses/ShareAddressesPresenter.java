/*
 * Presenter that only takes prefsHolder from the app component when it is constructed.
 */
package app.quavilor.addresses;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;

import com.dordeza.android.App;

public final class ShareAddressesPresenter extends BasePresenter<ShareAddressesView> {
    public ShareAddressesPresenter() {
        AppComponent component = (AppComponent) App.getAppComponent();
        component.prefsHolder.get();
        this.prefsHolder = component.prefsHolder.get();
    }
}
