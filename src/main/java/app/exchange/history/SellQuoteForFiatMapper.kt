/*
 * Maps a quote reply to SellQuote through ExchangeMapper.toExchangeInfo; a status other than
 * "success" throws an AppException with no server message, and missing data throws
 * NullPointerException.
 */
package app.exchange.history

import app.error.AppException
import app.exchange.model5.QuoteResponse
import app.wallet.sell2.SellQuote
import io.reactivex.functions.Function
import app.exchange.history.ExchangeMapper.toExchangeInfo

object SellQuoteForFiatMapper : Function<QuoteResponse, SellQuote> {
    override fun apply(
        response: QuoteResponse
    ): SellQuote {

        if (response.status != "success") {
            throw AppException()
        }

        return toExchangeInfo(response.data!!)
    }
}
