/*
 * Presenter for ConfirmView. It holds a TonWallet, a source string and a flag for whether the
 * confirm button stays visible. The constructor pulls its helpers from the application component,
 * and d() only decides whether to hide the button.
 */
package app.wallet.deploy;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.prefs.PrefsHolder;
import app.wallet.model3.TonWallet;

import com.dordeza.android.App;

import r0.s.c.j;

public final class ConfirmScreenController extends BasePresenter<ConfirmView> {
    /**
     * When false, d() hides the confirm button.
     */
    public final boolean keepConfirmVisible;
    public final String source;
    public final TonWallet tonWallet;
    public java.text.NumberFormat cryptoFormatter;
    public io.reactivex.functions.Function<Throwable, String> exceptionMapper;
    public app.crypto.CipherProvider keyStore;
    public android.net.ConnectivityManager networkMonitor;

    public ConfirmScreenController(TonWallet tonWallet, String source, boolean keepConfirmVisible) {
        j.e(tonWallet, "tonWallet");
        j.e(source, "source");
        this.tonWallet = tonWallet;
        this.source = source;
        this.keepConfirmVisible = keepConfirmVisible;
        // Takes its dependencies from the application component, which must be an AppComponent for
        // this cast to succeed.
        AppComponent component = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = component.prefsHolderProvider.get();
        this.cryptoFormatter = component.cryptoFormatterProvider.get();
        this.exceptionMapper = component.provideErrorMapper();
        this.keyStore = component.keyStoreProvider.get();
        this.networkMonitor = component.networkMonitorProvider.get();
        WalletSyncManager walletSyncManager = component.walletSyncManagerProvider.get();
    }

    @Override
    public void d() {
        // If keepConfirmVisible is true, the button is left as it is.
        if (!this.keepConfirmVisible) {
            this.view.hideConfirmButton();
        }
    }
}
