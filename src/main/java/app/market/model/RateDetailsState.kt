/*
 * States of a rate details screen; only Details carries data, a market rate with its holding.
 */
package app.market.model

import app.market.model2.Holding
import app.market.model2.MarketRate

sealed class RateDetailsState {
    data class Details(@JvmField val marketRate: MarketRate, @JvmField val rateDetails: Holding) : RateDetailsState()
    object Loading : RateDetailsState()
    object Failed : RateDetailsState()
    object Empty : RateDetailsState()
}
