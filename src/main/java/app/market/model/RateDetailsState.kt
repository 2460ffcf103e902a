package app.market.model

import app.market.model2.Holding
import app.market.model2.MarketRate

/**
 * Only Details carries data. The other states are singletons.
 */
sealed class RateDetailsState {
    data class Details(val marketRate: MarketRate, val rateDetails: Holding) : RateDetailsState()
    object Loading : RateDetailsState()
    object Failed : RateDetailsState()
    object Empty : RateDetailsState()
}
