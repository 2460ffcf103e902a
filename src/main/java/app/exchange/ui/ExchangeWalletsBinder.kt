/*
 * Creates the local presenter for ExchangeWalletsFragment and attaches it to the fragment. The
 * outer class returns a list holding one field binder. That binder builds an
 * ExchangeSearchPresenter from the fragment's arguments and assigns the presenter it is handed to
 * the fragment's presenter field.
 */
package app.exchange.ui

import app.exchange.model.WalletListItem
import app.exchange.model.WalletRole
import b.c.a.d
import b.c.a.g
import b.c.a.k.a
import com.arellomobile.mvp.presenter.PresenterType

class ExchangeWalletsBinder : g<ExchangeWalletsFragment>() {
    override fun a(): MutableList<a<ExchangeWalletsFragment>> {
        val binders = mutableListOf<a<ExchangeWalletsFragment>>()
        binders += PresenterField()
        return binders
    }

    inner class PresenterField :
        a<ExchangeWalletsFragment>("presenter", PresenterType.LOCAL, null, ExchangeSearchPresenter::class.java) {

        override fun a(target: ExchangeWalletsFragment, presenter: d<*>) {
            // The cast throws if the supplied presenter is not an ExchangeSearchPresenter.
            target.presenter = presenter as ExchangeSearchPresenter
        }

        override fun b(target: ExchangeWalletsFragment): d<*> {
            // requireArguments throws when the fragment has no arguments, and the !! throws when
            // the "exchange_wallets" list is missing.
            val list: ArrayList<WalletListItem> =
                target.requireArguments().getParcelableArrayList("exchange_wallets")!!
            // A missing or non-WalletRole "selection_type" fails this cast.
            val type: WalletRole =
                target.requireArguments().getSerializable("selection_type") as WalletRole
            return ExchangeSearchPresenter(list, type)
        }
    }
}
