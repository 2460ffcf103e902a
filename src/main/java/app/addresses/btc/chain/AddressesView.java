/*
 * Callbacks the addresses presenter issues: copy one address, or show a list.
 */
package app.addresses.btc.chain;

import java.util.List;

import app.base.mvp.BaseView;

public interface AddressesView extends BaseView {
    void copyAddress(String str);

    void showAddresses(List<String> list);
}
