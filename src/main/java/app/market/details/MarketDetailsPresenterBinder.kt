package app.market.details

import app.di2.MvpPresenter
import app.di2.PresenterBinder
import app.di2.PresenterField
import app.market.model2.RateFilter

class MarketDetailsPresenterBinder :
    PresenterBinder<MarketRatesListPageFragment>() {

    override fun providers(): List<PresenterField.Provider<MarketRatesListPageFragment>> = listOf(
        PresenterProvider()
    )

    inner class PresenterProvider : PresenterField.Provider<MarketRatesListPageFragment>(
        name = "presenter",
        scope = PresenterField.Scope.LOCAL,
        presenterId = null,
        kClass = MarketRatesPresenter::class.java
    ) {

        override fun attachPresenter(presenterView: Any, presenter: MvpPresenter<*>) {
            (presenterView as MarketRatesListPageFragment).presenter =
                presenter as MarketRatesPresenter
        }

        // The cast assumes this provider only serves MarketRatesListPageFragment.
        // requireArguments() throws if the fragment was created without arguments.
        override fun createPresenter(delegated: Any): MarketRatesPresenter {
            val arguments = (delegated as MarketRatesListPageFragment).requireArguments()
            // The fragment must be given a RateFilter under "page". If the key is missing, the
            // cast of null to RateFilter throws.
            val page = arguments.getSerializable("page") as RateFilter
            return MarketRatesPresenter(page)
        }
    }
}
