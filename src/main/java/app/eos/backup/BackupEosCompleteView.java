/*
 * View contract with a single command that moves on to the wallet screen.
 */
package app.eos.backup;

import app.base.mvp.BaseView;

public interface BackupEosCompleteView extends BaseView {
    void navigateToWalletScreen();
}
