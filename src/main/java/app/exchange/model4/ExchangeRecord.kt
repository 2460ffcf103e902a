/*
 * Holds the data of one exchange as mutable properties, and its companion supplies a table name
 * plus one column-name constant per property. Nothing in the class links a property to its
 * constant, so code that reads or writes rows must pair them itself.
 */
package app.exchange.model4

import java.math.BigDecimal

/**
 * credentialId is the only parameter without a default, so every construction must pass it; the
 * payin and payout hashes and payin fields start as null rather than empty.
 */
class ExchangeRecord(
    var id: String = "",
    var credentialId: Int,
    var status: String = "",
    var currencyFrom: String = "",
    var currencyTo: String = "",
    var destinationAddress: String = "",
    var payinAddress: String? = null,
    var payinExtraId: String? = null,
    var payinHash: String? = null,
    var amountExpectedTo: BigDecimal = BigDecimal.ZERO,
    var payoutHash: String? = null,
    var amountFrom: BigDecimal = BigDecimal.ZERO,
    var transactionId: String = "",
    var createdAt: Long = 0,
    var processor: String = "",
    var rateType: String = ""
) {

    companion object {
        const val TABLE_NAME = "exchanges"
        /**
         * The id property maps to column id_exchange, not id.
         */
        const val FIELD_EXCHANGE_ID = "id_exchange"
        const val FIELD_CREDENTIAL_ID = "id_credential"
        const val FIELD_STATUS = "status"
        const val FIELD_CURRENCY_FROM = "currency_from"
        const val FIELD_CURRENCY_TO = "currency_to"
        const val FIELD_DESTINATION_ADDRESS = "destination_address"
        const val FIELD_PAYIN_ADDRESS = "payin_address"
        const val FIELD_PAYIN_EXTRA_ID = "payin_extra_id"
        const val FIELD_PAYIN_HASH = "payin_hash"
        const val FIELD_AMOUNT_EXPECTED_TO = "amount_expected_to"
        const val FIELD_PAYOUT_HASH = "payout_hash"
        const val FIELD_AMOUNT_FROM = "amount_from"
        const val FIELD_TRANSACTION_ID = "transaction_id"
        const val FIELD_CREATED_AT = "created_at"
        const val FIELD_PROCESSOR = "processor"
        const val FIELD_RATE_TYPE = "rate_type"
    }
}
