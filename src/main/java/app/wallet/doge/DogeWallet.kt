/*
 * Holds one Dogecoin wallet record per credential id and address type, with BigInteger block
 * height and balance, display settings, a hidden flag, last sync time, inIndex and outIndex, and a
 * description defaulting to "legacy". The extra constructor lets Java callers pass a bit mask that
 * chooses defaults. For example, mask 14336 (2048 + 4096 + 8192) sets lastSyncTime, inIndex and
 * outIndex to 0 and keeps every other passed value. For a String or BigInteger parameter whose bit
 * is clear, passing null makes its !! throw NullPointerException.
 */
package app.wallet.doge

import java.math.BigInteger

/**
 * Defaults are decimals 8, colorIndex -3 and sorting 2147483647, which equals Int.MAX_VALUE, the
 * largest Int.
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
     * Kotlin's default-argument form of the constructor, as the Java callers write it: each set bit
     * of mask (bit 0 for the first parameter) takes that parameter's default instead.
     */
    constructor(
        credentialId: Int, addressType: String?, decimals: Int, name: String?, shortName: String?, alias: String?,
        blockHeight: BigInteger?, balance: BigInteger?, colorIndex: Int, sorting: Int, isHidden: Boolean,
        lastSyncTime: Long, inIndex: Int, outIndex: Int, description: String?, mask: Int, marker: Any?
    ) : this(
        if (mask and 1 != 0) 0 else credentialId,
        if (mask and 2 != 0) "" else addressType!!,
        if (mask and 4 != 0) 8 else decimals,
        if (mask and 8 != 0) "Dogecoin" else name!!,
        if (mask and 16 != 0) "DOGE" else shortName!!,
        if (mask and 32 != 0) "" else alias!!,
        if (mask and 64 != 0) BigInteger.ZERO else blockHeight!!,
        if (mask and 128 != 0) BigInteger.ZERO else balance!!,
        if (mask and 256 != 0) -3 else colorIndex,
        if (mask and 512 != 0) 2147483647 else sorting,
        if (mask and 1024 != 0) false else isHidden,
        if (mask and 2048 != 0) 0L else lastSyncTime,
        if (mask and 4096 != 0) 0 else inIndex,
        if (mask and 8192 != 0) 0 else outIndex,
        if (mask and 16384 != 0) "legacy" else description!!
    )

    /**
     * Holds column names only. FIELD_CREDENTIAL_ID is id_credential, the same column name that
     * DogeTransaction uses for its credentialId.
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
