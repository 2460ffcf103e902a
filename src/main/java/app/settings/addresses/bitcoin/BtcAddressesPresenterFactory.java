/*
 * Returns a new BtcAddressesViewState on every call, so no command queue is shared between the
 * instances it creates.
 */
package app.settings.addresses.bitcoin;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class BtcAddressesPresenterFactory extends ViewStateProvider {

	@Override
	public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
		return new BtcAddressesViewState();
	}
}
