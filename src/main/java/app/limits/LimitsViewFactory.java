/*
 * Hands the MVP framework a new LimitsViewState each time it asks for one.
 */
package app.limits;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class LimitsViewFactory extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new LimitsViewState();
  }
}
