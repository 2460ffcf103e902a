/*
 * The three screen commands an EOS settings view handles: delete wallet, manage account and back
 * up key.
 */
package app.settings.eos;

import app.base.mvp.BaseView;

public interface EosSettingsView extends BaseView {
    void showDeleteWallet();

    void showManageAccount();

    void showBackupKey();
}
