/*
 * Holds one sell transaction's data as mutable properties. Each property defaults to an empty
 * string, zero or BigDecimal.ZERO, so an instance can be built with no arguments and filled in
 * later. The companion names a table and one column per property, but the class itself maps
 * nothing.
 */
package app.sell.model

import java.math.BigDecimal

/**
 * Amounts are BigDecimal and timestamps are Long. statusTimestamp and createdAt are separate
 * values, and both default to zero.
 */
class SellTransaction(
    var id: String = "",
    var credentialId: Int = 0,
    var paymentId: String = "",
    var mode: String = "",
    var digitalCurrency: String = "",
    var digitalAmount: BigDecimal = BigDecimal.ZERO,
    var fiatCurrency: String = "",
    var fiatAmount: BigDecimal = BigDecimal.ZERO,
    var refundAddress: String = "",
    var status: String = "",
    var statusTimestamp: Long = 0,
    var createdAt: Long = 0,
    var payAddress: String = "",
    var digitalAmountPaid: BigDecimal = BigDecimal.ZERO,
    var tx: String = "",
    var digitalAmountRefund: BigDecimal = BigDecimal.ZERO
) {

    companion object {
        const val TABLE_NAME = "sell_transactions"
        /**
         * The id property maps to column id_sell, not id.
         */
        const val FIELD_ID = "id_sell"
        const val FIELD_CREDENTIAL_ID = "id_credential"
        const val FIELD_PAYMENT_ID = "payment_id"
        const val FIELD_MODE = "mode"
        const val FIELD_DIGITAL_CURRENCY = "digital_currency"
        const val FIELD_DIGITAL_AMOUNT = "digital_amount"
        const val FIELD_FIAT_CURRENCY = "fiat_currency"
        const val FIELD_FIAT_AMOUNT = "fiat_amount"
        const val FIELD_REFUND_ADDRESS = "refund_address"
        const val FIELD_STATUS = "status"
        const val FIELD_STATUS_TIMESTAMP = "status_timestamp"
        const val FIELD_CREATED_AT = "created_at"
        const val FIELD_PAY_ADDRESS = "pay_address"
        const val FIELD_DIGITAL_AMOUNT_PAID = "digital_amount_paid"
        const val FIELD_TX = "tx"
        const val FIELD_DIGITAL_AMOUNT_REFUND = "digital_amount_refund"
    }
}
