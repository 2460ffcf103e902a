/*
 * Holds one token balance for an account, keyed by credential id, account index and contract
 * address, together with display data (name, short name, alias, color index), a last sync time and
 * two sort keys. The companion lists the matching table and column names.
 */
package app.wallet.eth.storage

import java.math.BigInteger

/**
 * Both sorting and itemSorting default to 999, decimals to 18 and lastSyncTime to 0, so a token
 * built without them carries those values.
 */
class EthToken(
    var credentialId    : Int = 0,
    var accountIndex    : Int = 0,
    var contractAddress : String = "",
    var balance         : BigInteger = BigInteger.ZERO,
    var decimals        : Int = 18,
    var name            : String = "",
    var shortName       : String = "",
    var colorIndex      : Int = 0,
    var sorting         : Int = 999,
    var alias           : String = "",
    var lastSyncTime    : Long = 0L,
    var itemSorting     : Int = 999
) {
    /**
     * Each of the twelve constructor properties has one matching column constant here.
     */
    companion object {
        const val TABLE_NAME            = "eth_tokens"
        const val FIELD_CREDENTIAL_ID   = "id_credential"
        const val FIELD_ACCOUNT_INDEX   = "account_index"
        const val FIELD_CONTRACT_ADDRESS= "contract_address"
        const val FIELD_BALANCE         = "balance"
        const val FIELD_LAST_SYNC_TIME  = "last_sync_time"
        const val FIELD_DECIMALS        = "decimals"
        const val FIELD_NAME            = "name"
        const val FIELD_SHORT_NAME      = "short_name"
        const val FIELD_COLOR_INDEX     = "color_index"
        const val FIELD_SORTING         = "sorting"
        const val FIELD_ITEM_SORTING    = "item_sorting"
        const val FIELD_ALIAS          = "alias"
    }

}
