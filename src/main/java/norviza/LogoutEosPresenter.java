/*
 * Presenter that only fetches logoutUseCase from the AppComponent at construction;
 * LogoutConfirmAction and LogoutErrorHandler drive the view through this presenter.
 */
package norviza;

import app.di.AppComponent;
import app.eos.wallet.usecase.EnsureEosRootWalletUseCase;
import app.prefs.PrefsHolder;
import app.base.mvp.BasePresenter;

import com.dordeza.android.App;

public final class LogoutEosPresenter extends BasePresenter<LogoutEosView> {
    public EnsureEosRootWalletUseCase logoutUseCase;

    public LogoutEosPresenter() {
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        this.logoutUseCase = appComponent.provideEnsureEosRootWalletUseCase();
    }
}
