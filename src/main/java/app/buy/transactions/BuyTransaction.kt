/*
 * Holds one purchase as a mutable record pairing a fiat currency and amount with a digital
 * currency and amount, a destination address, a status and a creation time. Every field has a
 * default, so an empty instance can be built and filled field by field; the companion names its
 * table and columns.
 */
package app.buy.transactions

import java.math.BigDecimal

class BuyTransaction(
    var id: String = "",
    var paymentId: String = "",
    var credentialId: Int = 0,
    var digitalCurrency: String = "",
    var digitalAmount: BigDecimal = BigDecimal.ZERO,
    var fiatCurrency: String = "",
    var fiatAmount: BigDecimal = BigDecimal.ZERO,
    var destinationAddress: String = "",
    var status: String = "",
    var createdAt: Long = 0
) {

    companion object {
        const val TABLE_NAME = "buy_transactions"
        /**
         * Column names do not always match property names: id maps to id_buy and credentialId to
         * id_credential. Mapping code must use these constants, not the property names.
         */
        const val FIELD_ID = "id_buy"
        const val FIELD_PAYMENT_ID = "payment_id"
        const val FIELD_CREDENTIAL_ID = "id_credential"
        const val FIELD_DIGITAL_CURRENCY = "digital_currency"
        const val FIELD_DIGITAL_AMOUNT = "digital_amount"
        const val FIELD_FIAT_CURRENCY = "fiat_currency"
        const val FIELD_FIAT_AMOUNT = "fiat_amount"
        const val FIELD_DESTINATION_ADDRESS = "destination_address"
        const val FIELD_STATUS = "status"
        const val FIELD_CREATED_AT = "created_at"
    }
}
