/*
 * Drives the account settings screen. It takes its use cases from the application component, and
 * on each view attach it starts two checks. The wallet stream goes to EosWalletsConsumer or
 * ErrorConsumer to toggle the EOS section. The backup check toggles the general-settings
 * notification.
 */
package app.account.settings;

import app.backup.IsBackupNeededUseCase;

import app.base.mvp.BasePresenter;

import app.common.base.BaseSerializable;

import app.di.AppComponent;

import app.eos.wallet.usecase.GetEosWalletsUseCase;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public final class SettingsPresenter extends BasePresenter<SettingsView> {

    @Inject
    public GetEosWalletsUseCase getEosWalletsUseCase;
    @Inject
    public IsBackupNeededUseCase isBackupNeededUseCase;
    public final BaseSerializable navigateTo;
    public app.analytics.AnalyticsTracker analytics;

    public SettingsPresenter(BaseSerializable navigate) {
        // Dependencies are read from the application component here, so the @Inject fields already
        // hold values when the constructor returns.
        AppComponent component = (AppComponent) App.getAppComponent();
        analytics = component.analyticsTracker.get();
        getEosWalletsUseCase = component.getEosWalletsUseCase.get();
        isBackupNeededUseCase = new IsBackupNeededUseCase(component.generalGateway.get());
        navigateTo = navigate;
    }

    @Override
    public void d() {
        BaseSerializable navigate = navigateTo;
    }


    @Override
    public void attachView(com.arellomobile.mvp.MvpView mvpView) {
        super.attachView(mvpView);
        // Results move to the main thread before the consumers touch the view, and the
        // subscription is handed to addDisposable.
        Disposable disposable = getEosWalletsUseCase.getWallets()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EosWalletsConsumer<>(this), new ErrorConsumer<>(this));
        addDisposable(disposable);

        // This check is synchronous, so the notification state is set before attachView returns.
        if (isBackupNeededUseCase.isBackupNeeded()) {
            view.showGeneralSettingsNotification();
        } else {
            view.hideGeneralSettingsNotification();
        }

    }
}
