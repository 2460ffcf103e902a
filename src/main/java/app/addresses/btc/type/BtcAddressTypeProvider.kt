/*
 * Supplies one LOCAL binding tagged "presenter" for AddressListFragment. It creates an
 * AddressListPresenter from two fragment arguments, the chain origin and the BTC address type, and
 * assigns a given presenter back to the fragment's field.
 */
package app.addresses.btc.type

import app.wallet.address.AddressOrigin
import app.wallet.model3.BtcWallet
import com.arellomobile.mvp.presenter.PresenterType

class BtcAddressTypeProvider : b.c.a.g<AddressListFragment>() {

    override fun a(): List<b.c.a.k.a<AddressListFragment>> {
        return arrayListOf(
                PresenterBinding()
        )
    }

    inner class PresenterBinding : b.c.a.k.a<AddressListFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            AddressListPresenter::class.java
    ) {

        override fun b(fragment: AddressListFragment): AddressListPresenter {
            // Both arguments are required, and each is cast on its own line. An absent or mistyped
            // value throws at its cast before any presenter exists.
            val origin = fragment.requireArguments().getSerializable("address_chain") as AddressOrigin
            val addressType = fragment.requireArguments().getSerializable("args address type") as BtcWallet.AddressType
            return AddressListPresenter(origin, addressType)
        }

        override fun a(fragment: AddressListFragment, presenter: b.c.a.d<*>) {
            // This throws ClassCastException for a presenter of any other class.
            fragment.presenter = presenter as AddressListPresenter
        }
    }
}
