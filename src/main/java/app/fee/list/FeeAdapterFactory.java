/*
 * Gives the MVP library a new FeeViewDispatcher as view state on each call.
 */
package app.fee.list;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class FeeAdapterFactory extends ViewStateProvider {

  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new FeeViewDispatcher();
  }
}
