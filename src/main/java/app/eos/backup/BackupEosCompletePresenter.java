/*
 * Presenter for BackupEosCompleteView that takes an EnsureEosRootWalletUseCase from the app
 * component when it is constructed; App.getAppComponent() must return an AppComponent or the cast
 * fails.
 */
package app.eos.backup;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.eos.wallet.usecase.EnsureEosRootWalletUseCase;
import app.prefs.PrefsHolder;

import com.dordeza.android.App;

public final class BackupEosCompletePresenter extends BasePresenter<BackupEosCompleteView> {
    public EnsureEosRootWalletUseCase backupUseCase;

    public BackupEosCompletePresenter() {
        AppComponent app = (AppComponent) App.getAppComponent();
        backupUseCase = app.provideEnsureEosRootWalletUseCase();
    }
}
