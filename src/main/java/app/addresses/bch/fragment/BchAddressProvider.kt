/*
 * Supplies one binding, tagged "presenter" with PresenterType.LOCAL, for AddressesFragment. Its
 * b() builds an AddressesPresenter from the fragment's "address_chain" argument, and its a()
 * stores a given presenter in the fragment's presenter field.
 */
package app.addresses.bch.fragment

import app.wallet.address.AddressKind
import com.arellomobile.mvp.presenter.PresenterType

class BchAddressProvider : b.c.a.g<AddressesFragment>() {

    override fun a(): List<b.c.a.k.a<AddressesFragment>> {
        return arrayListOf(
                PresenterBinding()
        )
    }

    inner class PresenterBinding : b.c.a.k.a<AddressesFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            AddressesPresenter::class.java
    ) {

        override fun b(fragment: AddressesFragment): AddressesPresenter {
            // This throws if the fragment has no arguments, or if "address_chain" is missing or is
            // not an AddressKind.
            val origin = fragment.requireArguments().getSerializable("address_chain") as AddressKind
            return AddressesPresenter(origin)
        }

        override fun a(fragment: AddressesFragment, presenter: b.c.a.d<*>) {
            // The cast throws ClassCastException for any presenter that is not an
            // AddressesPresenter.
            fragment.presenter = presenter as AddressesPresenter
        }
    }
}
