/*
 * Holds one BNB transaction as mutable properties plus the table and column names its rows use;
 * every parameter has a default, so an empty instance can be filled one field at a time.
 */
package wallet.store.bnb

import java.math.BigInteger

class BnbTransaction (
    var transactionHash: String = "",
    var credentialId: Int = 0,
    var value: BigInteger = BigInteger.ZERO,
    var date: Long = 0,
    var addressFrom: String = "",
    var addressTo: String = "",
    var fee: BigInteger = BigInteger.ZERO,
    var confirmations: Int = 0,
    var isSend: Boolean = false,
    var colorIndex: Int = 0,
    var memo: String = ""
)
{
    /**
     * Each name is a const val, so it is copied into callers at compile time and a change needs
     * them rebuilt.
     */
    companion object {

        const val TABLE_NAME = "bnb_transactions"
        const val FIELD_TRANSACTION_HASH = "transaction_hash"
        const val FIELD_CREDENTIAL_ID = "id_credential"
        const val FIELD_VALUE = "value"
        const val FIELD_DATE = "date"
        const val FIELD_ADDRESS_FROM = "address_from"
        const val FIELD_ADDRESS_TO = "address_to"
        const val FIELD_FEE = "fee"
        const val FIELD_CONFIRMATIONS = "confirmations"
        const val FIELD_IS_SEND = "is_send"
        const val FIELD_COLOR_INDEX = "color_index"
        const val FIELD_MEMO = "memo"
        const val FIELD_ACCOUNT_INDEX = "account_index"

    }
}
