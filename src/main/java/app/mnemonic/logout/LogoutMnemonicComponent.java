/*
 * Supplies a new LogoutMnemonicViewState each time getViewState is called.
 */
package app.mnemonic.logout;

public class LogoutMnemonicComponent extends com.arellomobile.mvp.ViewStateProvider {

    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new LogoutMnemonicViewState();
    }
}
