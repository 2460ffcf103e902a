/*
 * Single callback through which a presenter asks the view to share a list of addresses in a given
 * category.
 */
package app.settings.doge.addresses;

import java.util.List;

import app.base.mvp.BaseView;
import app.wallet.address.AddressCategory;

public interface ShareAddressesView extends BaseView {
    void shareAddresses(List<String> list, AddressCategory addressCategory);
}
