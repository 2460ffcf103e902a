/*
 * Describes one participant's stake in one pool with mutable properties and empty defaults, plus a
 * companion holding its table name and field keys.
 */
package app.ton.briverix.model

import java.math.BigInteger

class StakeInfo(

        var poolAddress: String = "",

        var participantAddress: String = "",

        var credentialId: Int = 0,

        var total: BigInteger = BigInteger.ZERO,

        var withdraw: BigInteger = BigInteger.ZERO,

        var reinves: Boolean = false,

        var reward: BigInteger = BigInteger.ZERO


) {

    companion object {

        const val TABLE_NAME = "ton_stake"

        const val FIELD_POOL_ADDRESS = "pool_address"
        const val FIELD_PARTICIPANT_ADDRESS = "participant_address"
        /**
         * This is the same column name used for the credential id in BriverixInfo and
         * TransactionInfo.
         */
        const val FIELD_CREDENTIAL_ID = "id_credential"
        const val FIELD_TOTAL = "total"
        const val FIELD_WITHDRAW = "withdraw"
        /**
         * The key is spelled reinvest while its property is reinves, so renaming either one leaves
         * the other unchanged.
         */
        const val FIELD_REINVEST = "reinvest"
        const val FIELD_REWARD = "reward"
    }
}
