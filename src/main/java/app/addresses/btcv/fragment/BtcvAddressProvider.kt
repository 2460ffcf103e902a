/*
 * Supplies one LOCAL binding tagged "presenter" for AddressesListFragment. It builds an
 * AddressesListPresenter from the "address_chain" argument, read as an AddressSource, and the
 * "args address type" argument, read as a BtcvWallet.AddressType, then stores a given presenter in
 * the fragment.
 */
package app.addresses.btcv.fragment

import app.wallet.address.AddressSource
import app.wallet.model3.BtcvWallet
import com.arellomobile.mvp.presenter.PresenterType

class BtcvAddressProvider : b.c.a.g<AddressesListFragment>() {

    override fun a(): List<b.c.a.k.a<AddressesListFragment>> {
        return arrayListOf(
                PresenterBinding()
        )
    }

    inner class PresenterBinding : b.c.a.k.a<AddressesListFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            AddressesListPresenter::class.java
    ) {

        override fun b(fragment: AddressesListFragment): AddressesListPresenter {
            val origin = fragment.requireArguments().getSerializable("address_chain") as AddressSource
            // Both arguments must be set with exactly these types, or the matching cast throws
            // before construction.
            val addressType = fragment.requireArguments().getSerializable("args address type") as BtcvWallet.AddressType
            return AddressesListPresenter(origin, addressType)
        }

        override fun a(fragment: AddressesListFragment, presenter: b.c.a.d<*>) {
            // This fails with ClassCastException unless the presenter is an
            // AddressesListPresenter.
            fragment.presenter = presenter as AddressesListPresenter
        }
    }
}
