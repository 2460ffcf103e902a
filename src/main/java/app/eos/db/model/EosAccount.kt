/*
 * Holds one EOS account record (name, public key, decimals, BigDecimal balance, alias, color, sort
 * order, hidden flag, last sync time). The companion names the table and gives one column per
 * primary-constructor property, but privateKey has no column constant.
 */
package app.eos.db.model

import java.math.BigDecimal

class EosAccount(
    var name: String = "",
    var publicKey: String = "",
    var decimals: Int = 4,
    var balance: BigDecimal = BigDecimal.ZERO,
    var alias: String = "",
    var colorIndex: Int = -1,
    var sorting: Int = 999,
    var isHidden: Boolean = false,
    var lastSyncTime: Long = 0,
) {
    /** The account's private key, when the account is read with its keys (EosWalletRepository). */
    var privateKey: String = ""

    /**
     * Forwards decimals 4 and leaves alias, colorIndex (-1), sorting (999), isHidden and
     * lastSyncTime at their defaults, then sets privateKey, which the primary constructor cannot
     * take.
     */
    constructor(name: String, privateKey: String, publicKey: String, balance: BigDecimal) : this(name, publicKey, 4, balance) {
        this.privateKey = privateKey
    }

    companion object {
        const val TABLE_NAME = "eos_accounts"
        const val FIELD_NAME = "name"
        const val FIELD_PUBLIC_KEY = "public_key"
        const val FIELD_DECIMALS = "decimals"
        const val FIELD_BALANCE = "balance"
        const val FIELD_ALIAS = "alias"
        const val FIELD_COLOR_INDEX = "color_index"
        const val FIELD_SORTING = "sorting"
        const val FIELD_IS_HIDDEN = "is_hidden"
        const val FIELD_LAST_SYNC_TIME = "last_sync_time"
    }
}
