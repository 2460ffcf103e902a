/*
 * Builds the inactive-wallet screen's EosAccountPresenter. b reads the wallet stored under
 * "inactive_wallet" in the activity's launch intent and wraps it in a new presenter, and a stores
 * that presenter in the activity's presenter field.
 */
package app.eos.account

import app.analytics.getWalletFromIntent
import app.wallet.model3.InactiveWallet
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import b.c.a.d
import b.c.a.g
import b.c.a.k.a
import com.arellomobile.mvp.presenter.PresenterType
import com.dordeza.android.presentation.screens.main.inactiveWallet.InactiveWalletActivity

// Creates the activity's presenter from the wallet passed in the intent and binds it.
class InactiveWalletPresenterFactory : g<InactiveWalletActivity>() {
    /**
     * Only one binding is registered, for the activity's single presenter field.
     */
    override fun a() = listOf(PresenterBinding())

    inner class PresenterBinding : a<InactiveWalletActivity>(
        "presenter", PresenterType.LOCAL, null, EosAccountPresenter::class.java
    ) {
        override fun b(o: InactiveWalletActivity): d<*> {
            // The cast throws unless the intent extra holds an InactiveWallet.
            val wallet = (o.intent.getWalletFromIntent("inactive_wallet") as InactiveWallet)
            return EosAccountPresenter(wallet)
        }

        override fun a(o: InactiveWalletActivity, presenter: d<*>) {
            o.presenter = presenter as EosAccountPresenter
        }
    }
}
