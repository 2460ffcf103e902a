/*
 * One command from the presenter: share a list of addresses together with their chain.
 */
package app.quavilor.addresses;

import app.base.mvp.BaseView;
import app.wallet.address.AddressSource;

import java.util.List;

public interface ShareAddressesView extends BaseView {
    void shareAddresses(List<String> addresses, AddressSource addressChain);
}
