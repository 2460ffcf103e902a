/*
 * Maps the order-creation reply to a SellPayment, throwing AppException with the server error when
 * the status isn't "success" or data is missing; inside an Rx map, that throw becomes an error
 * signal.
 */
package app.exchange.history

import app.error.AppException
import app.exchange.model5.OrderResponse
import app.wallet.sell2.SellPayment
import app.wallet.sell2.TransactionStatus
import io.reactivex.functions.Function

object CreateSellMapper : Function<OrderResponse, SellPayment> {
    override fun apply(response: OrderResponse): SellPayment {
        if (response.status != "success" || response.data == null) {
            throw AppException(response.error)
        }
        return response.data.let {
            // orderId, returnUrl and redirectData must be non-null, or !! throws
            // NullPointerException; a null status reaches fromIdentifier as an empty string.
            SellPayment(
                it.orderId!!,
                TransactionStatus.fromIdentifier(it.status ?: ""),
                it.returnUrl!!,
                it.redirectData!!
            )
        }
    }
}
