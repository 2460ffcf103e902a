/*
 * Maps an order-info reply to SellOrderInfo, throwing AppException with the server error when the
 * status isn't "success".
 */
package app.exchange.history

import app.error.AppException
import app.exchange.model5.PaymentResponse
import app.wallet.sell2.SellOrderInfo
import app.wallet.sell2.TransactionStatus
import io.reactivex.functions.Function
import java.util.Locale

object SellInfoMapper : Function<PaymentResponse, SellOrderInfo> {
    override fun apply(response: PaymentResponse): SellOrderInfo {
        if (response.status != "success") {
            throw AppException(response.error)
        }

        // Data is not null-checked with the status, so a missing block throws
        // NullPointerException, as does each field read with !!; refundAddress, payAddress and
        // status fall back to empty strings instead.
        return response.data!!.let {
            // Currency codes are upper-cased with Locale.ENGLISH, createdAt is multiplied by 1000
            // (1700 becomes 1700000), and each fee field stays null when feeData is absent.
            SellOrderInfo(
                it.paymentId!!,
                it.digitalCurrency!!.toUpperCase(Locale.ENGLISH),
                it.digitalAmount!!,
                it.fiatCurrency!!.toUpperCase(Locale.ENGLISH),
                it.fiatAmount!!,
                it.refundAddress ?: "",
                TransactionStatus.fromIdentifier(it.status ?: ""),
                it.createdAt!! * 1000,
                it.payAddress ?: "",
                it.mode!!,
                it.recordId!!,
                SellOrderInfo.FeeData(
                    it.feeData?.feePerByte,
                    it.feeData?.gasPrice,
                    it.feeData?.gasLimit
                )
            )
        }
    }
}
