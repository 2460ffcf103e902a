package app.addresses.bch.fragment

import app.wallet.address.AddressKind

class BchAddressProvider : b.c.a.g<AddressesFragment>() {

    override fun a(): List<com.arellomobile.mvp.presenter.PresenterField<AddressesFragment>> {
        return arrayListOf(
                PresenterBinding()
        )
    }

    inner class PresenterBinding : com.arellomobile.mvp.presenter.PresenterField<AddressesFragment>(
            "presenter",
            com.arellomobile.mvp.presenter.PresenterType.LOCAL,
            null,
            AddressesPresenter::class.java
    ) {

        override fun b(fragment: AddressesFragment): AddressesPresenter {
            // requireArguments() throws when the fragment has no arguments, and the cast throws
            // unless "address_chain" holds an AddressKind.
            val origin = fragment.requireArguments().getSerializable("address_chain") as AddressKind
            return AddressesPresenter(origin)
        }

        override fun a(fragment: AddressesFragment, presenter: com.arellomobile.mvp.MvpPresenter<*>) {
            fragment.presenter = presenter as AddressesPresenter
        }
    }
}
