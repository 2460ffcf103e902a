/*
 * Pulls its dependencies from the application component in the constructor, so
 * App.getAppComponent() must return an AppComponent before the presenter is built.
 */
package app.stake.withdraw;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.prefs.PrefsHolder;

import com.dordeza.android.App;

public final class WithdrawTonStakePresenter extends BasePresenter<Object> {

    public WithdrawTonStakePresenter() {
        AppComponent component = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = component.prefsHolderProvider.get();
        notificationUseCase = component.notificationUseCaseProvider.get();
        walletUseCase = component.walletUseCaseProvider.get();
    }
}
