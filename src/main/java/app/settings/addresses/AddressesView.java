/*
 * Declares five argument-less display commands, which AddressesViewState queues and forwards to
 * attached views.
 */
package app.settings.addresses;

import app.base.mvp.BaseView;

public interface AddressesView extends BaseView {

	void showBtcvAddresses();
	void showBtcSegwitAddresses();

	void showDogeAddresses();

	void showBtcAddresses();
	void showBchAddresses();
}
