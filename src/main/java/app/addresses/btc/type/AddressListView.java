/*
 * Presenter-to-view commands: copy one address or show an address list.
 */
package app.addresses.btc.type;

import app.base.mvp.BaseView;

import java.util.List;

public interface AddressListView extends BaseView {
    void copyAddress(String str);

    void showAddresses(List<String> list);
}
