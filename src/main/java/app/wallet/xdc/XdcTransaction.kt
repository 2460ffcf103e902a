/*
 * Describes one transaction as a mutable record. Amounts are BigInteger values, the direction is
 * an isSend flag, and every field has a default. The companion object supplies the table and
 * column names.
 */
package app.wallet.xdc

import java.math.BigInteger

class XdcTransaction(
    var transactionHash: String = "",
    var credentialId: Int = 0,
    var accountIndex: Int = 0,
    var value: BigInteger = BigInteger.ZERO,
    var input: String = "",
    var date: Long = 0,
    var addressFrom: String = "",
    var addressTo: String = "",
    var fee: BigInteger = BigInteger.ZERO,
    var confirmations: Int = 0,
    var isSend: Boolean = false,
    var colorIndex: Int = -7
) {
    /**
     * The color column constant is called COLOR_INDEX, without the FIELD_ prefix the other column
     * constants carry. Any lookup must use that exact name.
     */
    companion object {
        const val TABLE_NAME = "xdc_transactions"
        const val FIELD_TRANSACTION_HASH = "transaction_hash"
        const val FIELD_CREDENTIAL_ID = "id_credential"
        const val FIELD_ACCOUNT_INDEX = "account_index"
        const val FIELD_VALUE = "value"
        const val FIELD_INPUT = "input"
        const val FIELD_DATE = "date"
        const val FIELD_ADDRESS_FROM = "address_from"
        const val FIELD_ADDRESS_TO = "address_to"
        const val FIELD_FEE = "fee"
        const val FIELD_CONFIRMATIONS = "confirmations"
        const val FIELD_IS_SEND = "is_send"
        const val COLOR_INDEX = "color_index"
    }
}
