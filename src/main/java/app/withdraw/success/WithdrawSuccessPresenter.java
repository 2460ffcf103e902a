/*
 * Holds a finished withdrawal and its hash for the success screen, and takes its shared services
 * from the app component at construction. d() shows the withdrawal on the view, and c() requests a
 * sell-side sync of the withdrawal's wallet. The click listener reaches the screen through C.
 */
package app.withdraw.success;

import app.analytics.AppExtensionsKt;
import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.prefs.PrefsHolder;
import app.wallet.model.WithdrawTransactionInfo;

import com.dordeza.android.App;

import r0.s.c.j;

public final class WithdrawSuccessPresenter extends BasePresenter<WithdrawSuccessView> {

    /** The view state as this screen's view, under the name that the screen's listener reads. */
    public final WithdrawSuccessView C = view;
    /** The app's settings, which other versions' base presenter kept. */
    public Object settings;

    public WithdrawTransactionInfo transactionInfo;
    /**
     * Comes from the fragment arguments, where it defaults to an empty string, and is passed
     * unchanged to the share action.
     */
    public final String hash;
    public WalletSyncManager syncManager;

    public WithdrawSuccessPresenter(WithdrawTransactionInfo withdrawTransactionInfo, String str) {
        super();

        j.e(withdrawTransactionInfo, "transactionInfo");
        j.e(str, "hash");

        this.transactionInfo = withdrawTransactionInfo;
        this.hash = str;

        // Every dependency is read from the app component once, here, so each presenter keeps the
        // objects it obtained at construction.
        Object obj = App.getAppComponent();
        PrefsHolder prefsHolder = ((AppComponent)obj).prefsHolder.get();
        this.appStorage = ((AppComponent)obj).appStorage.get();
        this.localStorage = ((AppComponent)obj).provideLocalStorage();
        this.router = ((AppComponent)obj).router.get();
        this.settings = ((AppComponent)obj).settings.get();
        WalletSyncManager walletSyncManager = ((AppComponent)obj).syncManager.get();
        this.syncManager = walletSyncManager;
    }

    @Override
    public void d() {
        C.showTransactionInfo(transactionInfo);
    }

    @Override
    public void c() {
        this.disposables.clear();

        // Request a sell sync for the wallet the withdrawal was made from
        WalletSyncManager walletSyncManager = syncManager;
        if (walletSyncManager != null) {
            // The request covers only the withdrawal's wallet, as a one-element list, and sellSync
            // is set on the builder before the request object is made from it.
            WalletSyncManager.SyncRequestBuilder syncRequestBuilder = new WalletSyncManager.SyncRequestBuilder();
            WalletSyncManager.SyncRequestBuilder syncRequestBuilder2 = syncRequestBuilder;
            syncRequestBuilder2.setWallets(AppExtensionsKt.singletonListOf(transactionInfo.wallet), false);
            syncRequestBuilder2.sellSync = true;
            walletSyncManager.requestSync(new WalletSyncManager.SyncRequestBuilder.SyncRequest(syncRequestBuilder));
        } else {
            j.k("syncManager");
            throw null;
        }
    }

}
