package app.settings.bchaddresses;

import app.base.mvp.BaseView;
import app.wallet.address.AddressKind;

import java.util.List;

/**
 * View contract for the BCH addresses screen. Its only action shares a list of addresses together
 * with their chain.
 */
public interface ShareAddressesView extends BaseView {

    /**
     * Shares the given addresses.
     *
     * @param addresses      addresses to share
     * @param addressChain   chain of the addresses: internal or external
     */
    void shareAddresses(List<String> addresses, AddressKind addressChain);

}
