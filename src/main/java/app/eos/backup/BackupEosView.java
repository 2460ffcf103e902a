/*
 * Receives the private key string that BackupEosPresenter passes on for display.
 */
package app.eos.backup;

import app.base.mvp.BaseView;

public interface BackupEosView extends BaseView {
    void showPrivateKey(String str);
}
