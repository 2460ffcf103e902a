/*
 * Supplies a single LOCAL binding tagged "presenter". It creates an AddressesPresenter from the
 * fragment's "address_chain" argument, read as an AddressOrigin, and assigns a given presenter to
 * the fragment.
 */
package app.addresses.btc.chain

import app.wallet.address.AddressOrigin
import com.arellomobile.mvp.presenter.PresenterType

class BtcChainProvider : b.c.a.g<AddressesFragment>() {

    override fun a(): List<b.c.a.k.a<AddressesFragment>> {
        return arrayListOf(
                PresenterBinding()
        )
    }

    inner class PresenterBinding:b.c.a.k.a<AddressesFragment>("presenter",
            PresenterType.LOCAL,null, AddressesPresenter::class.java) {

        override fun a(fragment: AddressesFragment, presenter: b.c.a.d<*>) {
            // This fails with ClassCastException unless the presenter is an AddressesPresenter.
            fragment.presenter =presenter as AddressesPresenter
        }

        override fun b(fragment: AddressesFragment): b.c.a.d<*> {
            // requireArguments() throws when no arguments were set, and a missing or
            // non-AddressOrigin value fails the cast.
            val origin = fragment.requireArguments().getSerializable("address_chain") as AddressOrigin
            return AddressesPresenter(origin)
        }
    }
}
