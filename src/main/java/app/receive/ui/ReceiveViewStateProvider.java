/*
 * Gives the framework a new ReceiveViewState each time one is requested for the receive view.
 */
package app.receive.ui;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;

public class ReceiveViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ReceiveViewState();
    }
}
