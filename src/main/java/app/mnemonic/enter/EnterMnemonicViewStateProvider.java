/*
 * Returns a new EnterMnemonicViewState on every getViewState call, so no instance is shared
 * between calls.
 */
package app.mnemonic.enter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EnterMnemonicViewStateProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new EnterMnemonicViewState();
    }
}
