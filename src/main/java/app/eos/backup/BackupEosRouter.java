/*
 * Moxy view state for BackupEosView: showPrivateKey wraps the key in a ShowPrivateKeyEvent,
 * registers it with mViewCommands, forwards it to each attached view and then calls afterApply.
 */
package app.eos.backup;

import java.util.Set;

public class BackupEosRouter extends com.arellomobile.mvp.viewstate.MvpViewState<BackupEosView> implements BackupEosView {
    @Override
    public void showPrivateKey(String str) {
        ShowPrivateKeyEvent showPrivateKeyEvent = new ShowPrivateKeyEvent(str);
        // Under AddToEndStrategy the event, key string included, stays in the command queue and is
        // replayed to views that attach later, even when none is attached now.
        this.mViewCommands.beforeApply(showPrivateKeyEvent);
        Set<BackupEosView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (BackupEosView showPrivateKey : this.mViews) {
                showPrivateKey.showPrivateKey(str);
            }
            this.mViewCommands.afterApply(showPrivateKeyEvent);
        }
    }

    public class ShowPrivateKeyEvent extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String privateKey;

        public ShowPrivateKeyEvent(String str) {
            super("showPrivateKey", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.privateKey = str;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView feeEventTarget) {
            ((BackupEosView) feeEventTarget).showPrivateKey(this.privateKey);
        }
    }
}
