/*
 * Refreshes the stored fiat rates. It fetches rates, uppercases their codes and makes sure a USD
 * entry exists. It keeps the currently selected currency from the stored list, or falls back to
 * USD, then saves the result. Errors while fetching or saving become FiatFailure, and success
 * yields Finished.
 */
package app.portfolio.fiat

import app.price.repository.WalletRepository
import app.wallet.model2.FiatCurrency
import app.wallet.result.ActionResult
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.math.BigDecimal
import java.util.Locale

class FiatRatesLoader(private val priceGateway: WalletRepository) {

    fun loadFiatRates(): Single<ActionResult> {
        return Single.zip(
            priceGateway.getBalances(),
            priceGateway.observeBalances().firstOrError(),
            BiFunction { remote: List<FiatCurrency>, local: List<FiatCurrency> ->
                val updatedRates = ArrayList(remote)
                for (rate in updatedRates) {
                    rate.shortName = rate.shortName.uppercase(Locale.ENGLISH)
                }
                // USD is added with a rate of one when absent, so the USD fallback below always
                // finds an entry.
                if (updatedRates.none { it.shortName == "USD" }) {
                    updatedRates.add(FiatCurrency("US Dollar", "USD", BigDecimal.ONE, false, 8))
                }
                val selectedRate = local.firstOrNull { it.isSelected }
                val selectedFiat = if (selectedRate != null) {
                    // Matching runs after uppercasing, so a fetched "usd" matches a stored
                    // selection of "USD".
                    updatedRates.firstOrNull { it.shortName == selectedRate.shortName }
                } else null
                // keep the locally selected currency, otherwise select USD
                (selectedFiat ?: updatedRates.firstOrNull { it.shortName == "USD" })?.isSelected = true

                updatedRates
            }
        ).flatMapCompletable { priceGateway.saveBalances(it) }
            .andThen(Single.just<ActionResult>(ActionResult.Finished))
            .onErrorResumeNext { Single.just(ActionResult.FiatFailure(it)) }
    }
}
