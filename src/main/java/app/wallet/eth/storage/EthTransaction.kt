/*
 * Holds one transaction for an account, with no contract address: its hash, value, input string,
 * date, from and to addresses, fee, confirmations, direction and color index. The companion holds
 * the table and column names for these rows.
 */
package app.wallet.eth.storage

import java.math.BigInteger

/**
 * value and fee are BigInteger, so amounts beyond the range of a Long stay exact.
 */
class EthTransaction(
    var transactionHash : String = "",
    var credentialId    : Int = 0,
    var accountIndex    : Int = 0,
    var value           : BigInteger = BigInteger.ZERO,
    var input           : String = "",
    var date            : Long = 0L,
    var addressFrom     : String = "",
    var addressTo       : String = "",
    var fee             : BigInteger = BigInteger.ZERO,
    var confirmations   : Int = 0,
    var isSend          : Boolean = false,
    var colorIndex      : Int = 0
) {
    /**
     * Each of the twelve constructor properties has one column constant here.
     */
    companion object {
        const val TABLE_NAME        = "eth_transactions"

        const val FIELD_TRANSACTION_HASH    = "transaction_hash"
        const val FIELD_CREDENTIAL_ID       = "id_credential"
        const val FIELD_ACCOUNT_INDEX       = "account_index"
        const val FIELD_VALUE               = "value"
        const val FIELD_INPUT               = "input"
        const val FIELD_DATE                = "date"
        const val FIELD_ADDRESS_FROM        = "address_from"
        const val FIELD_ADDRESS_TO          = "address_to"
        const val FIELD_FEE                 = "fee"
        const val FIELD_IS_SEND             = "is_send"
        const val FIELD_CONFIRMATIONS       = "confirmations"
        /**
         * This column constant has no FIELD_ prefix, yet it names the column for colorIndex.
         */
        const val COLOR_INDEX               = "color_index"
    }

}
