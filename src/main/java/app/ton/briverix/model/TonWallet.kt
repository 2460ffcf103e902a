/*
 * Holds one wallet record as a mutable object whose constructor defaults fill every property, so a
 * blank instance can be created and then filled one field at a time. The companion object keeps
 * the table name and one column-name string for each property in one place.
 */
package app.ton.briverix.model

import java.math.BigInteger

class TonWallet(
    var credentialId: Int = 0,
    var decimals: Int = 9,
    var name: String = "Everscale",
    var shortName: String = "EVER",
    var alias: String = "",
    var blockHeight: BigInteger = BigInteger.ZERO,
    var balance: BigInteger = BigInteger.ZERO,
    var colorIndex: Int = -6,
    var sorting: Int = 999,
    var isHidden: Boolean = false,
    var lastSyncTime: Long = 0,
    var description: String = "",
    var itemSorting: Int = 999,
    var address: String = "",
    var boc: String = "",
    var accType: Int = -1
) {
    /**
     * Column strings do not always match property names: credentialId maps to id_credential and
     * accType maps to account_type. Renaming a property therefore leaves its stored column
     * unchanged.
     */
    companion object {
        const val TABLE_NAME = "ton_wallets"
        const val FIELD_CREDENTIAL_ID = "id_credential"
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
        const val FIELD_DESCRIPTION = "description"
        const val FIELD_ITEM_SORTING = "item_sorting"
        const val FIELD_ADDRESS = "address"
        const val FIELD_BOC = "boc"
        const val FIELD_ACC_TYPE = "account_type"
    }
}
