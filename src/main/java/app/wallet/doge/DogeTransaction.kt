/*
 * Holds one Dogecoin transaction record tied to a credential id and address type, with a
 * BigInteger value and fee, a date, from and to addresses, a confirmation count, a send flag and a
 * color index. The companion names the table and gives a column for each of these eleven
 * properties.
 */
package app.wallet.doge

import java.math.BigInteger

class DogeTransaction(
    var transactionHash: String = "",
    var credentialId: Int = 0,
    var addressType: String = "",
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
     * Every constant here except TABLE_NAME and COLOR_INDEX carries the FIELD_ prefix.
     */
    companion object {
        const val TABLE_NAME = "doge_transactions"
        const val FIELD_TRANSACTION_HASH = "transaction_hash"
        const val FIELD_CREDENTIAL_ID = "id_credential"
        const val FIELD_ADDRESS_TYPE = "address_type"
        const val FIELD_VALUE = "value"
        const val FIELD_DATE = "date"
        const val FIELD_ADDRESS_FROM = "address_from"
        const val FIELD_ADDRESS_TO = "address_to"
        const val FIELD_FEE = "fee"
        const val FIELD_CONFIRMATIONS = "confirmations"
        const val FIELD_IS_SEND = "is_send"
        const val COLOR_INDEX = "color_index"
    }
}
