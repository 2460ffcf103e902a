package app.addresses.bch.fragment;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * View contract for one page of addresses: showing a list and copying a single address.
 */
public interface AddressesView extends BaseView {

    /**
     * Shows the list of addresses.
     *
     * @param addresses  addresses to show
     */
    void showAddresses(List<String> addresses);

    /**
     * Copies the address.
     *
     * @param address  address to copy
     */
    void copyAddress(String address);

}
