/*
 * Supplies a new WalletHomePresenter as the MvpViewState each time getViewState is called.
 */
package app.wallet.home;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;

public class MainWalletComponentFactory extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new WalletHomePresenter();
  }
}
