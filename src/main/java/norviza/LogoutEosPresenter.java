package norviza;

import app.di.AppComponent;
import app.eos.wallet.usecase.EnsureEosRootWalletUseCase;
import app.prefs.PrefsHolder;
import app.base.mvp.BasePresenter;

import com.dordeza.android.App;

public final class LogoutEosPresenter extends BasePresenter<LogoutEosView> {
    public EnsureEosRootWalletUseCase logoutUseCase;

    /**
     * All fields are set from the application component here, so App must have built it before a
     * presenter is created.
     */
    public LogoutEosPresenter() {
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolder.get();
        this.appStorage = appComponent.appLocalStorage.get();
        this.lockStore = appComponent.provideLockStore();
        this.analytics = appComponent.analytics.get();
        this.signin = appComponent.signin.get();
        this.logoutUseCase = appComponent.provideFeeUseCase();
    }
}
