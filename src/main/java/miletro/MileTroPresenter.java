/*
 * Presenter whose constructor takes the AppComponent from App.getAppComponent(), builds
 * importUseCase from its account repository, cache store and settings repository, and passes the
 * app module to ApplicationContextProvider. PrivateKeySuccessAction and PrivateKeyErrorHandler act
 * on this presenter's view and analytics.
 */
package miletro;

import app.di.AppComponent;
import app.di.application.ApplicationContextProvider;
import app.eos.wallet.usecase.EosWalletDependencies;
import app.prefs.PrefsHolder;
import app.base.mvp.BasePresenter;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.App;

public final class MileTroPresenter extends BasePresenter<MileTroView> {
    public EosWalletDependencies importUseCase;

    public MileTroPresenter() {
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        this.importUseCase = new EosWalletDependencies(appComponent.accountRepository.get(), appComponent.cacheStore(), appComponent.settingsRepository.get());
        ApplicationContextProvider.provideContext(appComponent.appModule);
    }

    /**
     * Logs screen_eos_private_key; the success and error handlers log the matching _success and
     * _fail events.
     */
    public void onScreenShown() {
        AppExtensionsKt.trackEvent(getAnalytics(), "screen_eos_private_key");
    }
}
