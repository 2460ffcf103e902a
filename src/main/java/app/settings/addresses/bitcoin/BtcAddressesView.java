/*
 * Declares one view command that shares a list of address strings together with an AddressOrigin
 * value.
 */
package app.settings.addresses.bitcoin;

import app.base.mvp.BaseView;
import app.wallet.address.AddressOrigin;

import java.util.List;

public interface BtcAddressesView extends BaseView {

	void shareAddresses(List<String> addresses, AddressOrigin options);
}
