/*
 * Each getViewState call returns a new ReceiveViewProxy, so no two calls share one proxy.
 */
package app.receive;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;

public class ReceiveViewFactory extends ViewStateProvider {

  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new ReceiveViewProxy();
  }
}
