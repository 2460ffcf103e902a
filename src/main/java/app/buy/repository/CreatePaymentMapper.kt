/*
 * Maps a create-order response to a BuyPayment holding the order id, status and redirect details.
 */
package app.buy.repository

import app.buy.model2.BuyPayment
import app.error.AppException
import io.reactivex.functions.Function
import pay.response.CreateOrderResponse

internal object CreatePaymentMapper : Function<CreateOrderResponse, BuyPayment> {
    override fun apply(response: CreateOrderResponse): BuyPayment {
        // Either a non-success status or missing data throws before any field is read.
        if (response.status != "success" || response.data == null)
            throw AppException(null, 1)
        return response.data!!.run {
            BuyPayment(
                id.orEmpty(),
                status.orEmpty(),
                redirectType.orEmpty(),
                redirectData.orEmpty()
            )
        }
    }
}
