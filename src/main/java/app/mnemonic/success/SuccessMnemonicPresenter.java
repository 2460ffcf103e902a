package app.mnemonic.success;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.prefs.PrefsHolder;

import com.dordeza.android.App;

public final class SuccessMnemonicPresenter extends BasePresenter<SuccessMnemonicView> {

    /**
     * The cast throws ClassCastException unless App's component is an AppComponent, so it must
     * exist before any presenter is built.
     */
    public SuccessMnemonicPresenter() {
        super();
        // Field injection from the application component
        AppComponent component = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = component.prefsHolderProvider.get();
        router = component.routerProvider.get();
        resourceProvider = component.resourceProvider();
        analyticsTracker = component.analyticsTrackerProvider.get();
        errorHandler = component.errorHandlerProvider.get();
    }
}
