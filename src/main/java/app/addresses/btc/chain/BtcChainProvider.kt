package app.addresses.btc.chain

import app.wallet.address.AddressOrigin

class BtcChainProvider : b.c.a.g<AddressesFragment>() {

    override fun a(): List<com.arellomobile.mvp.presenter.PresenterField<AddressesFragment>> {
        return arrayListOf(
                PresenterBinding()
        )
    }

    inner class PresenterBinding:com.arellomobile.mvp.presenter.PresenterField<AddressesFragment>("presenter",
            com.arellomobile.mvp.presenter.PresenterType.LOCAL,null, AddressesPresenter::class.java) {

        override fun a(fragment: AddressesFragment, presenter: com.arellomobile.mvp.MvpPresenter<*>) {
            fragment.presenter =presenter as AddressesPresenter
        }

        override fun b(fragment: AddressesFragment): com.arellomobile.mvp.MvpPresenter<*> {
            // Unlike the BCH provider, "address_chain" must hold an AddressOrigin here; a missing
            // Bundle or another type throws before the presenter exists.
            val origin = fragment.requireArguments().getSerializable("address_chain") as AddressOrigin
            return AddressesPresenter(origin)
        }
    }
}
