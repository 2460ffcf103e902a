/*
 * Turns a limits response into one BuyLimits per entry of its buy list. A non-success status or
 * missing data throws AppException carrying the response's error.
 */
package app.buy.repository

import app.buy.model2.BuyLimits
import app.error.AppException
import io.reactivex.functions.Function
import pay.response.LimitsResponse
import java.math.BigDecimal.ZERO
import java.math.RoundingMode

internal object BuyLimitsMapper : Function<LimitsResponse, List<BuyLimits>> {
    override fun apply(t: LimitsResponse): List<BuyLimits> {
        return if (t.status == "success" && t.data != null) {
            t.data!!.buy.map {
                // Rounding UP to two places raises any extra fraction, so 10.001 gives 10.01 and
                // 10.5 gives 10.50; a missing minimum stays an unscaled zero.
                val min = it.minAmount?.setScale(2, RoundingMode.UP) ?: ZERO
                BuyLimits(
                    min,
                    it.maxAmount ?: ZERO,
                    it.maxDaily ?: ZERO,
                    it.maxMonthly ?: ZERO,
                    it.currency.orEmpty()
                )
            }
        } else throw AppException(t.error)
    }
}
