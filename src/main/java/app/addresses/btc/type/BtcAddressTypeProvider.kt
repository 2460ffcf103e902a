package app.addresses.btc.type

import app.wallet.address.AddressOrigin
import app.wallet.model3.BtcWallet

class BtcAddressTypeProvider : b.c.a.g<AddressListFragment>() {

    override fun a(): List<com.arellomobile.mvp.presenter.PresenterField<AddressListFragment>> {
        return arrayListOf(
                PresenterBinding()
        )
    }

    inner class PresenterBinding : com.arellomobile.mvp.presenter.PresenterField<AddressListFragment>(
            "presenter",
            com.arellomobile.mvp.presenter.PresenterType.LOCAL,
            null,
            AddressListPresenter::class.java
    ) {

        override fun b(fragment: AddressListFragment): AddressListPresenter {
            // The fragment must be created with a Bundle holding "address_chain" as an
            // AddressOrigin and "args address type" as a BtcWallet.AddressType, or these lines
            // throw.
            val origin = fragment.requireArguments().getSerializable("address_chain") as AddressOrigin
            val addressType = fragment.requireArguments().getSerializable("args address type") as BtcWallet.AddressType
            return AddressListPresenter(origin, addressType)
        }

        override fun a(fragment: AddressListFragment, presenter: com.arellomobile.mvp.MvpPresenter<*>) {
            fragment.presenter = presenter as AddressListPresenter
        }
    }
}
