/*
 * Supplies a new FeeSelectViewProxy as the view state for the fee selection view.
 */
package app.fee.list.dialog;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FeeScreenFactory extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new FeeSelectViewProxy();
  }
}
