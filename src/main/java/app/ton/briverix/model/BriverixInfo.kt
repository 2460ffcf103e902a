/*
 * Holds one pool's settings and statistics in mutable properties. Each defaults to zero, false or
 * an empty string, so an instance can start empty and be filled field by field. Amounts are
 * BigInteger, so large values fit without overflow. The companion pairs a table name with one
 * string key per property.
 */
package app.ton.briverix.model

import java.math.BigInteger

class BriverixInfo(

        /**
         *  credential record id
         */
        var credentialId: Int = 0,

        /**
         * Pool status
         */
        var poolClosed: Boolean = false,

        /**
         * minimum participation amount
         */
        var minStake: BigInteger = BigInteger.ZERO,

        var validatorAssurance: BigInteger = BigInteger.ZERO,

        /**
         * minimum balance
         */
        var balanceTreshold: BigInteger = BigInteger.ZERO,

        /**
         * validator's reward fraction
         */
        var validatorRewardFraction: BigInteger = BigInteger.ZERO,

        /**
         * validator wallet
         */
        var validatorWallet: String = "",

        /**
         * stake fee
         */
        var stakeFee: BigInteger = BigInteger.ZERO,

        /**
         * pool address
         */
        var poolAddress: String = "",

        var age: Long = 0,

        var participantsCount: Long = 0,

        var balance: BigInteger = BigInteger.ZERO,

        var lockTime: String = "",

        var estimatedAnnualReward: String = ""


) {

    /**
     * The keys mix snake_case and camelCase, so each must be used exactly as written rather than
     * derived from its property name.
     */
    companion object {

        const val TABLE_NAME = "ton_briverix_info"

        /**
         * This value matches FIELD_CREDENTIAL_ID in StakeInfo and TransactionInfo, so records in
         * all three tables can be matched by credential id.
         */
        const val FIELD_CREDENTIAL_ID: String = "id_credential"
        const val FIELD_POOL_CLOSED: String = "pool_closed"
        const val FIELD_MIN_STAKE: String = "min_stake"
        const val FIELD_VALIDATOR_ASSURANCE: String = "validator_assurance"
        const val FIELD_BALANCE_THRESHOLD: String = "balance_threshold"
        const val FIELD_VALIDATOR_REWARD_FRACTION: String = "validatorRewardFraction"
        const val FIELD_VALIDATOR_WALLET: String = "validatorWallet"
        const val FIELD_STAKE_FEE: String = "stakeFee"
        const val FIELD_POOL_ADDRESS: String = "pool_address"

        const val FIELD_AGE = "age"
        const val FIELD_PARTICIPANTS_COUNT = "participantsCount"
        const val FIELD_BALANCE = "balance"
        const val FIELD_LOCK_TIME = "lock_time"
        const val FIELD_ANNUAL_REWARD = "estimatedAnnualReward"
    }
}
