/*
 * Creates the local presenter for ExchangeTransactionActivity and attaches it to the activity. The
 * outer class returns a list holding one field binder. That binder builds an
 * ExchangeTransactionPresenter from the activity's intent extras and assigns the presenter it is
 * handed to the activity's presenter field.
 */
package app.exchange.details

import app.exchange.model.ExchangeStage
import app.exchange2.ExchangeTransaction
import b.c.a.d
import b.c.a.g
import b.c.a.k.a
import com.arellomobile.mvp.presenter.PresenterType
import com.dordeza.android.presentation.screens.main.trade.exchange.transaction.ExchangeTransactionActivity

class ExchangeTransactionBinder : g<ExchangeTransactionActivity>() {

    override fun a(): MutableList<a<ExchangeTransactionActivity>> {
        val binders = mutableListOf<a<ExchangeTransactionActivity>>()
        binders += PresenterField()
        return binders
    }

    inner class PresenterField
        : a<ExchangeTransactionActivity>("presenter", PresenterType.LOCAL, null, ExchangeTransactionPresenter::class.java) {

        override fun a(target: ExchangeTransactionActivity, presenter: d<*>) {
            // The cast throws if the supplied presenter is not an ExchangeTransactionPresenter.
            target.presenter = presenter as ExchangeTransactionPresenter
        }

        override fun b(target: ExchangeTransactionActivity): d<*> {
            // The intent must carry a Parcelable under "exchange" and an ExchangeStage under
            // "type". A missing "exchange" throws at the !! and a missing or mistyped "type" fails
            // the cast.
            val id: ExchangeTransaction = target.intent.getParcelableExtra("exchange")!!
            val type: ExchangeStage = target.intent.getSerializableExtra("type") as ExchangeStage
            return ExchangeTransactionPresenter(id, type)
        }
    }
}
