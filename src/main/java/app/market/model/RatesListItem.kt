/*
 * Rows of a rates list: a Rate row holding one asset's market figures, favorite and availability
 * flags, and a single Header row.
 */
package app.market.model

import java.math.BigDecimal

sealed class RatesListItem {

    data class Rate(
        val name: String,
        val ticker: String,
        val logoUrl: String?,
        val totalSupply: BigDecimal?,
        val maxSupply: BigDecimal?,
        val marketRank: Int,
        val price: BigDecimal,
        val volume24h: BigDecimal?,
        val change1h: BigDecimal?,
        val change24h: BigDecimal,
        val change7d: BigDecimal?,
        val marketCap: BigDecimal?,
        val selectedFiatRate: BigDecimal,
        val selectedFiatName: String,
        val favorite: Boolean,
        val availableForBuy: Boolean,
        val availableForExchange: Boolean,
        var chartData: List<BigDecimal>?
    ) : RatesListItem()

    object Header : RatesListItem()

    /**
     * Rate rows are identified by name alone, so two rates with the same name share an id; Header
     * always uses "1".
     */
    fun getId(): String {
        return when (this) {
            is Rate -> name
            is Header -> "1"
        }
    }
}
