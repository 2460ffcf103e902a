package app.buy.repository

import app.buy.model2.BuyQuote
import app.error.AppException
import io.reactivex.functions.Function
import pay.response.QuoteResponse
import java.math.BigDecimal.ZERO

internal object BuyQuoteMapper : Function<QuoteResponse, BuyQuote> {
    override fun apply(t: QuoteResponse): BuyQuote {
        // A non-success status or null data throws AppException without the server error; missing
        // money fields become zero or empty strings.
        return if (t.status == "success" && t.data != null) {
            t.data!!.run {
                BuyQuote(
                    quoteId = quoteId.orEmpty(),
                    digitalCurrency = digitalMoney?.currency.orEmpty(),
                    digitalAmount = digitalMoney?.amount ?: ZERO,
                    fiatCurrency = fiatMoney?.currency.orEmpty(),
                    fiatBaseAmount = fiatMoney?.baseAmount ?: ZERO,
                    fiatTotalAmount = fiatMoney?.totalAmount ?: ZERO,
                    validUntil = validUntil?.times(1000) ?: 0L
                )
            }
        } else throw AppException()
    }
}
