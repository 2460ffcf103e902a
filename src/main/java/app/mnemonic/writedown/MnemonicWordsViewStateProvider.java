/*
 * Hands Moxy a new MnemonicWordsViewState on each getViewState call, so no command queue is shared
 * between calls.
 */
package app.mnemonic.writedown;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MnemonicWordsViewStateProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new MnemonicWordsViewState();
    }
}
