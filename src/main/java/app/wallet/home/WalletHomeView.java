/*
 * Declares the home screen calls that WalletHomePresenter both implements and forwards to each
 * attached view; every method returns void, so views report nothing back.
 */
package app.wallet.home;

import com.arellomobile.mvp.MvpView;

public interface WalletHomeView  extends MvpView {

    void showBackupMessage();

    void hideTotalBalanceField(boolean hide);

    void hideErrorMessage();

    void showTotalBalance(java.math.BigDecimal balance, java.lang.String currency);

    void showErrorSyncWallet(app.wallet.model3.Coin code);

    /**
     * retry is a Kotlin no-argument function returning Unit, handed over unchanged.
     */
    void showSyncErrorWithRetry(kotlin.jvm.functions.Function0<kotlin.Unit> retry);

    void hideSyncProgress();

    void hideBackupMessage();

    void showUnknownError();

    void showNetworkError(kotlin.jvm.functions.Function0<kotlin.Unit> retry);

    void showBackupView();

    void showTotalBalanceField(boolean show);

    void showBackupTutorial();
}
