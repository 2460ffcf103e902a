/*
 * Contract for the success screen, whose one command, closeView, asks the screen to close.
 */
package app.mnemonic.success;

import app.base.mvp.BaseView;

public interface SuccessMnemonicView extends BaseView {
    void closeView();
}
