/*
 * Records and forwards EosSettingsView calls. Each method builds a command, passes it to
 * mViewCommands.beforeApply, and calls the same method on every view in z. It calls afterApply
 * only when z held views. The delete-wallet and manage-account commands use
 * OneExecutionStateStrategy, and the backup-key command uses AddToEndSingleStrategy.
 */
package app.settings.eos;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Iterator;

public class EosSettingsPresenter extends b.c.a.l.a<EosSettingsView> implements EosSettingsView {
    @Override
    public void showDeleteWallet() {
        DeleteWalletCommand command = new DeleteWalletCommand();
        // beforeApply runs even when z is empty, so the command can still be delivered to a view
        // that attaches later.
        this.mViewCommands.beforeApply(command);
        if (this.z != null && !this.z.isEmpty()) {
            Iterator iterator = this.z.iterator();

            while(iterator.hasNext()) {
                EosSettingsView view = (EosSettingsView)iterator.next();
                view.showDeleteWallet();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void showManageAccount() {
        ManageAccountCommand command = new ManageAccountCommand();
        this.mViewCommands.beforeApply(command);
        if (this.z != null && !this.z.isEmpty()) {
            Iterator iterator = this.z.iterator();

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
        if (this.z != null && !this.z.isEmpty()) {
            Iterator iterator = this.z.iterator();

            while(iterator.hasNext()) {
                EosSettingsView view = (EosSettingsView)iterator.next();
                view.showBackupKey();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    public class DeleteWalletCommand extends b.c.a.l.b_2 {
        public DeleteWalletCommand() {
            // Under OneExecutionStateStrategy, the command is kept only until it has been applied
            // once, so a later reattach does not replay it.
            super("showDeleteEosWalletView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f viewState) {
            ((EosSettingsView) viewState).showDeleteWallet();
        }
    }

    public class ManageAccountCommand extends b.c.a.l.b_2 {
        public ManageAccountCommand() {
            super("showManageAccountView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f viewState) {
            ((EosSettingsView) viewState).showManageAccount();
        }
    }

    public class BackupKeyCommand extends b.c.a.l.b_2 {
        public BackupKeyCommand() {
            // AddToEndSingleStrategy keeps only the latest command with this tag, so repeated
            // backup-key calls leave a single entry.
            super("showBackupKeyView", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(b.c.a.f viewState) {
            ((EosSettingsView) viewState).showBackupKey();
        }
    }
}
