/*
 * Presenter for the verification screen; it only gathers the shared services from the app
 * component at construction and holds no screen-specific state.
 */
package app.withdraw.verification;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.prefs.PrefsHolder;

import com.dordeza.android.App;

public final class WithdrawVerificationPresenter extends BasePresenter<WithdrawVerificationView> {

    /** The app's settings, which other versions' base presenter kept. */
    public Object settings;

    public WithdrawVerificationPresenter() {
        super();

        Object obj = App.getAppComponent();
        PrefsHolder prefsHolder = ((AppComponent)obj).prefsHolder.get();
        this.appStorage = ((AppComponent)obj).appStorage.get();
        this.localStorage = ((AppComponent)obj).provideLocalStorage();
        this.router = ((AppComponent)obj).router.get();
        // Each service is read once, when the presenter is created.
        this.settings = ((AppComponent)obj).settings.get();
    }

}
