/*
 * Describes one wallet account as a mutable record. A default-constructed instance has an empty
 * address, zero balance and block height, and 18 decimals. The companion object names the table
 * and each column.
 */
package app.wallet.xdc

import java.math.BigInteger

class XdcWallet(
    var credentialId: Int = 0,
    var accountIndex: Int = 0,
    var address: String = "",
    var balance: BigInteger = BigInteger.ZERO,
    var decimals: Int = 18,
    var blockHeight: BigInteger = BigInteger.ZERO,
    var name: String = "XinFin Network",
    var shortName: String = "XDC",
    var alias: String = "",
    var colorIndex: Int = -7,
    var sorting: Int = 999,
    var isHidden: Boolean = false,
    var lastSyncTime: Long = 0,
    var itemSorting: Int = 999
) {
    /**
     * The identifying columns id_credential and account_index are spelled the same as in
     * XdcTransaction. This lets rows in both tables be matched on that pair of values.
     */
    companion object {
        const val TABLE_NAME = "xdc_wallets"
        const val FIELD_CREDENTIAL_ID = "id_credential"
        const val FIELD_ACCOUNT_INDEX = "account_index"
        const val FIELD_DECIMALS = "decimals"
        const val FIELD_NAME = "name"
        const val FIELD_SHORT_NAME = "short_name"
        const val FIELD_ALIAS = "alias"
        const val FIELD_ADDRESS = "address"
        const val FIELD_BALANCE = "balance"
        const val FIELD_BLOCK_HEIGHT = "block_height"
        const val FIELD_COLOR_INDEX = "color_index"
        const val FIELD_SORTING = "sorting"
        const val FIELD_IS_HIDDEN = "is_hidden"
        const val FIELD_LAST_SYNC_TIME = "last_sync_time"
        const val FIELD_ITEM_SORTING = "item_sorting"
    }
}
