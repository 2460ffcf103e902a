/*
 * Load status of a rates list, carrying no data.
 */
package app.market.model

sealed class RatesLoadState {
    object Loading : RatesLoadState()
    object Failed : RatesLoadState()
    object Empty : RatesLoadState()
    object Idle : RatesLoadState()
}
