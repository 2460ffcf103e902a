package app.buy.repository

import app.buy.model2.BuyEvent
import app.error.AppException
import io.reactivex.functions.Function
import pay.response.OrdersListResponse
import java.math.BigDecimal

internal object BuyEventsMapper : Function<OrdersListResponse, List<BuyEvent>> {
    override fun apply(t: OrdersListResponse): List<BuyEvent> {
        // Only the status is checked; data is mapped as received, and null fields become empty
        // strings or zero.
        return if (t.status == "success") {
            t.data.map {
                BuyEvent(
                    eventId = it.id.orEmpty(),
                    paymentId = it.paymentId.orEmpty(),
                    status = it.status.orEmpty(),
                    mode = it.mode.orEmpty(),
                    createdAt = it.createdAt?.times(1000) ?: 0L,
                    digitalCurrency = it.digitalCurrency.orEmpty(),
                    fiatCurrency = it.fiatCurrency.orEmpty(),
                    digitalAmount = it.digitalAmount ?: BigDecimal.ZERO,
                    fiatAmount = it.fiatAmount ?: BigDecimal.ZERO,
                    destinationAddress = it.destinationAddress.orEmpty()
                )
            }
        } else throw AppException()
    }
}
