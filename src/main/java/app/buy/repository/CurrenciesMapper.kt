/*
 * Extracts the digital currency codes from a currencies response, throwing AppException on
 * failure.
 */
package app.buy.repository

import app.error.AppException
import io.reactivex.functions.Function
import pay.response.CurrenciesResponse
import java.util.Locale

internal object CurrenciesMapper : Function<CurrenciesResponse, List<String>> {
    override fun apply(t: CurrenciesResponse): List<String> {
        // Locale.ENGLISH keeps case conversion fixed regardless of device locale, so "btc" always
        // becomes "BTC".
        return if (t.status == "success" && t.data != null) t.data!!.digitalCurrencies
            .map { it.toUpperCase(Locale.ENGLISH) }
        else throw AppException(null, 1)
    }
}
