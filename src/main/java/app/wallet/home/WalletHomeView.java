package app.wallet.home;

import app.base.view.BaseView;

/**
 * Each method here has a matching command class in WalletHomePresenter; adding a method needs one
 * there too.
 */
public interface WalletHomeView  extends BaseView {

    void showBackupMessage();

    void hideTotalBalanceField(boolean hide);

    void hideErrorMessage();

    void showTotalBalance(java.math.BigDecimal balance, java.lang.String currency);

    void showErrorSyncWallet(app.wallet.model3.Coin code);

    void showSyncErrorWithRetry(r0.s.b.a<r0.m> retry);

    void hideSyncProgress();

    void hideBackupMessage();

    void showUnknownError();

    void showNetworkError(r0.s.b.a<r0.m> retry);

    void showBackupView();

    void showTotalBalanceField(boolean show);

    void showBackupTutorial();
}
