/*
 * Supplies the view state for the presenter's view; each call to getViewState returns a new
 * FeePresenter.
 */
package app.send.amount3;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SendPresenterFactory extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new FeePresenter();
  }
}
