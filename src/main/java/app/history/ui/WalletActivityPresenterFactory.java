/*
 * Gives the MVP framework a new HistoryViewState instance on every getViewState call.
 */
package app.history.ui;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class WalletActivityPresenterFactory extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new HistoryViewState();
  }
}
