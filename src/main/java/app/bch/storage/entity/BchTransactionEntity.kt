/*
 * Holds one transaction row in mutable fields, each with a default so an empty instance can be
 * built and then filled in. The companion names the bch_transactions table and the column that
 * each field maps to.
 */
package app.bch.storage.entity

import java.math.BigInteger

class BchTransactionEntity(
    var transactionHash: String = "",
    var addressType: String = "",
    var credentialId: Int = 0,
    var value: BigInteger = BigInteger.ZERO,
    var date: Long = 0,
    var addressFrom: String = "",
    var addressTo: String = "",
    var fee: BigInteger = BigInteger.ZERO,
    var confirmations: Int = 0,
    var isSend: Boolean = false,
    var colorIndex: Int = 0,
) {

    /**
     * The credential and address-type column names are the same strings the wallet table uses.
     * COLOR_INDEX is a column name even though it lacks the FIELD_ prefix.
     */
    companion object {
        const val TABLE_NAME = "bch_transactions"

        const val FIELD_ADDRESS_FROM = "address_from"
        const val FIELD_ADDRESS_TO = "address_to"
        const val FIELD_ADDRESS_TYPE = "address_type"
        const val FIELD_CONFIRMATIONS = "confirmations"
        const val FIELD_CREDENTIAL_ID = "id_credential"
        const val FIELD_DATE = "date"
        const val FIELD_FEE = "fee"
        const val FIELD_IS_SEND = "is_send"
        const val FIELD_TRANSACTION_HASH = "transaction_hash"
        const val FIELD_VALUE = "value"
        const val COLOR_INDEX = "color_index"
    }
}
