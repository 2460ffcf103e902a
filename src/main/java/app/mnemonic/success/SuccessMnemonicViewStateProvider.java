/*
 * Hands Moxy its view state: each getViewState call returns a new SuccessMnemonicViewState, never
 * a shared one.
 */
package app.mnemonic.success;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SuccessMnemonicViewStateProvider extends ViewStateProvider{

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new SuccessMnemonicViewState();
    }
}
