/*
 * Supplies the MVP framework with the one presenter field of MarketRatesListPageFragment. It
 * builds a MarketRatesPresenter from the fragment's arguments and assigns the framework's instance
 * back to the fragment's presenter property, registered as LOCAL with a null tag.
 */
package app.market.details

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import app.market.model2.RateFilter

class MarketDetailsPresenterBinder :
    PresenterBinder<MarketRatesListPageFragment>() {

    override fun getPresenterFields(): List<PresenterField<MarketRatesListPageFragment>> = listOf(
        PresenterProvider()
    )

    inner class PresenterProvider : PresenterField<MarketRatesListPageFragment>(
        "presenter",
        com.arellomobile.mvp.presenter.PresenterType.LOCAL,
        null,
        MarketRatesPresenter::class.java
    ) {

        override fun bind(presenterView: MarketRatesListPageFragment, presenter: MvpPresenter<*>) {
            (presenterView as MarketRatesListPageFragment).presenter =
                presenter as MarketRatesPresenter
        }

        override fun providePresenter(delegated: MarketRatesListPageFragment): MarketRatesPresenter {
            val arguments = (delegated as MarketRatesListPageFragment).requireArguments()
            // The fragment must carry a RateFilter under "page"; if the arguments are absent, or
            // the value is missing or of another type, this step throws.
            val page = arguments.getSerializable("page") as RateFilter
            return MarketRatesPresenter(page)
        }
    }
}
