/*
 * Maps the currency-list reply to SellCurrencies, throwing AppException with the server error
 * unless the status is "success" and data is present.
 */
package app.exchange.history

import app.error.AppException
import app.exchange.model5.CurrenciesResponse
import app.wallet.sell2.SellCurrencies
import io.reactivex.functions.Function
import java.util.Locale

object SellCurrenciesMapper : Function<CurrenciesResponse, SellCurrencies> {
    override fun apply(response: CurrenciesResponse): SellCurrencies {
        if (response.status != "success" || response.data == null) {
            throw AppException(response.error)
        }
        return response.data.let {
            // Fiat names are kept as sent, while digital names are upper-cased with
            // Locale.ENGLISH, so "btc" becomes "BTC" on any device locale; the second
            // DigitalCurrency argument is always null.
            SellCurrencies(
                it.fiatCurrencies.map { name -> SellCurrencies.FiatCurrency(name) },
                it.digitalCurrencies.map { name ->
                    SellCurrencies.DigitalCurrency(name.toUpperCase(Locale.ENGLISH), null)
                }
            )
        }
    }
}
