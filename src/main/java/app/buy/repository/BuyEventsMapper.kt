/*
 * Converts an orders-list response into BuyEvent objects as an RxJava map step. Any status other
 * than "success" throws AppException, which turns the surrounding stream into an error.
 */
package app.buy.repository

import app.buy.model2.BuyEvent
import app.error.AppException
import io.reactivex.functions.Function
import pay.response.OrdersListResponse
import java.math.BigDecimal

internal object BuyEventsMapper : Function<OrdersListResponse, List<BuyEvent>> {
    override fun apply(t: OrdersListResponse): List<BuyEvent> {
        return if (t.status == "success") {
            t.data.map {
                // Null text becomes empty and null amounts zero; createdAt is multiplied by 1000,
                // so 1700 becomes 1700000, and a missing value gives 0.
                BuyEvent(
                    it.id.orEmpty(),
                    it.paymentId.orEmpty(),
                    it.status.orEmpty(),
                    it.mode.orEmpty(),
                    it.createdAt?.times(1000) ?: 0L,
                    it.digitalCurrency.orEmpty(),
                    it.fiatCurrency.orEmpty(),
                    it.digitalAmount ?: BigDecimal.ZERO,
                    it.fiatAmount ?: BigDecimal.ZERO,
                    it.destinationAddress.orEmpty()
                )
            }
        } else throw AppException(null, 1)
    }
}
