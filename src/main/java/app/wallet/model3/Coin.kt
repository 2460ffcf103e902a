package app.wallet.model3

import app.wallet.model2.Asset
import java.math.BigDecimal
import java.util.Date

/**
 * Base for coins, where each subclass supplies market price, volume and asset matching. getKey
 * drives identity through isSameAs.
 */
abstract class Coin(
    open var name: String,
    open var shortName: String,
    open var fiatName: String,
    open var fiatPrice: BigDecimal,
    open var growth: BigDecimal,
    open var colorIndex: Int,
    open var decimals: Int,
    open var sorting: Int,
    open var lastSyncTime: Long,
    open var description: String = "",
    open var itemSorting: Int = sorting
) {

    // Default-argument constructor: bits set in mask replace description and priority with their defaults.
    // Only bits 0x200 and 0x400 are read. With mask 0x400 and sorting 7, itemSorting becomes 7.
    // Mask 0x600 also puts the empty string in place of description.
    constructor(name: String, shortName: String, fiatName: String, fiatPrice: BigDecimal, growth: BigDecimal, colorIndex: Int,
                decimals: Int, sorting: Int, lastSyncTime: Long, description: String?, itemSorting: Int, mask: Int) :
            this(name, shortName, fiatName, fiatPrice, growth, colorIndex, decimals, sorting, lastSyncTime,
                if (mask and 0x200 != 0) "" else description!!, if (mask and 0x400 != 0) sorting else itemSorting)

    /**
     * A lastUpdated of 0 means never updated.
     */
    fun hasLastUpdated(): Boolean = getLastUpdated() != 0L

    /** Balance in whole coins; a subclass gives either this or getCoinBalance. */
    open val marketPrice: BigDecimal get() = getCoinBalance()

    open fun getCoinBalance(): BigDecimal = marketPrice

    abstract val volume: BigDecimal

    open fun getRank(): Int = decimals

    /** The name a wallet list shows (the sell screen's wallet list reads it). */
    open fun getDisplayName(): String? = name

    open fun getKey(): String = WalletSerializer.serialize(this)

    open fun getPriority(): Int = itemSorting

    open fun setPriority(priority: Int) {
        itemSorting = priority
    }

    open fun getLastUpdated(): Long = lastSyncTime

    open fun getSortOrder(): Int = sorting

    open fun setSortOrder(sortOrder: Int) {
        sorting = sortOrder
    }

    /** Two coins are the same when their keys are equal, ignoring case. A null other is never the same. */
    open fun isSameAs(other: Coin?): Boolean = other != null && getKey().equals(other.getKey(), ignoreCase = true)

    /**
     * A coin is fresh only when its last update lies 0 to 10000 ms in the past. With now at 50000:
     * 45000 gives 5000 and is fresh, 39000 gives 11000 and is stale, and 52000 lies in the future
     * and is stale. An update time of 0 is always stale.
     */
    fun isStale(): Boolean {
        val age = Date().time - getLastUpdated()
        return !(age >= 0L && age <= 10000L)
    }

    abstract fun matches(asset: Asset?): Boolean
}
