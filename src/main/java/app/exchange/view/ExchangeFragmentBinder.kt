/*
 * Creates the local presenter for ExchangeDetailsFragment and attaches it to the fragment. The
 * single field binder builds an ExchangePresenter from the fragment's arguments and assigns the
 * presenter it is handed to the fragment's presenter field.
 */
package app.exchange.view

import app.exchange.model.ExchangeStage
import app.exchange2.ExchangeTransaction
import b.c.a.d
import b.c.a.g
import b.c.a.k.a
import com.arellomobile.mvp.presenter.PresenterType

class ExchangeFragmentBinder : g<ExchangeDetailsFragment>() {
    override fun a(): MutableList<a<ExchangeDetailsFragment>> {
        val binders = mutableListOf<a<ExchangeDetailsFragment>>()
        binders += PresenterField()
        return binders
    }

    inner class PresenterField : a<ExchangeDetailsFragment>("presenter", PresenterType.LOCAL, null, ExchangePresenter::class.java) {

        override fun a(target: ExchangeDetailsFragment, presenter: d<*>) {
            // The cast throws if the supplied presenter is not an ExchangePresenter.
            target.presenter = presenter as ExchangePresenter
        }

        override fun b(target: ExchangeDetailsFragment): d<*> {
            // The arguments must hold a Parcelable "exchange" and an ExchangeStage "type". Missing
            // arguments, a missing "exchange" or a wrong "type" each throw here.
            val exchange: ExchangeTransaction = target.requireArguments().getParcelable("exchange")!!
            val type: ExchangeStage = target.requireArguments().getSerializable("type") as ExchangeStage
            return ExchangePresenter(exchange, type)
        }
    }
}
