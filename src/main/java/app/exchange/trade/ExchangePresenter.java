/*
 * Sets up its dependencies by hand: the constructor reads the app-wide AppComponent and fills the
 * inherited resources, errorHandler, schedulers and analytics fields from its providers.
 */
package app.exchange.trade;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.prefs.PrefsHolder;
import app.wallet.model3.Coin;

import com.dordeza.android.App;

/**
 * <b>Presenter</b> for Swap
 */
public final class ExchangePresenter extends BasePresenter<ExchangeNavigationView> {

    public ExchangePresenter(Coin wallet) {
        super();
        // App.getAppComponent must already be initialised, because every dependency is pulled from
        // it during construction.
        final AppComponent appComp = (AppComponent) App.getAppComponent();
        final PrefsHolder prefs = appComp.prefsHolderProvider.get();
        this.resources = appComp.resourcesProvider.get();
        this.errorHandler = appComp.errorHandler();
        this.schedulers = appComp.schedulersProvider.get();
        this.analytics = appComp.analyticsProvider.get();
    }
}
