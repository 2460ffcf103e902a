package app.wallet.doge

import java.math.BigInteger

/**
 * balance is a whole count scaled by decimals: with 8, a balance of 150000000 reads as 1.5.
 * sorting defaults to Int.MAX_VALUE, the largest Int, and colorIndex defaults to -3.
 */
class DogeWallet(
    var credentialId: Int = 0,
    var addressType: String = "",
    var decimals: Int = 8,
    var name: String = "Dogecoin",
    var shortName: String = "DOGE",
    var alias: String = "",
    var blockHeight: BigInteger = BigInteger.ZERO,
    var balance: BigInteger = BigInteger.ZERO,
    var colorIndex: Int = -3,
    var sorting: Int = 2147483647,
    var isHidden: Boolean = false,
    var lastSyncTime: Long = 0,
    var inIndex: Int = 0,
    var outIndex: Int = 0,
    var description: String = "legacy",
) {
    /**
     * The credential id and address type columns share their names with DogeTransaction.
     */
    companion object {
        const val TABLE_NAME = "doge_wallets"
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
        const val FIELD_IN_INDEX = "in_index"
        const val FIELD_OUT_INDEX = "out_index"
        const val FIELD_DESCRIPTION = "description"
    }
}
