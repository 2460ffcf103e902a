package app.settings.eos;

import java.util.Iterator;

/**
 * Each view method wraps the call in a command, then forwards it to every view held in z.
 */
public class EosSettingsPresenter extends com.arellomobile.mvp.viewstate.MvpViewState<EosSettingsView> implements EosSettingsView {
    @Override
    public void showDeleteWallet() {
        DeleteWalletCommand command = new DeleteWalletCommand();
        // These mViewCommands calls run before the z check, so they happen even when z is null or empty.
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                // Throws ClassCastException if z holds anything that is not an EosSettingsView.
                EosSettingsView view = (EosSettingsView)iterator.next();
                view.showDeleteWallet();
            }

            // Runs only when z had at least one view, after every view got the call.
            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void showManageAccount() {
        ManageAccountCommand command = new ManageAccountCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EosSettingsView view = (EosSettingsView)iterator.next();
                view.showManageAccount();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void showBackupKey() {
        BackupKeyCommand command = new BackupKeyCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EosSettingsView view = (EosSettingsView)iterator.next();
                view.showBackupKey();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    public class DeleteWalletCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public DeleteWalletCommand() {
            // Delete and manage-account commands pass the same class; the backup command passes a
            // different one.
            super("showDeleteEosWalletView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView viewState) {
            ((EosSettingsView) viewState).showDeleteWallet();
        }
    }

    public class ManageAccountCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ManageAccountCommand() {
            super("showManageAccountView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView viewState) {
            ((EosSettingsView) viewState).showManageAccount();
        }
    }

    public class BackupKeyCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public BackupKeyCommand() {
            // Passes a different class from the other two commands; keep them distinct when
            // editing.
            super("showBackupKeyView", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView viewState) {
            ((EosSettingsView) viewState).showBackupKey();
        }
    }
}
