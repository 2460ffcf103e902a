/*
 * Holds one token transfer for an account: its hash, contract address, raw value with its
 * decimals, coin name, date, from and to addresses, fee, direction, confirmation count and color
 * index. The companion holds the table and column names for these rows.
 */
package app.wallet.eth.storage

import java.math.BigInteger

/**
 * value and fee are BigInteger, so amounts too large for a Long are kept exactly; decimals
 * defaults to 18 and isSend to false.
 */
class EthTokenTransaction(
    var transactionHash : String = "",
    var credentialId    : Int = 0,
    var accountIndex    : Int = 0,
    var contractAddress : String = "",
    var value           : BigInteger = BigInteger.ZERO,
    var decimals        : Int = 18,
    var coinName        : String = "",
    var date            : Long = 0L,
    var addressFrom     : String = "",
    var addressTo       : String = "",
    var fee             : BigInteger = BigInteger.ZERO,
    var isSend          : Boolean = false,
    var confirmations   : Int = 0,
    var colorIndex      : Int = 0
) {
    /**
     * Each of the fourteen constructor properties has one column constant here.
     */
    companion object {
        const val TABLE_NAME        = "eth_token_transactions"

        const val FIELD_TRANSACTION_HASH    = "transaction_hash"
        const val FIELD_CREDENTIAL_ID       = "id_credential"
        const val FIELD_ACCOUNT_INDEX       = "account_index"
        const val FIELD_CONTRACT_ADDRESS    = "contract_address"
        const val FIELD_VALUE               = "value"
        const val FIELD_DECIMALS            = "decimals"
        const val FIELD_COIN_NAME           = "coin_name"
        const val FIELD_DATE                = "date"
        const val FIELD_ADDRESS_FROM        = "address_from"
        const val FIELD_ADDRESS_TO          = "address_to"
        const val FIELD_FEE                 = "fee"
        const val FIELD_IS_SEND             = "is_send"
        const val FIELD_CONFIRMATIONS       = "confirmations"
        /**
         * Unlike the other column constants this one has no FIELD_ prefix, yet it names the column
         * for colorIndex.
         */
        const val COLOR_INDEX               = "color_index"
    }

}
