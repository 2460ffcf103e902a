/*
 * Commands the presenter sends to the address list: copy one address or show a list.
 */
package app.addresses.btcv.fragment;

import app.base.mvp.BaseView;

import java.util.List;

public interface AddressesListView extends BaseView {
    void copyAddress(String address);

    void showAddresses(List<String> addresses);
}
