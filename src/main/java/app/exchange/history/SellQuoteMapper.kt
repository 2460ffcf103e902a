/*
 * Converts a "success" quote reply's data with ExchangeMapper.toExchangeInfo; any other status
 * throws an AppException without a message, and null data throws NullPointerException.
 */
package app.exchange.history

import app.error.AppException
import app.exchange.model5.QuoteResponse
import app.wallet.sell2.SellQuote
import io.reactivex.functions.Function
import app.exchange.history.ExchangeMapper.toExchangeInfo

object SellQuoteMapper : Function<QuoteResponse, SellQuote> {
    override fun apply(
        response: QuoteResponse
    ): SellQuote {

        if (response.status != "success") {
            throw AppException()
        }

        return toExchangeInfo(response.data!!)
    }
}
