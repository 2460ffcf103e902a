/*
 * Holds one token record for an EOS account. It pairs the account name and contract address with
 * the token's name, short name, decimals, BigDecimal value, display color, sort order, alias and
 * last sync time, and the companion supplies the table name and one column name per property.
 */
package app.eos.db.model

import java.math.BigDecimal

class ElbeVik(
    var eosAccountName: String = "",
    var contractAddress: String = "",
    var name: String = "",
    var shortName: String = "",
    var decimals: Int = 4,
    var coinValue: BigDecimal = BigDecimal.ZERO,
    var colorIndex: Int = 0,
    var sorting: Int = 999,
    var alias: String = "",
    var lastSyncTime: Long = 0,
) {
    companion object {
        const val TABLE_NAME = "tokens_eos"
        const val FIELD_EOS_ACCOUNT_NAME = "eos_account_name"
        const val FIELD_CONTRACT_ADDRESS = "contract_address"
        const val FIELD_NAME = "name"
        const val FIELD_SHORT_NAME = "short_name"
        const val FIELD_DECIMALS = "decimals"
        const val FIELD_COIN_VALUE = "coin_value"
        const val FIELD_COLOR_INDEX = "color_index"
        const val FIELD_SORTING = "sorting"
        const val FIELD_ALIAS = "alias"
        const val FIELD_LAST_SYNC_TIME = "last_sync_time"
    }
}
