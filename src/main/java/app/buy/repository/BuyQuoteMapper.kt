/*
 * Builds a single BuyQuote from a quote response, throwing AppException when the status is not
 * "success" or data is absent.
 */
package app.buy.repository

import app.buy.model2.BuyQuote
import app.error.AppException
import io.reactivex.functions.Function
import pay.response.QuoteResponse
import java.math.BigDecimal.ZERO

internal object BuyQuoteMapper : Function<QuoteResponse, BuyQuote> {
    override fun apply(t: QuoteResponse): BuyQuote {
        return if (t.status == "success" && t.data != null) {
            // A null digitalMoney or fiatMoney gives empty currencies and zero amounts; validUntil
            // is multiplied by 1000, so 60 becomes 60000, and null gives 0.
            t.data!!.run {
                BuyQuote(
                    quoteId.orEmpty(),
                    digitalMoney?.currency.orEmpty(),
                    digitalMoney?.amount ?: ZERO,
                    fiatMoney?.currency.orEmpty(),
                    fiatMoney?.baseAmount ?: ZERO,
                    fiatMoney?.totalAmount ?: ZERO,
                    validUntil?.times(1000) ?: 0L
                )
            }
        } else throw AppException(null, 1)
    }
}
