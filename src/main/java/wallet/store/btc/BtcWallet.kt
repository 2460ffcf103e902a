/*
 * Holds one BTC wallet's state and display settings as mutable properties plus the names of its
 * table and columns. Unlike the BNB wallet it keeps no address string; next to credentialId it
 * holds an addressType, which each BTC transaction also carries.
 */
package wallet.store.btc

import java.math.BigInteger

/**
 * Defaults give 8 decimals, color index 0, sorting values of 999 and a description of "Legacy",
 * while addressType starts empty.
 */
class BtcWallet (
    var credentialId: Int = 0,
    var addressType: String = "",
    var decimals: Int = 8,
    var name: String = "Bitcoin",
    var shortName: String = "BTC",
    var alias: String = "",
    var blockHeight: BigInteger = BigInteger.ZERO,
    var balance: BigInteger = BigInteger.ZERO,
    var colorIndex: Int = 0,
    var sorting: Int = 999,
    var isHidden: Boolean = false,
    var lastSyncTime: Long = 0,
    var inIndex: Int = 0,
    var outIndex: Int = 0,
    var description: String = "Legacy",
    var itemSorting: Int = 999
) {

    companion object {

        const val TABLE_NAME = "btc_wallets"
        const val FIELD_CREDENTIAL_ID = "id_credential"
        const val FIELD_ADDRESS_TYPE = "address_type"
        const val FIELD_DECIMALS = "decimals"
        const val FIELD_NAME = "name"
        const val FIELD_SHORT_NAME = "short_name"
        const val FIELD_ALIAS = "alias"
        const val FIELD_BLOCK_HEIGHT = "block_height"
        const val FIELD_BALANCE = "balance"
        const val FIELD_COLOR_INDEX = "color_index"
        const val FIELD_SORTING = "sorting"
        const val FIELD_IS_HIDDEN = "is_hidden"
        const val FIELD_LAST_SYNC_TIME = "last_sync_time"
        /**
         * Both index counters start at 0 in a new wallet.
         */
        const val FIELD_IN_INDEX = "in_index"
        const val FIELD_OUT_INDEX = "out_index"
        const val FIELD_DESCRIPTION = "description"
        const val FIELD_ITEM_SORTING = "item_sorting"

    }
}
