/*
 * Supplies the MVP view state for the wallet details screen by returning a new
 * WalletDetailsPresenter2 on each getViewState call.
 */
package app.wallet.details;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;

public class WalletDetailsPresenterFactory extends ViewStateProvider {
	public WalletDetailsPresenterFactory() {
	}

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new WalletDetailsPresenter2();
	}
}
