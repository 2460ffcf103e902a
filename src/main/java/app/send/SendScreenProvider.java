/*
 * Supplies a new TxViewBroadcaster as the view state on every getViewState call.
 */
package app.send;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SendScreenProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TxViewBroadcaster();
    }
}
