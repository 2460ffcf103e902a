/*
 * RxJava Action tied to a BackupEosCompletePresenter; each run reads the presenter's current view
 * and asks it to navigate to the wallet screen.
 */
package app.eos.backup;

public final class NavigateToWalletAction implements io.reactivex.functions.Action {
    public final BackupEosCompletePresenter presenter;

    public NavigateToWalletAction(BackupEosCompletePresenter backupEosCompletePresenter) {
        this.presenter = backupEosCompletePresenter;
    }

    @Override
    public final void run() {
        this.presenter.view.navigateToWalletScreen();
    }
}
