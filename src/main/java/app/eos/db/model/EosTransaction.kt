package app.eos.db.model

import java.math.BigDecimal
import java.math.BigInteger

/**
 * All parameters have defaults, which gives a no-argument constructor. A default instance has zero
 * globalActionSeq, date and fees, and both flags false.
 */
class EosTransaction(
        // 트랜잭션 ID
        var transactionId: String = "",
        // Global action sequence number
        var globalActionSeq: BigInteger = BigInteger.ZERO,
        // 이오스 계정 이름
        var eosAccountName: String = "",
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
        // memo
        var memo: String = "",
        //cpu
        var cpuFee: BigDecimal = BigDecimal.ZERO,
        //net
        var netFee: BigDecimal = BigDecimal.ZERO,
        //ram
        var ramFee: BigDecimal = BigDecimal.ZERO,
        //보낸 거냐
        var isSend: Boolean = false,
        //확정되었냐
        var isIrreversible: Boolean = false,

        var colorIndex: Int = 0
) {
    /**
     * Column names for TABLE_NAME. They match ElbeVikTransaction's, which adds contract_address,
     * decimals and coin_name.
     */
    companion object {
        const val TABLE_NAME = "eos_transactions"

        const val FIELD_TRANSACTION_ID = "transaction_id"

        const val FIELD_GLOBAL_ACTION_SEQ = "global_action_seq"

        const val FIELD_EOS_ACCOUNT_NAME = "eos_account_name"

        const val FIELD_CONFIRMATIONS = "confirmations"

        const val FILED_ADDRESS_FROM = "address_from"

        const val FILED_ADDRESS_TO = "address_to"

        const val FIELD_DATE = "date"

        const val FIELD_VALUE = "value"

        const val FIELD_MEMO = "memo"

        const val FIELD_CPU_FEE = "cpu_fee"

        const val FIELD_NET_FEE = "net_fee"

        const val FIELD_RAM_FEE = "ram_fee"

        const val FIELD_IS_SEND = "is_send"

        /**
         * The column string is is_irreversible and stores isIrreversible.
         */
        const val FIELD_IS_REVERSIBLE = "is_irreversible"

        const val COLOR_INDEX = "color_index"
    }
}
