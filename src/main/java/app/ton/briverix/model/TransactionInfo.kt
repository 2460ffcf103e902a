/*
 * Records one transfer tied to a credential id, with value and fee as BigInteger and the date as a
 * Long. All properties are mutable with defaults, and the companion lists the table name and one
 * key per property.
 */
package app.ton.briverix.model

import java.math.BigInteger

class TransactionInfo(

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

        var memo: String = "",

        var txType: Int = -1,

        var dstTransactionId: String = ""  // receiver's transaction id



) {
    companion object {

        const val TABLE_NAME = "ton_transactions"

        const val FIELD_TRANSACTION_HASH: String = "transaction_hash"
        const val FIELD_CREDENTIAL_ID: String = "id_credential"
        const val FIELD_VALUE: String = "value"
        const val FIELD_DATE: String = "date"
        const val FIELD_ADDRESS_FROM: String = "address_from"
        const val FIELD_ADDRESS_TO: String = "address_to"
        const val FIELD_FEE: String = "fee"
        const val FIELD_CONFIRMATIONS: String = "confirmations"
        const val FIELD_IS_SEND: String = "is_send"
        const val FIELD_COLOR_INDEX: String = "color_index"
        /**
         * Pairs with dstTransactionId, whose name differs from this key, so match the two through
         * this constant rather than by spelling.
         */
        const val FIELD_DST_TX_HASH: String = "dst_transaction_hash"
        /**
         * Pairs with txType, which defaults to -1 rather than 0, so an unset type is never
         * mistaken for type zero.
         */
        const val FIELD_TX_TYPE: String = "transaction_type"
        const val FIELD_MEMO: String = "memo"
    }
}
