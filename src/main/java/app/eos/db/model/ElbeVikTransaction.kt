/*
 * Holds one EOS token transaction as a row for the eos_token_transactions table. The constructor's
 * mutable properties carry the values, and the companion object names the table and each column.
 * Every property has a default, so an empty instance can be built and then filled field by field,
 * for example while reading a row.
 */
package app.eos.db.model

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Amounts and the three fees are BigDecimal and the action sequence is BigInteger, so they hold
 * exact values rather than floating-point ones. The decimals count is kept in its own field beside
 * value.
 */
class ElbeVikTransaction(
        // 이오스 계정 자신의 이름
        var eosAccountName: String = "",
        // 컨트렉트 계정명
        var contractAddress: String = "",
        // 트랜잭션 ID
        var transactionId: String = "",
        // Global action sequence number
        var globalActionSeq: BigInteger = BigInteger.ZERO,
        // 보낸 주소
        var addressFrom: String = "",
        // 받은 주소
        var addressTo: String = "",
        // 컨펌 수
        var confirmations: Int = 0,
        // 트랜잭션 날짜
        var date: Long = 0,
        // 트랜잭션 금액
        var value: BigDecimal = BigDecimal.ZERO,
        // 트랜잭션 금액 decimals
        var decimals: Int = 0,
        // 코인명
        var coinNmae: String = "",
        var memo: String = "",

        var cpuFee: BigDecimal = BigDecimal.ZERO,

        var netFee: BigDecimal = BigDecimal.ZERO,

        var ramFee: BigDecimal = BigDecimal.ZERO,

        var isIrreversible: Boolean = false,

        var isSend: Boolean = false,

        var colorIndex: Int = 0
) {

    companion object {
        const val TABLE_NAME = "eos_token_transactions"

        const val FIELD_EOS_ACCOUNT_NAME = "eos_account_name"

        const val FIELD_CONTRACT_ADDRESS = "contract_address"

        const val FIELD_TRANSACTION_ID = "transaction_id"

        const val FIELD_GLOBAL_ACTION_SEQ = "global_action_seq"

        const val FIELD_CONFIRMATIONS = "confirmations"

        const val FILED_ADDRESS_FROM = "address_from"

        const val FILED_ADDRESS_TO = "address_to"

        const val FIELD_DATE = "date"

        const val FIELD_VALUE = "value"

        const val FIELD_DECIMALS = "decimals"

        const val FIELD_MEMO = "memo"

        const val FIELD_CPU_FEE = "cpu_fee"

        const val FIELD_NET_FEE = "net_fee"

        const val FIELD_RAM_FEE = "ram_fee"

        const val FIELD_COIN_NAME = "coin_name"
        const val FIELD_IS_SEND = "is_send"

        /**
         * This constant holds the is_irreversible column, which pairs with the isIrreversible
         * property.
         */
        const val FIELD_IS_REVERSIBLE = "is_irreversible"

        /**
         * This constant holds the color_index column for colorIndex.
         */
        const val COLOR_INDEX = "color_index"
    }
}
