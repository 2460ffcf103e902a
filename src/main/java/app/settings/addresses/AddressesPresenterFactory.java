/*
 * Returns a new AddressesViewState on every call, so the view states it creates never share a
 * command queue.
 */
package app.settings.addresses;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class AddressesPresenterFactory extends ViewStateProvider {

	@Override
	public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
		return new AddressesViewState();
	}
}
