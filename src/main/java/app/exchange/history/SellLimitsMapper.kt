/*
 * Maps a limits reply to SellLimits, holding one Limit for the digital currency and one for the
 * fiat currency, and throws AppException with the server error unless the status is "success" and
 * data is present.
 */
package app.exchange.history

import app.error.AppException
import app.exchange.model5.LimitsResponse
import app.wallet.sell2.SellLimits
import io.reactivex.functions.Function
import java.math.BigDecimal
import java.util.Locale

object SellLimitsMapper : Function<LimitsResponse, SellLimits> {
    override fun apply(response: LimitsResponse): SellLimits {
        if (response.status != "success" || response.data == null) {
            throw AppException(response.error)
        }
        return response.data.let {
            // Each bound is set to five decimals, with minimums rounded up and maximums rounded
            // down, so the range never widens past what the server sent: a min of 0.000012 becomes
            // 0.00002 and a max of 1.234567 becomes 1.23456. A null name, min or max throws
            // NullPointerException.
            SellLimits(
                SellLimits.Limit(
                    it.digitalCurrency?.name?.toUpperCase(Locale.ENGLISH)!!,
                    it.digitalCurrency.min!!.setScale(5, BigDecimal.ROUND_UP),
                    it.digitalCurrency.max!!.setScale(5, BigDecimal.ROUND_FLOOR)
                ),
                SellLimits.Limit(
                    it.fiatCurrency?.name?.toUpperCase(Locale.ENGLISH)!!,
                    it.fiatCurrency.min!!.setScale(5, BigDecimal.ROUND_UP),
                    it.fiatCurrency.max!!.setScale(5, BigDecimal.ROUND_FLOOR)
                )
            )
        }
    }
}
