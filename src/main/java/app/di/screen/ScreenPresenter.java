/*
 * Builds a presenter whose constructor takes its analytics, interactor, sync manager and limit use
 * case from the application-wide component. It stores them in fields inherited from BasePresenter.
 */
package app.di.screen;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.prefs.PrefsHolder;
import com.dordeza.android.App;

public final class ScreenPresenter extends BasePresenter<Object> {

    public ScreenPresenter() {
        // Throws ClassCastException if the component returned by App is not an AppComponent.
        AppComponent app = (AppComponent) App.getAppComponent();
        PrefsHolder prefs = app.prefsHolderProvider.get();
        this.analytics = app.analyticsProvider.get();
        this.interactor = app.interactor();
        this.syncManager = app.syncManagerProvider.get();
        this.updateLimitSpentAmountUseCase = app.limitUseCaseProvider.get();
    }

}
