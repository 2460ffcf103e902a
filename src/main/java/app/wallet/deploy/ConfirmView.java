/*
 * Declares the commands ConfirmScreenController issues; ConfirmPresenter records and forwards
 * them.
 */
package app.wallet.deploy;

import app.base.mvp.BaseView;

public interface ConfirmView extends BaseView {
    void activateTon();

    void closeDialog();

    void hideConfirmButton();
}
