/*
 * Holds one BTC transaction as mutable properties plus its table and column names. Unlike the BNB
 * record it has no memo but carries addressType, stored as address_type, the same column name the
 * BTC wallet table uses.
 */
package wallet.store.btc

import java.math.BigInteger

class BtcTransaction (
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
    var colorIndex: Int = 0
)
{
    /**
     * As with the other records, these are const val strings inlined into callers at compile time.
     */
    companion object {

        const val TABLE_NAME = "btc_transactions"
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
